package com.weltetra.wslib.ui

import androidx.viewbinding.ViewBinding

/**
 * Holder that keeps the view binding and hands its root view to BViewHolder.
 */
class BindViewHolder<T : ViewBinding>(val viewBind: T) : BViewHolder(viewBind.root)
