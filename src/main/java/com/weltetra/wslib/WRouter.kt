/*
 * Keeps a registry from route paths to Activity and Fragment classes marked with @Router, opens or
 * builds them with the values passed along, and copies those values back into fields on arrival.
 * register fills metaData once per key. with(path) returns a Build whose put and json collect
 * values, and navigation or getFragment turns them into Intent extras or Fragment arguments. The
 * receiver calls inject, which logs its router event and writes the values into fields by
 * reflection through routerInject or argInject, then actInject or actFrag, then setData. Lookups
 * only see classes registered before the call.
 */
package com.weltetra.wslib

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.ArrayMap
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.weltetra.wslib.net.LogPost
import com.weltetra.wslib.net.Logs
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import java.io.Serializable
import java.lang.reflect.Field
import org.json.JSONObject

object WRouter {
    private val TAG = WRouter::class.java.simpleName

    const val ROUTER_SPLASH = "router_splash"
    const val ROUTER_MAIN = "router_main"

    /**
     * Keys are either a path or a path plus "?tag=" plus a tag, as built by register. register,
     * inject and every Build share this map without synchronization.
     */
    private val metaData = ArrayMap<String, MetaData>()

    /**
     * Holds the registered class and the map from key to type that injectMode 0 uses. When the map
     * is null, classes in that mode get no values.
     */
    data class MetaData(
        val clazz: Class<*>,
        val argument: Map<String, Class<*>>? = null
    )

    /**
     * Works like actInject but on a Fragment's arguments Bundle. For each key that has a field and
     * is present in the bundle, it reads the value using the registered type and passes it to
     * setData. Absent keys leave the field unchanged, and a null Bundle does nothing. The type
     * tests run in order, so a type that is Parcelable or Serializable takes that branch first.
     */
    private fun actFrag(
        obj: Any,
        argKey: ArrayMap<String, java.lang.reflect.Field>,
        argument: Map<String, Class<*>>
    ) {
        val bundle = (obj as Fragment).arguments
        if (bundle != null) {
            for ((key, value) in argument) {
                val field = argKey[key]
                if (field != null && bundle.containsKey(key)) {
                    when {
                        Parcelable::class.java.isAssignableFrom(value) -> bundle.getParcelable<Parcelable>(key)?.let {
                            setData(obj, field, it)
                        }

                        Serializable::class.java.isAssignableFrom(value) -> bundle.getSerializable(key)?.let {
                            setData(obj, field, it)
                        }

                        value == String::class.java -> bundle.getString(key)?.let {
                            setData(obj, field, it)
                        }

                        // Since the key is known to be present, the default 0 applies only when
                        // the stored value is not an int. actInject uses -1 in the same case.
                        value == Int::class.java -> setData(
                            obj,
                            field,
                            bundle.getInt(key, 0)
                        )

                        value == Boolean::class.java -> setData(
                            obj,
                            field,
                            bundle.getBoolean(key, false)
                        )

                        value == Float::class.java -> setData(
                            obj,
                            field,
                            bundle.getFloat(key, 0f)
                        )

                        value == Double::class.java -> setData(
                            obj,
                            field,
                            bundle.getDouble(key, 0.0)
                        )

                        value == Long::class.java -> setData(
                            obj,
                            field,
                            bundle.getLong(key, 0)
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads the launching Intent of the Activity in the same way. Fields whose key is absent keep
     * their initial values.
     */
    private fun actInject(
        obj: Any,
        argKey: ArrayMap<String, Field>,
        argument: Map<String, Class<*>>
    ) {
        val intent = (obj as AppCompatActivity).intent
        if (intent != null) {
            for ((key, value) in argument) {
                val field = argKey[key]
                if (field != null && intent.hasExtra(key)) {
                    when {
                        Parcelable::class.java.isAssignableFrom(value) -> intent.getParcelableExtra<Parcelable>(key)?.let {
                            setData(obj, field, it)
                        }

                        Serializable::class.java.isAssignableFrom(value) -> intent.getSerializableExtra(key)?.let {
                            setData(obj, field, it)
                        }

                        value == String::class.java -> intent.getStringExtra(key)?.let { setData(obj, field, it) }
                        // Since hasExtra already passed, -1 comes back only when the extra under
                        // this key is not an int.
                        value == Int::class.java -> setData(
                            obj,
                            field,
                            intent.getIntExtra(key, -1)
                        )

                        value == Boolean::class.java -> setData(
                            obj,
                            field,
                            intent.getBooleanExtra(key, false)
                        )

                        value == Float::class.java -> setData(
                            obj,
                            field,
                            intent.getFloatExtra(key, 0f)
                        )

                        value == Double::class.java -> setData(
                            obj,
                            field,
                            intent.getDoubleExtra(key, 0.0)
                        )

                        value == Long::class.java -> setData(
                            obj,
                            field,
                            intent.getLongExtra(key, 0)
                        )
                    }
                }
            }
        }
    }

    /**
     * Applies when no route metadata is used. The expected type is each field's declared type, so
     * a field of type int is read with getIntExtra or getInt.
     */
    private fun argInject(obj: Any) {
        val fields = getAllFields(obj)
        val argKey = ArrayMap<String, Field>()
        for (field in fields) {
            // Only @RouterArg fields take part here. The key is the field name when
            // StringUtils.isSpace(argument.key) is true.
            val argument = field.getAnnotation(RouterArg::class.java) ?: continue
            val key = if (StringUtils.isSpace(argument.key)) field.name else argument.key
            argKey[key] = field
        }
        val map = ArrayMap<String, Class<*>>()
        for ((k, v) in argKey) {
            map[k] = v.type
        }
        // Objects that are neither an AppCompatActivity nor a Fragment are left unchanged.
        when (obj) {
            is AppCompatActivity -> {
                actInject(obj, argKey, map)
            }

            is Fragment -> {
                actFrag(obj, argKey, map)
            }
        }
    }

    /**
     * Sees only fields declared on the runtime class and its direct superclass. Superclass fields
     * come later in the list, so when both classes use the same key, the superclass field wins in
     * the maps built from this list.
     */
    private fun getAllFields(obj: Any): List<Field> {
        val clazz = obj.javaClass
        val fields = arrayListOf<Field>()
        fields.addAll(clazz.declaredFields)
        val superClazz = clazz.superclass
        fields.addAll(superClazz.declaredFields)
        return fields
    }

    private fun routerInject(obj: Any, router: Router, meta: MetaData) {
        val fields = getAllFields(obj)
        val argKey = ArrayMap<String, Field>()
        for (field in fields) {
            val argument = field.getAnnotation(RouterArg::class.java)
            val key = if (argument == null || StringUtils.isSpace(argument.key)) field.name else argument.key
            // injectMode 0 only takes the fields whose keys were registered for this path
            when (router.injectMode) {
                0 -> {
                    if (meta.argument != null && meta.argument.containsKey(key)) {
                        argKey[key] = field
                    }
                }

                else -> {
                    argKey[key] = field
                }
            }
        }
        val argument = when (router.injectMode) {
            0 -> {
                meta.argument
            }

            else -> {
                val map = ArrayMap<String, Class<*>>()
                for ((k, v) in argKey) {
                    map[k] = v.type
                }
                map
            }
        }
        // This is null only in mode 0 for a class registered without a map, and then nothing is
        // injected.
        if (argument != null) {
            when (obj) {
                is AppCompatActivity -> {
                    actInject(obj, argKey, argument)
                }

                is Fragment -> {
                    actFrag(obj, argKey, argument)
                }
            }
        }
    }

    /**
     * Exact or assignable types are set directly, and a String field receives value.toString().
     * Boxed numbers and booleans go to Field.set, which unboxes them. For example, an Integer 5
     * headed for an int field fails the first test, because int is not assignable from Integer,
     * and is set here. Field.set throws if the value cannot widen to the field's type. Other
     * mismatches are only logged.
     */
    private fun setData(obj: Any, field: Field, value: Any) {
        if (field.type == value::class.java || field.type.isAssignableFrom(value::class.java)) {
            field.isAccessible = true
            field.set(obj, value)
            return
        }
        if (field.type == String::class.java) {
            field.isAccessible = true
            field.set(obj, value.toString())
            return
        }
        if (value is Number || value is Boolean) {
            field.isAccessible = true
            field.set(obj, value)
            return
        }
        Logs.w(TAG, "${field.name} ${field.type} 注册类型，跟实际类型${value::class.java}不一致")
    }

    fun inject(obj: Any) {
        try {
            val router = obj.javaClass.getAnnotation(Router::class.java)
            if (router == null) {
                argInject(obj)
                return
            }
            if (!StringUtils.isSpace(router.event)) {
                if (router.event == ROUTER_MAIN) {
                    LogPost.eventLog("打开主页")
                    LogPost.postDevice()
                    LogPost.loginLog()
                    LoginUtils.getUserInfo { }
                } else if (router.event == ROUTER_SPLASH) {
                    LogPost.eventLog("打开启动页")
                    WSUtils.getAppInfo()
                } else {
                    LogPost.eventLog(router.event)
                }
            }
            if (router.injectMode == -1) {
                return
            }
            val mate = metaData[router.path]
            if (mate == null) {
                argInject(obj)
                return
            }
            routerInject(obj, router, mate)
        } catch (e: Exception) {
            Logs.w(TAG, "inject error:${e.message}")
        }
    }

    fun register(clazz: Class<*>, argument: Map<String, Class<*>>? = null) {
        if (!AppCompatActivity::class.java.isAssignableFrom(clazz) && !Fragment::class.java.isAssignableFrom(
                clazz
            )
        ) return
        val router = clazz.getAnnotation(Router::class.java) ?: return
        // The duplicate check uses the full key, so the first registration under a key is kept.
        // Entries are keyed by path alone, or by path + "?tag=" + tag, so one path can map to
        // several classes that differ by tag.
        val tag = if (StringUtils.isSpace(router.tag)) router.path else router.path + "?tag=" + router.tag
        if (metaData.containsKey(tag)) return
        metaData[tag] = MetaData(clazz, argument)
    }

    fun with(path: String) = Build(path)

    /**
     * Each method returns this for chaining. Calling navigation or getFragment again reuses the
     * values already collected.
     */
    class Build(val path: String) {
        private var params: ArrayMap<String, Any>? = null

        private var tag: String? = null

        fun tag(tag: String?): Build {
            this.tag = tag
            return this
        }

        // A repeated key replaces the earlier value.
        fun put(key: String, value: Any?): Build {
            if (value != null) {
                if (params == null) {
                    params = ArrayMap()
                }
                params?.put(key, value)
            }
            return this
        }

        // Copies each top-level key that is not named in ignore. Values keep the types that
        // JSONObject's get returns, and only those matching a case in startActivity or
        // createFragment are passed on.
        fun json(json: JSONObject, vararg ignore: String): Build {
            for (key in json.keys()) {
                if (key !in ignore) {
                    put(key, json[key])
                }
            }
            return this
        }

        // The top Activity serves as the Intent's context. Values are matched in the order of the
        // cases, and a value of no listed type is not added.
        private fun startActivity(meta: MetaData) {
            val intent = Intent(ActivityUtils.getTopActivity(), meta.clazz)
            params?.forEach { (k, v) ->
                when (v) {
                    is String -> intent.putExtra(k, v)
                    is Int -> intent.putExtra(k, v)
                    is Boolean -> intent.putExtra(k, v)
                    is Parcelable -> intent.putExtra(k, v)
                    is Serializable -> intent.putExtra(k, v)
                }
            }
            ActivityUtils.startActivity(intent)
        }

        // The Fragment class needs a no-argument constructor that reflection can call, otherwise
        // newInstance throws and getFragment catches it. Every Fragment gets a Bundle, which is
        // empty when nothing was put.
        private fun createFragment(meta: MetaData): Fragment {
            val bundle = Bundle()
            val build = meta.clazz.getDeclaredConstructor().newInstance() as Fragment
            params?.forEach { (k, v) ->
                when (v) {
                    is String -> bundle.putString(k, v)
                    is Int -> bundle.putInt(k, v)
                    is Boolean -> bundle.putBoolean(k, v)
                    is Parcelable -> bundle.putParcelable(k, v)
                    is Serializable -> bundle.putSerializable(k, v)
                }
            }
            build.arguments = bundle
            return build
        }

        // With tag "b" on path "a", this tries "a?tag=b" first and then "a?tag=*".
        private fun getMetaData(): MetaData? {
            return if (StringUtils.isSpace(tag)) {
                metaData[path]
            } else {
                val md = metaData[path + "?tag=" + tag]
                md ?: metaData["$path?tag=*"]
            }
        }

        // Only starts Activity classes, so a path registered to a Fragment does nothing here. A
        // missing registration or an exception is logged, not thrown.
        fun navigation() {
            try {
                val meta = getMetaData()
                if (meta == null) {
                    Logs.w(TAG, "$path ${tag} 没注册")
                    return
                }
                if (AppCompatActivity::class.java.isAssignableFrom(meta.clazz)) {
                    startActivity(meta)
                }
            } catch (e: Exception) {
                Logs.w(TAG, "navigation error $e")
            }
        }

        // Returns null when the path is unregistered, is registered to an Activity, or when
        // creating the Fragment fails.
        fun getFragment(): Fragment? {
            try {
                val meta = getMetaData()
                if (meta == null) {
                    Logs.w(TAG, "$path ${tag} 没注册")
                    return null
                }
                if (Fragment::class.java.isAssignableFrom(meta.clazz)) {
                    return createFragment(meta)
                }
            } catch (e: Exception) {
                Logs.w(TAG, "getFragment error $e")
            }
            return null
        }
    }
}
