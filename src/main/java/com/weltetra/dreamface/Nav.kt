/*
 * Opens a page type through the common/custom route, dropping null-valued arguments first so the
 * !! never throws.
 */
package com.weltetra.dreamface

import com.weltetra.wslib.WSClient

object Nav {
    fun navigate(appID: Int, map: LinkedHashMap<String, Any?>) {
        WSClient.navigation("common/custom", appID, map.filterValues { it != null }.mapValues { it.value!! })
    }
}
