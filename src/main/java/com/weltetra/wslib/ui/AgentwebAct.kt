/*
 * Hosts an AgentWeb browser in an activity, driven by a WebConfig passed as the "config" intent
 * extra. initObj reads the config, then initView sets up the action bar and calls initWeb. initWeb
 * picks a load mode from the config type and registers the JavaScript bridge. Pause, resume,
 * destroy and key events are forwarded to the AgentWeb instance, so they rely on initView having
 * already created it. The companion start helpers build the intent from whichever activity is on
 * top.
 */
package com.weltetra.wslib.ui

import android.content.Intent
import android.os.Parcelable
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.FrameLayout
import com.weltetra.wslib.R
import com.weltetra.wslib.databinding.ActAgentwebBinding
import com.weltetra.wslib.net.Logs
import com.weltetra.wslib.net.NetConfig
import com.weltetra.wslib.widget.WActionBar
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import kotlinx.parcelize.Parcelize
import java.util.Locale

class AgentwebAct : BaseActivity<ActAgentwebBinding>() {

    /**
     * Created only in initWeb; the back button, key handling and lifecycle overrides all
     * dereference it.
     */
    private lateinit var agentWeb: AgentWeb
    private var webConfig: WebConfig? = null

    private fun getUrl(): String {
        var url = webConfig?.url
        if (!StringUtils.isSpace(url)) {
            // 相对地址需要拼接服务器地址
            if (!url!!.lowercase(Locale.getDefault()).startsWith("http")) {
                url = NetConfig.instance?.url() + url
            }
        } else {
            url = NetConfig.instance?.url() + url
        }
        Logs.i(this, "url:" + url)
        return url
    }

    private fun initWeb() {
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(viewBind.webContent, FrameLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebViewClient)
            .setAgentWebWebSettings(AbsAgentWebSettings.getInstance())
            .createAgentWeb()
            .ready()
            .get()
        // Type 0 goes through getUrl, type 1 renders data as UTF-8 HTML, and type 3 loads url
        // without any prefixing; any other type loads nothing.
        if (webConfig?.type == 0) {
            agentWeb.urlLoader.loadUrl(getUrl())
        } else if (webConfig?.type == 1) {
            agentWeb.urlLoader.loadData(webConfig?.data ?: "", "text/html", "utf-8");
        } else if (webConfig?.type == 3) {
            agentWeb.urlLoader.loadUrl(webConfig?.url);
        }
        // Page scripts reach the bridge under the name obj, e.g. obj.alert("hi").
        agentWeb.jsInterfaceHolder.addJavaObject("obj", AndroidInterface(this))
    }


    override fun initObj() {
        // Must run before initView, which reads the title and type from this config.
        webConfig = intent.getParcelableExtra("config")
        setTheme(R.style.Theme_Light)
    }


    override fun initView() {
        super.initView()
        viewBind.actionBar.setStyle(WActionBar.Style.Black)
        viewBind.actionBar.setTitle(webConfig?.title ?: "")
        viewBind.actionBar.getContentVp(com.weltetra.wslib.widget.WActionBar.ContentVp.Left)
            .getChildAt(0).setOnClickListener {
                // back() returns false when the page has no history, so the activity closes
                // instead.
                if (!agentWeb.back()) {
                    finish()
                }
            }
        initWeb()
    }


    override fun onDestroy() {
        agentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    /**
     * 配合系统的onKeyDown方法
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A key that AgentWeb handles, such as back with page history, is consumed here and never
        // reaches the activity.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        agentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun statusBarLightMode(): Boolean {
        return true
    }

    @Parcelize
    data class WebConfig(
        val url: String,
        var title: String?,//先访问配置的，再找网站标题。
        var type: Int,
        var data: String? = null
    ) : Parcelable

    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // The page title is used only when no title was configured, and titles containing "tt"
            // or "HH" are ignored; the title text is then padded by 40dp on each side.
            if (StringUtils.isSpace(webConfig?.title) && !title.contains("tt") && !title.contains("HH")
            ) {
                viewBind.actionBar.setTitle(title)
                viewBind.actionBar.titleTv?.setPadding(SizeUtils.dp2px(40.0f), 0, SizeUtils.dp2px(40.0f), 0)
            }
        }
    }


    private val mWebViewClient: WebViewClient = object : WebViewClient() {}

    companion object {
        fun start(title: String, url: String) {
            start(WebBuilder.url(url).title(title).type(0).build())
        }

        fun start(url: String) {
            start(WebBuilder.url(url).type(0).build())
        }

        /**
         * The config rides in the "config" extra that initObj reads back, and the top activity is
         * used as the launch context.
         */
        fun start(config: WebConfig) {
            val intent = Intent(ActivityUtils.getTopActivity(), AgentwebAct::class.java)
            intent.putExtra("config", config)
            ActivityUtils.startActivity(intent)
        }
    }
}
