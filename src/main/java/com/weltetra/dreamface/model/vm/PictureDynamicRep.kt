/*
 * Loads the list of template categories, returning the copy in StringCache when one exists and
 * otherwise fetching it with tempTags, parsing the JSON data and caching the parsed list. All of
 * the work runs on Dispatchers.IO. A failed response or a failed parse is thrown as an exception
 * for the caller to handle.
 */
package com.weltetra.dreamface.model.vm

import com.weltetra.dreamface.model.SpecialUtils
import com.weltetra.dreamface.model.bean.TempType
import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.net.StringCache
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PictureDynamicRep {
    suspend fun tempType(): List<TempType> {
        return withContext(Dispatchers.IO) {
            // 查找已缓存，有则直接返回
            val type = object : TypeToken<List<TempType>>() {}.type
            StringCache.get<List<TempType>>("p2Dynamic_temp_type", type)
                ?.also {
                    // A cache hit leaves the block here, so the request below runs only on a miss.
                    return@withContext it
                }

            val result = SpecialUtils.getApi().tempTags()
            if (result.success().not()) throw Exception(result.msg)

            val l = JUtils.parse<List<TempType>>(
                result.data,
                object : TypeToken<List<TempType>>() {}.type
            ) ?: throw Exception("数据解析失败~")

            // 放入缓存
            StringCache.put("p2Dynamic_temp_type", l)

            l
        }
    }
}
