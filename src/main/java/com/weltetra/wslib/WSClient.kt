/*
 * WSClient is a singleton entry point that stores library-wide settings in static holders owned by
 * other classes. init runs once: it installs the network config, replaces the RxJava error handler
 * outside debug mode, gives WebView a per-process data directory on Android 9 and later, and
 * starts a task manager with the built-in tasks ahead of the caller's tasks. The setter methods
 * copy callbacks, styles and host mappings into LoginUtils, CommonAct, WActionBar, Alert,
 * EmptyView, ResponseConverter and HostInterceptor, so they only affect code that reads those
 * holders afterwards. navigation turns a route string into either a web page index for
 * WSUtils.toWeb or a CommonAct page code. The TextView extensions use SpanUtils to build agreement
 * text in which each clickable span opens the matching web page.
 */
package com.weltetra.wslib

import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Process
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.weltetra.wslib.databinding.DialogAlertBinding
import com.weltetra.wslib.databinding.ViewEmptyBinding
import com.weltetra.wslib.net.HostInterceptor
import com.weltetra.wslib.net.LogPost
import com.weltetra.wslib.net.Logs
import com.weltetra.wslib.net.NetConfig
import com.weltetra.wslib.net.ResponseConverter
import com.weltetra.wslib.shape.view.ShapeButton
import com.weltetra.wslib.task.PreTask
import com.weltetra.wslib.task.Task
import com.weltetra.wslib.task.TaskManager
import com.weltetra.wslib.ui.CommonAct
import com.weltetra.wslib.ui.popup.Alert
import com.weltetra.wslib.widget.EmptyView
import com.weltetra.wslib.widget.WActionBar
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SpanUtils
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import kotlin.Pair

object WSClient {
    /**
     * Guards init so it runs once. The flag is set only after manager.start() returns, so if any
     * earlier step throws, a later init call runs the whole sequence again.
     */
    private var isInit = false
    // 安卓9.0以后，需要设置WebView.setDataDirectorySuffix
    fun init(app: Application, config: NetConfig, vararg tasks: Task) {
        if (isInit) {
            return
        }
        // The config is published as the shared instance before its initData runs and before any
        // task starts.
        NetConfig.setInstance(config)
        config.initData()
        // Only when Logs.debug is false is the global RxJava handler replaced, so undeliverable
        // errors are just logged. In debug builds RxJava keeps its default handling, which reports
        // them as uncaught exceptions.
        if (!Logs.debug) RxJavaPlugins.setErrorHandler {
            LogUtils.e("errorHandler:${it.message}")
        }
        // On API 28 and later, each process that uses WebView needs a distinct data directory, and
        // the suffix has to be set before any WebView is created. Using the pid as the suffix
        // gives every process its own directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(Process.myPid().toString())
        }
        // The built-in main task and pre task are registered before any caller task.
        val manager = TaskManager.newInstance()
            .app(app)
            .addTask(BaseApp.WSMainTask())
            .addPerTask(BaseApp.WSPreTask())
        // Caller tasks are sorted by type: PreTask instances go to addPerTask and everything else
        // goes to addTask.
        tasks.forEach {
            if (it is PreTask) manager.addPerTask(it)
            else manager.addTask(it)
        }
        manager.start()
        isInit = true
    }

    /**
     * Defaults to true and is kept until statusBarLightMode changes it.
     */
    internal var _statusBarLightMode = true

    // 设置状态栏是否使用亮色模式
    fun statusBarLightMode(lightMode: Boolean) {
        _statusBarLightMode = lightMode
    }

    // 是否允许隐私
    val isAllowPrivacy: Boolean
        get() = SPStaticUtils.getBoolean("privacy_agreed")

    /**
     * 添加host信息
     * @param hosts 接口和代替的URL
     */
    fun addHost(vararg hosts: Pair<String, String>) {
        // Each pair maps a key to a replacement URL. If a key is repeated, the later pair
        // overwrites the earlier one, whether in the same call or a later one.
        hosts.forEach {
            HostInterceptor.HOST_URL[it.first] = it.second
        }
    }

    /**
     * 检测更新
     */
    fun checkVersion() {
        // Nothing is shown when hasUpdate is false. When force is true, the dialog cannot be
        // dismissed by an outside touch or the back key, and its cancel button is hidden, so the
        // only action left is confirm, which opens the app market.
        WSUtils.checkVersion { hasUpdate, versionName, force ->
            if (hasUpdate) {
                Alert.show(
                    ActivityUtils.getTopActivity(),
                    "升级提示",
                    "有新的版本v$versionName,是否更新版本~",
                    { builder ->
                        // 强制更新时弹窗不可关闭
                        builder.dismissOnTouchOutside(!force)
                        builder.dismissOnBackPressed(!force)
                        builder.isRequestFocus(!force)
                    },
                    { _, binding ->
                        binding.cancel.gone(force)
                    },
                    confirm = { WSUtils.openMarket() }
                )
            }
        }
    }

    /**
     * 定义一写页面跳转的Front
     */
    annotation class NavHost {
        /**
         * These are the route strings accepted by navigation. Each one maps to a fixed target
         * there.
         */
        companion object {
            const val LOGIN = "common/login"                       // 登录
            const val PROTOCOL = "common/protocol"                 // 用户协议
            const val PRIVACY = "common/privacy"                   // 隐私政策
            const val VIP = "common/vip"                           // 成为VIP
            const val VIP_PROTOCOL = "common/vip_protocol"         // VIP协议
            const val SDK_PROTOCOL = "common/sdk_protocol"         // SDK专项协议
            const val PRIVACY_CENTER = "common/privacy_center"     // 隐私中心
            const val REPORT_TITLE = "common/report_title"         // 举报主页
            const val REPORT = "common/report"                     // 存在举报数据的举报列表页
            const val OPINION = "common/opinion"                   // 意见反馈
            const val ABOUT = "common/about"                       // 关于
            const val COLLECT = "common/collect"                   // 存在收藏数据的收藏页面
            const val COLLECT_DETAILS = "common/collect_details"   // 收藏的详情
            const val LOGOFF = "common/logoff"                     // 注销
            const val AI_SETTING = "common/ai_setting"             // AI参数设置
            const val CUSTOM = "common/custom"                     // 自定义Fragment
        }
    }

    /**
     * 格式化的跳转
     * @param host 跳转的目标，取值见[NavHost]
     * @param navType 自定义页面的类型，仅[NavHost.CUSTOM]使用
     * @param argument 参数，仅[NavHost.CUSTOM]使用
     */
    fun navigation(@NavHost host: String, navType: Int = 0, argument: Map<String, Any>? = null) {
        // The when has no else branch, so an unknown host string does nothing. The toWeb indexes
        // used here are 0 for privacy, 1 for the user agreement, 2 for the VIP agreement and 3 for
        // the SDK agreement, matching the spans below.
        when (host) {
            NavHost.LOGIN -> {
                // Login only happens if commonNavigation registered a callback. When none is set,
                // getToLogin yields null and the call is skipped.
                LoginUtils.getToLogin()?.run {
                    this()
                }
            }
            NavHost.PROTOCOL -> {
                WSUtils.toWeb(1)
            }
            NavHost.PRIVACY -> {
                WSUtils.toWeb(0)
            }
            NavHost.VIP -> {
                // Like login, this is skipped when no VIP callback is set. Otherwise the callback
                // is called with 0.
                LoginUtils.getToVip()?.run {
                    this(0)
                }
            }
            NavHost.PRIVACY_CENTER -> {
                // Built-in CommonAct pages use negative codes from -1 to -8, and feedback uses 0.
                CommonAct.start(-3)
            }
            NavHost.VIP_PROTOCOL -> {
                WSUtils.toWeb(2)
            }
            NavHost.SDK_PROTOCOL -> {
                WSUtils.toWeb(3)
            }
            NavHost.REPORT_TITLE -> {
                CommonAct.start(-1)
            }
            NavHost.REPORT -> {
                CommonAct.start(-2)
            }
            NavHost.OPINION -> {
                CommonAct.start(0)
            }
            NavHost.COLLECT_DETAILS -> {
                CommonAct.start(-5)
            }
            NavHost.COLLECT -> {
                CommonAct.start(-4)
            }
            NavHost.ABOUT -> {
                CommonAct.start(-6)
            }
            NavHost.LOGOFF -> {
                CommonAct.start(-7)
            }
            NavHost.AI_SETTING -> {
                CommonAct.start(-8)
            }
            NavHost.CUSTOM -> {
                // This is the only branch that forwards navType and argument. Every other route
                // ignores them.
                CommonAct.start(navType, argument)
            }
        }
    }

    /**
     * 配置跳转
     * @param login 登录的跳转
     * @param onkey 一键登录
     * @param vip 跳转VIP会员界面
     * @param crash 发生未捕获的错误之后跳转的界面
     * @param common 根据页面类型实例化定制的Fragment
     */
    fun commonNavigation(
        login: () -> Unit,
        onkey: OnKeyLogin? = null,
        vip: (Int) -> Unit,
        crash: (() -> Intent)? = null,
        common: (Int, Intent?) -> Fragment?
    ) {
        // Every holder is reassigned on each call, so leaving out crash or onkey resets it to null
        // even if an earlier call had set it.
        WSUtils.crashIntent = crash
        LoginUtils.setToLogin(login)
        LoginUtils.setOnKeyLogin(onkey)
        LoginUtils.setToVip(vip)
        CommonAct.commonListener = common
    }

    /**
     * 设置全局样式
     * @param actionStyle 标题栏的样式
     * @param alertStyle 弹窗的样式
     * @param emptyStyle 空页面的样式
     * @param commonButtonStyle 通用页面按钮的样式
     */
    fun globalStyle(
        actionStyle: (WActionBar) -> Unit,
        alertStyle: ((DialogAlertBinding) -> Unit)? = null,
        emptyStyle: ((ViewEmptyBinding) -> Unit)? = null,
        commonButtonStyle: ((ShapeButton, Int) -> Unit)? = null
    ) {
        // Like commonNavigation, this overwrites every style each time, so omitted optional styles
        // are cleared.
        WActionBar.style = actionStyle
        Alert.style = alertStyle
        EmptyView.setDefStyle(emptyStyle)
        CommonAct.commonButtonStyle = commonButtonStyle
    }

    /**
     * 设置response的全局处理
     * @param converter 处理响应的方法
     */
    fun responseConverter(converter: (String, Any) -> Unit) {
        // The converter is stored globally, and each call replaces the previous one.
        ResponseConverter.responseConverterHandle = converter
    }

    fun startLog() {
        // Device, login and user-info requests are sent only after privacy consent is recorded.
        // Before consent, only the splash event and app info are sent.
        if (isAllowPrivacy) {
            LogPost.eventLog("打开主页")
            WSUtils.getAppInfo()
            LogPost.postDevice()
            LogPost.loginLog()
            // The empty listener means this fetch runs only for its side effects.
            LoginUtils.getUserInfo {}
        } else {
            LogPost.eventLog("打开启动页")
            WSUtils.getAppInfo()
        }
    }

    /**
     * 更新用户信息
     * @param error 获取失败的监听
     * @param userListener 获取到用户数据的监听
     */
    fun updateUserInfo(error: ((String) -> Unit)? = null, userListener: ((LoginUtils.UserData) -> Unit)) =
        LoginUtils.getUserInfo(error, userListener)

    /**
     * The default color is read from the current top activity each time it is called. Each
     * setClickSpan applies to the text appended just before it.
     */
    fun TextView.policy(head: String = "我已阅读并同意", color: Int = ActivityUtils.getTopActivity().getColor(R.color.colorAccent)) {
        SpanUtils.with(this)
            .append(head)
            .append("《用户协议》")
            .setClickSpan(color, false) { WSUtils.toWeb(1) }
            .append("和")
            .append("《隐私政策》")
            .setClickSpan(color, false) { WSUtils.toWeb(0) }
            .append("并理解相关条款内容")
            .create()
    }

    // 会员须知文案
    fun TextView.vipNote(color: Int = ActivityUtils.getTopActivity().getColor(R.color.colorAccent)) {
        SpanUtils.with(this)
            .append("温馨提示\n1.若开通特权后10分钟内未到账，请尝试刷新页面或联系我们（通过 我的--意见反馈）\n" +
                    "2.用户开通会员之前，本产品提供免费体验次数，请试用满意后开通会员，虚拟产品一经购买使用不支持退款。详情请查看")
            .append("《消费者权益保护法》")
            .setClickSpan(color, false) {
                // This dialog has no cancel button, shows the legal text left-aligned and uses a
                // bold title.
                Alert.show(
                    ActivityUtils.getTopActivity(),
                    "消费者权益保护法",
                    "第二十五条 经营者采用网络、电视、电话、邮购等方式销售商品，消费者有权自收到商品之日七日内退货，且无需说明理由，但下列商品除外:\n" +
                            "(一)消费者定作的；\n(二)鲜活易腐的；\n(三)在线下载或者消费者拆封的音像制品，计算机软件等数字化商品;\n(四)交付的报纸、期刊。",
                    popupListener = { _, binding ->
                        binding.cancel.visibility = View.GONE
                        binding.message.gravity = Gravity.START
                        binding.title.paint.isFakeBoldText = true
                    }
                )
            }
            .append("\n3.本服务输出内容仅供参考,用户应审慎判断其真实性、可靠性，且相应内容不可用于商用\n" +
                    "4.开通特权则表示您已同意")
            .append("《用户协议》")
            .setClickSpan(color, false) { WSUtils.toWeb(1) }
            .append("、")
            .append("《隐私协议》")
            .setClickSpan(color, false) { WSUtils.toWeb(0) }
            .append("及")
            .append("《会员服务协议》")
            .setClickSpan(color, false) { WSUtils.toWeb(2) }
            .append("\n5.会员时长中，1个月=30天。\n" +
                    "6.会员仅支持在本应用使用。\n" +
                    "7.如有其他疑问，请前往意见反馈")
            .create()
    }

    fun TextView.vipPolicy(head: String = "我已阅读并同意", color: Int = ActivityUtils.getTopActivity().getColor(R.color.colorAccent)) {
        // Same layout as policy, with an extra link to the membership agreement (toWeb index 2).
        SpanUtils.with(this)
            .append(head)
            .append("《用户协议》")
            .setClickSpan(color, false) { WSUtils.toWeb(1) }
            .append("、")
            .append("《隐私政策》")
            .setClickSpan(color, false) { WSUtils.toWeb(0) }
            .append("及")
            .append("《会员服务协议》")
            .setClickSpan(color, false) { WSUtils.toWeb(2) }
            .append("并理解相关条款内容")
            .create()
    }
}
