/*
 * Holds one server reply: a code, a message, the raw `data` string and status fields. It turns
 * `data` into typed values on request. With no keys, the whole string is parsed. With keys, each
 * key but the last opens a nested JSON object, and the last key picks the value. `contentHandled`
 * is a one-shot flag, so a reply that is observed several times gets acted on once.
 */
package com.weltetra.wslib.net

import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONObject

class ResponseWrapper(
    var code: Int = -1,
    var msg: String = ""
) {
    var data: String = ""

    var responseData = ""

    var action: Int = 0
    var success: Boolean = false

    private var hasBeenHandled = false

    /**
     * Returns true only on the first call and false on every call after it.
     */
    fun contentHandled(): Boolean {
        if (!hasBeenHandled) {
            hasBeenHandled = true
            return true
        }
        return false
    }

    /**
     * The `!!` turns a null result from `parses` into a NullPointerException.
     */
    fun <T> parse(clazz: Class<T>, vararg keys: String?): T {
        return parses(clazz, *keys)!!
    }

    fun parseJson(vararg keys: String?): JSONObject {
        return parses(JSONObject::class.java, *keys)!!
    }

    /**
     * Picks the parser by exact type. String, JSONObject and JSONArray go through org.json.
     * MutableList goes to `JUtils.getList`, and any other type goes to `JUtils.getClass`. For
     * example, keys ("a", "b") open object "a" and then read "b" from it.
     */
    fun <T> parses(type: Type, vararg keys: String?): T? {
        if (keys.isEmpty()) {
            if (type.equals(String::class.java)) {
                return data as T?
            }
            if (type.equals(JSONObject::class.java)) {
                return JSONObject(data) as T?
            }
            if (type.equals(JSONArray::class.java)) {
                return JSONArray(data) as T?
            }

            if (type.equals(MutableList::class.java)) {
                return JUtils.getList(data, type) as T
            }

            return JUtils.getClass<T>(data, type) as T
        } else {
            var json = JSONObject(data)
            // Walk down the nested objects named by all keys but the last
            if (keys.size > 1) {
                // The loop runs from 0 to size-2, so the last key is kept for the typed read
                // below.
                for (y in 0..keys.size - 2) {
                    json = JUtils.getJJson(json, keys[y])!!
                }
            }
            if (type.equals(String::class.java)) {
                return JUtils.getJStr(json, keys[keys.size - 1]) as T?
            }

            if (type.equals(JSONObject::class.java)) {
                return JUtils.getJJson(json, keys[keys.size - 1]) as T?
            }

            if (type.equals(JSONArray::class.java)) {
                return JUtils.getJJsonArr(json, keys[keys.size - 1]) as T?
            }

            if (type.equals(MutableList::class.java)) {
                return JUtils.getList(JUtils.getJStr(json, keys[keys.size - 1]), type) as T
            }
            return JUtils.getClass<T>(JUtils.getJStr(json, keys[keys.size - 1]), type) as T
        }
    }
}
