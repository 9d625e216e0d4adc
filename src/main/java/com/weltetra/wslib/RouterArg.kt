package com.weltetra.wslib

/**
 * Marks a field WRouter fills from the Intent extras / Fragment arguments; a blank key means the
 * field name.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class RouterArg(val key: String = "")
