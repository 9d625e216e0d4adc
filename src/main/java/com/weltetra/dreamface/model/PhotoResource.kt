/*
 * Keeps a history of picked media, read from StringCache under "dynamic_history" when the object
 * first loads and written back whole after each new entry; hotDynamic is a lazily built empty
 * list.
 */
package com.weltetra.dreamface.model

import com.weltetra.wslib.net.StringCache
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia

object PhotoResource {

    val hotDynamic: List<String> by lazy { listOf<String>() }

    var dynamicHistory: MutableList<LocalMedia> =
        StringCache.get<MutableList<LocalMedia>>(
            "dynamic_history",
            object : TypeToken<List<LocalMedia>>() {}.type
        ) ?: mutableListOf()

    fun addHistory(path: LocalMedia) {
         // Skip media whose real path is already in the history
         if (dynamicHistory.any { it.realPath == path.realPath }) return
         dynamicHistory.add(path)

        // Saves the whole list, so the cache matches memory after every accepted add.
        StringCache.put("dynamic_history", dynamicHistory)
    }

}
