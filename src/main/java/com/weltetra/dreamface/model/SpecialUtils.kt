/*
 * Creates one SedanceApi through Special.api on first need and keeps it for later getApi calls.
 */
package com.weltetra.dreamface.model

import com.weltetra.wslib.net.Special

object SpecialUtils {

    private var api: SedanceApi? = null

    fun getApi(): SedanceApi {
        return this.api ?: synchronized(this) {
            Special.api(SedanceApi::class.java).also { api = it }
        }
    }

}
