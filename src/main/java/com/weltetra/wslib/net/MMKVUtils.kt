/*
 * Wraps the MMKV key-value store in typed read and write helpers. Plain calls use the default
 * store, which the object initializer sets up from the application context on first access.
 * Extensions and the @JvmName overloads that take an MMKV target a store opened through with(id).
 * Every write goes through MMKV.put, which picks an encode overload by runtime type. The JSON
 * helpers store any non-string value as a serialized string and read it back through a Type.
 */
package com.weltetra.wslib.net

import android.content.Context
import android.os.Parcelable
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type

object MMKVUtils {
    /**
     * Runs on first access of the object, so every helper below finds MMKV already initialized
     * without callers calling init.
     */
    init {
        init(Utils.getApp())
    }

    private fun defaultStore(): MMKV = MMKV.defaultMMKV()!!

    fun init(context: Context) {
        MMKV.initialize(context)
    }

    fun remove(key: String) = defaultStore().removeValueForKey(key)

    fun clear() = defaultStore().clearAll()

    fun bool(key: String): Boolean {
        return defaultStore().decodeBool(key)
    }

    fun int_(key: String): Int {
        return defaultStore().decodeInt(key)
    }

    fun float_(key: String): Float {
        return defaultStore().decodeFloat(key)
    }

    fun double_(key: String): Double {
        return defaultStore().decodeDouble(key)
    }

    fun long_(key: String): Long {
        return defaultStore().decodeLong(key)
    }

    fun string(key: String): String? {
        return defaultStore().decodeString(key)
    }

    fun string(key: String, defaultValue: String): String {
        return defaultStore().decodeString(key, defaultValue)!!
    }

    fun stringSet(key: String): MutableSet<String>? {
        return defaultStore().decodeStringSet(key)
    }

    fun bool(key: String, defaultValue: Boolean): Boolean {
        return defaultStore().decodeBool(key, defaultValue)
    }

    fun intWithDefault(key: String, defaultValue: Int): Int {
        return defaultStore().decodeInt(key, defaultValue)
    }

    fun floatWithDefault(key: String, defaultValue: Float): Float {
        return defaultStore().decodeFloat(key, defaultValue)
    }

    fun doubleWithDefault(key: String, defaultValue: Double): Double {
        return defaultStore().decodeDouble(key, defaultValue)
    }

    fun longWithDefault(key: String, defaultValue: Long): Long {
        return defaultStore().decodeLong(key, defaultValue)
    }

    fun <T : Parcelable> obj(key: String, tClass: Class<T>): Parcelable? {
        return defaultStore().decodeParcelable(key, tClass)
    }

    fun <T : Parcelable> obj(key: String, tClass: Class<T>, defaultValue: T): Parcelable {
        return defaultStore().decodeParcelable(key, tClass, defaultValue)!!
    }

    // Both variants read from the default store
    inline fun <reified T : Parcelable> getObj(key: String): T? =
        MMKV.defaultMMKV()!!.decodeParcelable(key, T::class.java)

    inline fun <reified T : Parcelable> MMKV.getObj(key: String): T? =
        MMKV.defaultMMKV()!!.decodeParcelable(key, T::class.java)

    fun put(key: String, value: Any) = defaultStore().put(key, value)

    /**
     * Set<String> needs its own overload because MMKV.put below has no Set branch and would return
     * false.
     */
    fun put(key: String, value: Set<String>): Boolean {
        return defaultStore().encode(key, value)
    }

    @JvmName("putTo") fun put(mmkv: MMKV, key: String, value: Any): Boolean = mmkv.put(key, value)

    /**
     * Picks the encode overload from the runtime type, so put("n", 3) matches Int and calls
     * encode(key, Int). Any other type, such as a List, stores nothing and returns false.
     */
    fun MMKV.put(key: String, value: Any): Boolean {
        return when(value) {
            is Int -> encode(key, value)
            is Boolean -> encode(key, value)
            is Parcelable -> encode(key, value)
            is String -> encode(key, value)
            is Double -> encode(key, value)
            is Float -> encode(key, value)
            is Long -> encode(key, value)
            else -> false
        }
    }

    inline fun <reified T : Any> get(key:String):T? = MMKV.defaultMMKV()!!.get<T>(key)

    // Reads a primitive or string value; yields null if it is not of type T
    inline fun <reified T : Any> MMKV.get(key:String):T? {
        // Maps T to its primitive class when it has one. For example, get<Int> compares int.class
        // with Int::class.java, which is also int.class, and reaches decodeInt. String has no
        // primitive class, so it falls back to String.class.
        return when (T::class.javaPrimitiveType ?: T::class.java) {
            String::class.java -> decodeString(key)
            Boolean::class.java -> decodeBool(key)
            Int::class.java -> decodeInt(key)
            Float::class.java -> decodeFloat(key)
            Long::class.java -> decodeLong(key)
            Double::class.java -> decodeDouble(key)
            else -> null
        } as? T
    }


    //自定义json
    fun putJson(key:String,any:Any) = defaultStore().putJson(key,any)

    @JvmName("putJsonTo") fun putJson(mmkv: MMKV, key: String, any: Any) = mmkv.putJson(key, any)

    fun MMKV.putJson(key:String,any:Any) {
        // Strings are stored unchanged; anything else is first converted with JUtils.GSON().toJson
        // and stored as a string.
        if (any is String) {
            this.put(key,any)
            return
        }
        this.put(key, JUtils.GSON().toJson(any))
    }

    /**
     * T::class.java drops type arguments, so a generic target such as List<Foo> needs the Type
     * overload.
     */
    inline fun <reified T> MMKV.getJson(key:String):T? = getJson<T>(key, T::class.java)


    @JvmName("getJsonFrom") fun <T> getJson(mmkv: MMKV, key: String, type: Type): T? = mmkv.getJson<T>(key, type)

    fun <T> MMKV.getJson(key:String, type: Type):T? {
        // Returns null when no string is stored under the key; otherwise JUtils.getClass turns the
        // text into the given type.
        val value: String? = get<String>(key)

        return if (value != null) {
            JUtils.getClass(value, type)
        } else {
            null
        }

    }

    /**
     * Opens a separate store by ID; pass it to the MMKV-taking overloads or extensions to use it
     * instead of the default store.
     */
    fun with(id: String): MMKV {
        return MMKV.mmkvWithID(id)
    }

}
