package com.weltetra.wslib

/**
 * Read by WRouter: event is logged when the page opens, path (+ tag) is the registration key,
 * injectMode 0 injects only the registered arguments, -1 none, other values every field.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Router(
    val event: String = "",
    val path: String = "",
    val tag: String = "",
    val injectMode: Int = 0
)
