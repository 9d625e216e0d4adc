/*
 * Wraps two Gson instances and org.json lookups behind helpers that return null on failure. parse
 * is the core: it parses the text with JsonParser and walks the keys through child, which also
 * unwraps string values holding JSON. It then hands the last element to convert, which chooses
 * String, JSONObject, JSONArray or Gson by the target type. getClass and getList only call parse,
 * and the getJ* functions read a single key of an org.json object.
 */
package com.weltetra.wslib.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONObject

/**
 * Gson and org.json helpers. Missing keys, JSON null and unparsable text give null (getJNum: -1).
 */
object JUtils {

    /**
     * HTML escaping is off so characters such as < and = stay literal in the output.
     */
    private val gson: Gson by lazy { GsonBuilder().disableHtmlEscaping().create() }

    // Serializes only the fields marked @Expose
    private val expose: Gson by lazy { GsonBuilder().disableHtmlEscaping().excludeFieldsWithoutExposeAnnotation().create() }

    fun GSON(): Gson = gson

    fun exposeGson(): Gson = expose

    /**
     * Parses json, or with keys the value found by walking them (e.g. "data","generateStatus" reads
     * data.generateStatus). A string value met on the way that holds JSON is parsed and walked on.
     */
    fun <T> parse(json: String?, clazz: Class<T>, vararg keys: String?): T? = parse<T>(json, clazz as Type, *keys)

    fun <T> parse(json: String?, type: Type, vararg keys: String?): T? {
        if (json.isNullOrBlank()) return null
        return try {
            var element: JsonElement? = JsonParser.parseString(json)
            for (key in keys) {
                // A missing key, JSON null, or a non-object on the way ends the walk with null.
                element = child(element, key) ?: return null
            }
            convert(element, type)
        } catch (e: Exception) {
            Logs.w("JUtils", "parse err:${e.message}")
            null
        }
    }

    private fun child(element: JsonElement?, key: String?): JsonElement? {
        var e = element ?: return null
        // A string value holding JSON text is walked as that JSON
        if (e.isJsonPrimitive && e.asJsonPrimitive.isString) {
            // e.g. a data value that is the text {"a":1} is parsed here so the next key a can be
            // read.
            e = JsonParser.parseString(e.asString)
        }
        if (!e.isJsonObject) return null
        val c = e.asJsonObject.get(key)
        return if (c == null || c.isJsonNull) null else c
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> convert(element: JsonElement?, type: Type): T? {
        if (element == null || element.isJsonNull) return null
        if (type == String::class.java) {
            // Primitives give their plain text (5 gives 5, a string without quotes); objects and
            // arrays give their JSON text.
            return (if (element.isJsonPrimitive) element.asString else element.toString()) as T
        }
        if (type == JSONObject::class.java) return JSONObject(element.toString()) as T
        if (type == JSONArray::class.java) return JSONArray(element.toString()) as T
        // A string holding JSON converts to a non-string type from its content
        if (element.isJsonPrimitive && element.asJsonPrimitive.isString && !isPrimitive(type)) {
            return gson.fromJson<T>(element.asString, type)
        }
        return gson.fromJson<T>(element, type)
    }

    /**
     * Boxed numbers, Boolean and Character count too, so a string "5" asked as Int is left to
     * Gson's own primitive conversion.
     */
    private fun isPrimitive(type: Type): Boolean =
        type is Class<*> && (type.isPrimitive || Number::class.java.isAssignableFrom(type) ||
                type == java.lang.Boolean::class.java || type == java.lang.Character::class.java)

    /**
     * Converts json to type; null for blank or invalid json.
     */
    fun <T> getClass(json: String?, type: Type): T? = parse<T>(json, type)

    fun <T> getClass(json: String?, clazz: Class<T>): T? = parse<T>(json, clazz)

    fun getList(json: String?, type: Type): List<*>? = parse<List<*>>(json, type)

    fun getJStr(json: JSONObject?, key: String?): String? {
        // Any value becomes its toString, so a nested object gives its JSON text and 3 gives "3".
        if (json == null || key == null || !json.has(key) || json.isNull(key)) return null
        return json.opt(key)?.toString()
    }

    fun getJNum(json: JSONObject?, key: String?): Int {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) return -1
        // e.g. 12.7 gives 12, "12.7" gives 12, and "abc" gives -1, the same as a missing key.
        return when (val v = json.opt(key)) {
            is Number -> v.toInt()
            else -> v?.toString()?.toDoubleOrNull()?.toInt() ?: -1
        }
    }

    fun getJJson(json: JSONObject?, key: String?): JSONObject? {
        if (json == null || key == null) return null
        // JSON null is not checked first here, but it is neither JSONObject nor String, so it ends
        // as null.
        return when (val v = json.opt(key)) {
            is JSONObject -> v
            is String -> try { JSONObject(v) } catch (e: Exception) { null }
            else -> null
        }
    }

    fun getJJsonArr(json: JSONObject?, key: String?): JSONArray? {
        if (json == null || key == null) return null
        return when (val v = json.opt(key)) {
            is JSONArray -> v
            is String -> try { JSONArray(v) } catch (e: Exception) { null }
            else -> null
        }
    }

    /**
     * Puts value at the path of keys, creating the nested objects on the way.
     */
    fun puts(json: JSONObject, keys: Array<String>, value: Any?): JSONObject {
        var obj = json
        for (i in 0 until keys.size - 1) {
            // An existing non-object value at a key is replaced: puts({a:1}, [a,b], 2) gives
            // {a:{b:2}}.
            obj = obj.optJSONObject(keys[i]) ?: JSONObject().also { obj.put(keys[i], it) }
        }
        // With no keys the object comes back unchanged.
        if (keys.isNotEmpty()) obj.put(keys[keys.size - 1], value)
        return json
    }

    /**
     * The whole-number part of str ("19.9" gives 19); 0 when str is not a number.
     */
    fun toNumber(str: String?): Int = str?.trim()?.toDoubleOrNull()?.toInt() ?: 0
}
