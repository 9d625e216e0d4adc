/*
 * Reads the cached app info JSON again on every call and takes the two links from it, so a newer
 * cache entry is seen at once; nothing is kept between calls.
 */
package com.weltetra.dreamface

import com.weltetra.wslib.net.StringCache
import org.json.JSONObject

/**
 * The user agreement and privacy policy links shown on the one-key login page (TXOneKey), read
 * from the app info (aiapi/getApp) that WSUtils.getAppInfo keeps in StringCache; null until that
 * info has been loaded once.
 */
class Configurator private constructor() {

    /**
     * With the info loaded but no such key, optString gives an empty string, not null.
     */
    fun getUser(): String? = appInfo()?.optString("userUrl")

    fun getPrivacy(): String? = appInfo()?.optString("privacyUrl")

    private fun appInfo(): JSONObject? {
        val json = StringCache.get<String>("appInfo", String::class.java) ?: return null
        return try {
            // Cached text that is not a JSON object gives null, the same as no cache entry.
            JSONObject(json)
        } catch (ex: Exception) {
            null
        }
    }

    companion object {
        private val INSTANCE by lazy { Configurator() }

        fun getInstance(): Configurator = INSTANCE
    }
}
