/*
 * Lets the indicator read a title from any item without knowing its type.
 */
package com.weltetra.wslib

/**
 * An item that gives its own tab title to MagicIndicator.line.
 */
interface IndicatorTitle {
    fun title(): String
}
