/*
 * Hosts one fragment in a single frame-layout screen, chosen by the integer "nav_type" passed
 * through start. The built-in types are zero and negative values, each mapped to a fixed fragment.
 * Any other value goes to commonListener, and a null result closes the activity. Built-in types
 * also get the light theme and a light status bar.
 */
package com.weltetra.wslib.ui

import android.content.Intent
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import com.weltetra.wslib.R
import com.weltetra.wslib.RouterArg
import com.weltetra.wslib.instance
import com.weltetra.wslib.start
import com.weltetra.wslib.shape.view.ShapeButton
import com.weltetra.wslib.ui.frag.AboutFrag
import com.weltetra.wslib.ui.frag.CollectDetailsFrag
import com.weltetra.wslib.ui.frag.InfoCollectFrag
import com.weltetra.wslib.ui.frag.LogoffFrag
import com.weltetra.wslib.ui.frag.OpinionFrag
import com.weltetra.wslib.ui.frag.PreferenceFrag
import com.weltetra.wslib.ui.frag.PrivacyCenterFrag
import com.weltetra.wslib.ui.frag.ReportFrag
import com.weltetra.wslib.ui.frag.ReportTitleFrag
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import java.util.LinkedHashMap

class CommonAct : FLActivity() {
    companion object {
        const val TYPE_OPINION = 0
        const val TYPE_REPORT_TITLE = -1
        const val TYPE_REPORT = -2
        const val TYPE_PRIVACY_CENTER = -3
        const val TYPE_COLLECT = -4
        const val TYPE_COLLECT_DETAILS = -5
        const val TYPE_ABOUT = -6
        const val TYPE_LOGOFF = -7
        const val TYPE_AI = -8
        /**
         * Hook for types not matched below; a null return finishes the activity.
         */
        var commonListener: ((type: Int, intent: Intent?) -> Fragment?)? = null

        var commonButtonStyle: ((ShapeButton, Int) -> Unit)? = null

        fun start(type: Int, map: Map<String, Any>? = null) {
            val arg = ArrayMap<String, Any>()
            // nav_type is written first and map is copied after it, so a "nav_type" key in map
            // wins; start(TYPE_ABOUT, mapOf("nav_type" to -7)) opens LogoffFrag.
            arg["nav_type"] = type
            if (map!=null){
                arg.putAll(map)
            }
            CommonAct::class.java.start(arg)
        }
    }

    @RouterArg(key = "nav_type")
    private var type = 0


    override fun initObj() {
        super.initObj()
        // Every type below 1 gets the light theme; a listener-handled type such as 5 keeps the
        // default one.
        if (type < 1) {
            setTheme(R.style.Theme_Light)
        }
    }

    override fun initView() {
        super.initView()
        // For types of 1 and above, statusBarLightMode() decides.
        BarUtils.setStatusBarLightMode(this, if (type < 1) true else statusBarLightMode())
        val frag = when (type) {
            TYPE_OPINION -> OpinionFrag()
            TYPE_REPORT -> ReportFrag::class.java.instance<Fragment>(LinkedHashMap<String, Any>().apply {
                // The title is passed on only when the extra exists; a null extra becomes an empty
                // string.
                if (intent.hasExtra("title")) {
                    put("title", intent.getStringExtra("title") ?: "")
                }
            }) as Fragment
            TYPE_REPORT_TITLE -> ReportTitleFrag()
            TYPE_PRIVACY_CENTER -> PrivacyCenterFrag::class.java.instance<Fragment>()

            TYPE_COLLECT -> {
                InfoCollectFrag()
            }

            TYPE_COLLECT_DETAILS -> {
                CollectDetailsFrag::class.java.instance<Fragment>(LinkedHashMap<String, Any>().apply {
                    // A missing collectType becomes 0.
                    val collectType = intent.getIntExtra("collectType", 0)
                    put("collectType", collectType)
                }) as Fragment
            }

            TYPE_ABOUT -> {
                AboutFrag()
            }

            TYPE_LOGOFF -> {
                LogoffFrag()
            }

            TYPE_AI -> {
                PreferenceFrag()
            }

            else -> {
                // Covers every value not listed, including all positive ones.
                commonListener?.invoke(type, intent)
            }
        }
        if (frag == null) {
            finish()
        } else {
            // R.id.frameLayout is the id FLActivity gives its content view.
            FragmentUtils.add(supportFragmentManager, frag, R.id.frameLayout, false)
        }
    }

}
