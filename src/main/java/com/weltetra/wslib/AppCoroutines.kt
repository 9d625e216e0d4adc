/*
 * Builds a new coroutine scope on each call, on the IO dispatcher by default, whose supervisor job
 * keeps one failed child from cancelling its siblings.
 */
package com.weltetra.wslib

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppCoroutines {
    fun scope(
            dispatcher: CoroutineDispatcher = Dispatchers.IO,
            name: String = "app-scope"): CoroutineScope {
        return CoroutineScope(
                SupervisorJob() + dispatcher + CoroutineName(name)
        )
    }
}
