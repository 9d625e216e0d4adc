package com.weltetra.wslib

/**
 * Marks the onClick(View) method ClickBind binds to the views of ClickListener.clickIds/clickView.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class OnClick
