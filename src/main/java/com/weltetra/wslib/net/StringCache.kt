/*
 * Caches strings, or objects as JSON, in an in-memory map and an MMKV store with ID url_cache.
 * Expiry is kept under key + "_time" as an absolute time in milliseconds and checked only for
 * stored entries, while memory entries are returned whenever present.
 */
package com.weltetra.wslib.net

import androidx.collection.ArrayMap
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type

object StringCache {
    const val LIVE = -2L
    const val LIVEORFOREVER = -3L
    const val HOUR: Long = 1000 * 60 * 60
    const val DAY: Long = HOUR * 24
    private val cache: ArrayMap<String, String> = ArrayMap<String, String>()

    /**
     * 将key值待value缓存
     * @param key 缓存参数
     * @param value 值
     * @param time 缓存的时间,默认永久缓存
     */
    fun put(key: String, value: Any, time: Long = -1) {
        // LIVE caches in memory only; LIVEORFOREVER fills memory and then falls through to a
        // stored copy without expiry.
        if (time == LIVE) {
            cache[key] = if (value is String) value else JUtils.GSON().toJson(value)
            return
        }
        if (time == LIVEORFOREVER) {
            cache[key] = if (value is String) value else JUtils.GSON().toJson(value)
        }
        if (value is String) {
            MMKVUtils.put(mmkv(), key, value)
        } else {
            MMKVUtils.putJson(mmkv(), key, value)
        }
        // A positive time becomes an absolute deadline, e.g. 2 * HOUR at now T stores T + 7200000;
        // any other value clears an earlier deadline so the entry never expires.
        if (time > 0) {
            MMKVUtils.put(mmkv(), key + "_time", TimeUtils.getNowMills() + time)
        } else {
            mmkv().remove(key + "_time")
        }
    }


    /**
     * 根据key获取缓存
     * @param key  缓存的key
     * @return 返回缓存的对象,未缓存或过期返回null
     */
    inline fun <reified T> get(key: String): T? {
        val type = object : TypeToken<T>() {}.type
        return get(key, type)
    }

    /**
     * Same lookup as get(key, type), but hands the result to data with true when it came from
     * memory; if anything throws, the trace is printed and data is not called.
     */
    @Suppress("UNCHECKED")
    fun <T> get(key: String, type: Type, data: (Boolean, T?) -> (Unit)) {
        try {
            if (cache.containsKey(key)) {
                data(true, cache[key]?.let { JUtils.parse(it, type) })
                return
            }
            val maxAge = mmkv().getLong(key + "_time", -1)
            if (maxAge != -1L) {
                // Expired entries are removed from the store and reported as absent.
                if (maxAge < TimeUtils.getNowMills()) {
                    mmkv().remove(key)
                    data(false, null)
                    return
                }
            }
            val string = mmkv().decodeString(key)
            data(false, if (StringUtils.isSpace(string)) null else JUtils.parse(string!!, type))
            return
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据key获取缓存
     * @param key  缓存的key
     * @return 返回缓存的对象,未缓存或过期返回null
     */
    @Suppress("UNCHECKED")
    fun <T> get(key: String, type: Type): T? {
        try {
            if (cache.containsKey(key)) {
               return cache[key]?.let { JUtils.parse(it, type) }
            }
            val maxAge = mmkv().getLong(key + "_time", -1)
            if (maxAge != -1L) {
                if (maxAge < TimeUtils.getNowMills()) {
                    mmkv().remove(key)
                    return null
                }
            }
            val string = mmkv().decodeString(key)
            // Missing or whitespace-only strings read as null.
            return if (StringUtils.isSpace(string)) null else JUtils.parse(string!!, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun remove(key: String) {
        cache.remove(key)
        mmkv().remove(key)
        mmkv().remove(key + "_time")
    }

    fun mmkv(): MMKV =
        MMKV.mmkvWithID("url_cache")

}
