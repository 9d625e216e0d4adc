/*
 * Runs the app's login flows (carrier one-click, WeChat authorisation, SMS code and visitor
 * access) against the server API and publishes the logged-in user's state. Each flow reports
 * progress through an (Int, String?) listener using the LoginState codes, and all successful
 * logins except the visitor one go through handleLogin, which stores the token, loads user data
 * and then fires the pending callback set by showLogin. The singleton holds the host-supplied
 * hooks (login screen, one-key SDK wrapper, WeChat code listener) and the cached list of enabled
 * login types. getUserInfo turns the server's user record into the userData and vipInfo values
 * that other code observes.
 */
package com.weltetra.wslib

import android.app.Activity
import android.os.Parcelable
import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.net.LogPost
import com.weltetra.wslib.net.MMKVUtils
import com.weltetra.wslib.net.NetConfig
import com.weltetra.wslib.net.RetrofitUtils
import com.weltetra.wslib.net.StringCache
import com.weltetra.wslib.net.api.Api
import com.weltetra.wslib.net.get
import com.blankj.utilcode.util.StringUtils
import com.google.gson.annotations.Expose
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.parcelize.Parcelize
import org.greenrobot.eventbus.EventBus

object LoginUtils {

    //回调
    private var toVip: ((Int) -> Unit)? = null
    /**
     * Pending action to run once after the next successful login; set by showLogin, cleared by
     * cancelLogin or after it runs in handleLogin.
     */
    private var loginCallback: (() -> Unit)? = null
    /**
     * Host-supplied action that opens the login UI; showLogin calls it when the user is not logged
     * in.
     */
    private var toLogin: (() -> Unit)? = null
    /**
     * Receives the WeChat auth result forwarded by wxCodeHandle; doWxLogin replaces it on each
     * call and never clears it.
     */
    private var weiChatCodeListener: ((Int, String?) -> Unit)? = null
    private var onKeyLogin: OnKeyLogin? = null
    /**
     * Login-type list kept after the first successful fetch, so later loginType calls answer
     * without a request.
     */
    private var types: List<LoginType>? = null

    /**
     * Reports whether one-click, WeChat and phone login are enabled: a type counts only if it is
     * present with loginStatus 1, so a missing entry gives false. A failed fetch reports the
     * message with all three false and caches nothing, so the next call retries.
     */
    fun loginType( typeListener: (String?,Boolean,Boolean,Boolean) -> Unit){
        if(types != null){
            types?.let {
                val oneKey = it.find { t-> t.loginType == "oneclick"}?.let {t->t.loginStatus == 1 }?:false
                val wx = it.find { t-> t.loginType == "wx"}?.let {t->t.loginStatus == 1 }?:false
                val phone = it.find { t-> t.loginType == "phone"}?.let {t->t.loginStatus == 1 }?:false
                typeListener(null, oneKey,wx,phone)
            }
            return
        }
        RetrofitUtils.api(Api::class.java).loginType().get(
            outType = object : TypeToken<List<LoginType>>() {}.type,
            error = {
                typeListener(it.msg, false, false, false)
            },
            success = { list: List<LoginType> ->
                types = list
                val oneKey = list.find { t-> t.loginType == "oneclick"}?.let {t->t.loginStatus == 1 }?:false
                val wx = list.find { t-> t.loginType == "wx"}?.let {t->t.loginStatus == 1 }?:false
                val phone = list.find { t-> t.loginType == "phone"}?.let {t->t.loginStatus == 1 }?:false
                typeListener(null, oneKey,wx,phone)
            }
        )
    }


    fun getOnKeyLogin(): OnKeyLogin? {
        return onKeyLogin
    }

    fun setOnKeyLogin(onKeyLogin: OnKeyLogin?) {
        this.onKeyLogin = onKeyLogin
    }

    fun getWeiChatCodeListener(): ((Int, String?) -> Unit)? {
        return weiChatCodeListener
    }

    fun setWeiChatCodeListener(weiChatCodeListener: ((Int, String?) -> Unit)?) {
        this.weiChatCodeListener = weiChatCodeListener
    }

    fun getToLogin(): (() -> Unit)? {
        return toLogin
    }

    fun setToLogin(toLogin: (() -> Unit)?) {
        this.toLogin = toLogin
    }

    fun getLoginCallback(): (() -> Unit)? {
        return loginCallback
    }

    fun setLoginCallback(loginCallback: (() -> Unit)?) {
        this.loginCallback = loginCallback
    }

    fun getToVip(): ((Int) -> Unit)? {
        return toVip
    }

    fun setToVip(toVip: ((Int) -> Unit)?) {
        this.toVip = toVip
    }

    /**
     * Runs the action at once if already logged in; otherwise keeps it and opens the login UI so
     * handleLogin can run it after a login succeeds.
     */
    fun showLogin(loginCallback: () -> Unit){
        this.loginCallback = loginCallback
        if (NetConfig.getInstance()?.isLogin() == true) {
            loginCallback()
            this.loginCallback = null
        } else {
            toLogin?.invoke()
        }
    }

    fun cancelLogin() {
        loginCallback = null
    }

    /**
     * 一键登录
     */
    fun doOneKey(activity: Activity,loginListener:(Int,String?)->Unit) {
        // Codes other than 1, -1 and -3 fall through the when without calling loginListener.
        onKeyLogin?.showOneKeyLogin(activity) { code: Int, token: String?, carrier: String? ->
            // 1 为取号成功，-1、-3 为取号失败
            when (code) {
                -3, -1 -> {
                    loginListener(LoginState.LOGIN_AUTH_FAIL,"获取手机号失败~")
                }

                1 -> {
                    oneKey(token, carrier,loginListener)
                }
            }
        }
    }

    /**
     * 一键登录
     */
    fun oneKey(token: String?, carrier: String?,loginListener:(Int,String?)->Unit){
        // LOGIN_START is sent before the check, so an empty token or carrier gives START then FAIL
        // with no LOGIN_END.
        loginListener(LoginState.LOGIN_START,null)
        if(token.isNullOrEmpty() || carrier.isNullOrEmpty()){
            loginListener(LoginState.LOGIN_FAIL,"获取token失败~")
            return
        }
        RetrofitUtils.api(Api::class.java).onKeyLogin(token, carrier).get(
            error = {
                loginListener(LoginState.LOGIN_FAIL,it.msg)
            },
            end = {
                loginListener(LoginState.LOGIN_END,null)
            },
            success = { txt: String ->
                handleLogin(txt, loginListener)
            })

    }

    /**
     * 发起微信授权
     */
    fun wxLogin(api: IWXAPI): Boolean{
        // Returns whether the WeChat SDK accepted the request; the authorisation result arrives
        // later through wxCodeHandle.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        return api.sendReq(req)
    }

    /**
     * 处理微信授权回调
     */
    fun wxCodeHandle(resp: BaseResp?){
        // Only SendAuth responses are forwarded; any other response type is dropped here.
        when (resp) {
            is SendAuth.Resp -> {
                weiChatCodeListener?.invoke(resp.errCode, resp.code)
            }
        }
    }

    /**
     * 微信登录
     */
    fun doWxLogin(api: IWXAPI,loginListener:(Int,String?)->Unit) {
        // The listener is installed before the auth request is sent so the WeChat response has
        // somewhere to go. Code 0 with a non-blank wxCode exchanges it on the server; -2 maps to
        // LOGIN_CANCEL and any other case to LOGIN_AUTH_FAIL.
        weiChatCodeListener = { code: Int, wxCode: String? ->
            if (code == 0 && !StringUtils.isSpace(wxCode)) {
                RetrofitUtils.api(Api::class.java).wechatLogin(wxCode!!).get(
                    error = {
                        loginListener(LoginState.LOGIN_FAIL,it.msg)
                    },
                    end = {
                        loginListener(LoginState.LOGIN_END,null)
                    },
                    success = { txt: String ->
                        handleLogin(txt, loginListener)
                    }
                )
            } else {
                // -2 为用户取消授权
                loginListener(if (code == -2) LoginState.LOGIN_CANCEL else LoginState.LOGIN_AUTH_FAIL,null)
            }
        }
        wxLogin(api)
        // START is reported after the request is handed to WeChat, whatever sendReq returned.
        loginListener(LoginState.LOGIN_START,null)
    }

    /**
     * 解析登录结果，成功则保存登录信息并刷新用户数据
     */
    private fun handleLogin(txt: String, loginListener: ((Int, String?) -> Unit)? = null) {
        // Success means the text parsed into UserInfo and errmsg is blank; a non-blank errmsg
        // becomes the failure message, and a parse failure falls back to the default text.
        val info = JUtils.parse(txt, UserInfo::class.java)
        if (info != null && StringUtils.isSpace(info.errmsg)) {
            // Token and user id are stored before getUserInfo is requested below, and the
            // listener, EventBus and logging follow in that order.
            NetConfig.getInstance()?.setTokenAndUserId(info.appUserToken, info.userId)
            loginInfo.value = info
            getUserInfo { }
            loginListener?.invoke(LoginState.LOGIN_SUCCESS, null)
            EventBus.getDefault().post(Bus.LoginEvent(true))
            LogPost.loginLog()
            LogPost.eventLog("登录")
            loginCallback?.invoke()
            // Cleared after one run so a later login does not repeat the same pending action.
            loginCallback = null
            return
        }
        loginListener?.invoke(LoginState.LOGIN_FAIL, info?.errmsg ?: "登录失败~")
    }

    /**
     * The caller's userListener gets the data first; after that the JSON is saved through setExt
     * and userData and vipInfo are posted, with auditflag 1 mapped to auditMode true.
     */
    fun getUserInfo(error:((String)->Unit)? = null,userListener:(UserData)->Unit){
        RetrofitUtils.api(Api::class.java).getUserInfo().get(
            outType = UserData::class.java,
            error = {
                error?.invoke(it.msg)
            },
            // 服务端在没有配置时返回空字符串，转为空数组以便解析
            explainData = { txt: String ->
                txt.replace("\"pointConfig\":\"\"", "\"pointConfig\":[]")
            },
            success = { data: UserData ->
                userListener(data)
                NetConfig.getInstance()?.setExt(JUtils.GSON().toJson(data))
                userData.postValue(data)
                vipInfo.postValue(
                    VipInfo(
                        data.membershipLevel,
                        data.status,
                        data.vipUseCount,
                        data.freeCount,
                        data.auditflag == 1,
                        data.freePoint,
                        data.vipUsePoint,
                        data.pointConfig
                    )
                )
            }
        )
    }

    /**
     * Sends LOGIN_START, then lets the shared request handling report FAIL, END, or the
     * handleLogin outcome.
     */
    fun smsLogin(phone: String,code: String,loginListener:(Int,String?)->Unit){
        loginListener(LoginState.LOGIN_START,null)
        RetrofitUtils.api(Api::class.java).loginBySms(phone, code).get(
            error = {
                loginListener(LoginState.LOGIN_FAIL,it.msg)
            },
            end = {
                loginListener(LoginState.LOGIN_END,null)
            },
            success = { txt: String ->
                handleLogin(txt, loginListener)
            }
        )
    }

    /**
     * Uses the raw response cached under "visitorsData" unless isLoad is true or nothing non-blank
     * is cached. A fresh fetch caches the whole text, sets its appUserToken field as the interim
     * token when present, and reports true with the text.
     */
    fun visitorsLogin(isLoad:Boolean = false,callback: ((Boolean,String?) -> Unit)? = null){
        //缓存的游客数据
        val data = StringCache.get<String>("visitorsData", String::class.java)
        if(isLoad || StringUtils.isSpace(data)){
            RetrofitUtils.api(Api::class.java).visitorsLogin().get(
                outType = String::class.java,
                error = {
                    callback?.invoke(false,it.msg)
                },
                success = { txt: String ->
                    StringCache.put("visitorsData", txt)
                    val token = JUtils.parse(txt, String::class.java, "appUserToken")
                    if (token != null) {
                        NetConfig.getInstance()?.setInterimToken(token)
                    }
                    callback?.invoke(true, txt)
                }
            )
            return
        }
        // Reached only with non-blank cached data, which is returned without a request.
        callback?.invoke(true, data ?: "")
    }

    /**
     * Parsed from each login response; a non-blank errmsg marks the whole login as failed in
     * handleLogin.
     */
    @Parcelize
    data class UserInfo(
        val appId: Int,
        val appUserToken: String,
        val channelId: String,
        val deviceCode: String,
        val nickname: String? = "",
        val plateFormId: String? = "",
        val userId: String,
        val phone: String? = "",
        val errmsg: String? = "",
    ): Parcelable

    /**
     * Membership and point state built from UserData in getUserInfo; the point checks compare a
     * feature's cost from pointConfig with the user's balance.
     */
    data class VipInfo(
        val membershipLevel: String?,
        val status: Int?,
        var vipUseCount: Int,
        var freeCount: String?,
        var auditMode: Boolean = false,
        var freePoint: Int = 0,
        var vipUsePoint: Int = 0,
        @Expose(serialize = true)
        val pointConfig: MutableList<PointConfig>? = null,
    ) {
        /**
         * Any non-blank membershipLevel counts as VIP, whatever status holds.
         */
        fun isVip() = !StringUtils.isSpace(membershipLevel)

        /**
         * Status 1 is treated as expired; null or any other value is not.
         */
        fun isVipExpired() = status == 1

        fun isVipValid() = isVip() && !isVipExpired()

        /**
         * Persists this object under key "vip_info" in the "user" MMKV store.
         */
        fun update() {
            MMKVUtils.put(MMKVUtils.with("user"), "vip_info", this)
        }

        /**
         * False when pointConfig is null or the code has no entry. A VIP is checked only against
         * vipUsePoint, anyone else only against freePoint: cost 5 with freePoint 3 gives false for
         * a non-VIP, while cost 5 with vipUsePoint 10 gives true for a VIP.
         */
        fun canUse(code: String): Boolean{
            if(pointConfig == null)return false
            return pointByCode(code)?.let {
                if(isVip()){
                   return@let it <= vipUsePoint
                }else if(it <= freePoint){
                    return@let true
                }
                return@let false
            }?:false
        }

        /**
         * Null code gives null; with duplicate codes the first match's point is used.
         */
        fun pointByCode(code: String?): Int?{
            return code?.let{ cod->
                pointConfig?.find { it.functionCode == cod }?.point
            }
        }

        /**
         * Cost in points of the feature identified by functionCode.
         */
        data class PointConfig(
            val functionCode: String,
            val point: Int,
        )
    }

    /**
     * User record from getUserInfo; pointConfig may arrive as an empty string, which explainData
     * rewrites to an empty array before parsing.
     */
    data class UserData(
        val appId: Int,
        val endTime: String?,
        val endTimeFlag: String?,
        val headImgUrl: String,
        val membershipLevel: String?,
        val nickName: String?,
        val status: Int?,
        val userId: String,
        val phone: String?,
        val openId:String?,
        val vipUseCount: Int,
        val freeCount: String,
        val auditflag: Int,
        val freePoint: Int = 0,
        val vipUsePoint: Int = 0,
        val pointConfig: MutableList<VipInfo.PointConfig>? = null,
    )

    /**
     * One login method from the server; loginType matches on the loginType string and treats
     * loginStatus 1 as enabled.
     */
    data class LoginType(
        val appId: Int,
        val id: Int,
        val isCheck: Int,
        val loginName: String,
        val loginStatus: Int,
        val loginType: String,
        val sortNum: Int,
    )

    /**
     * Progress codes sent to every login listener; LOGIN_END follows each completed server
     * request, success or failure.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class LoginState {
        companion object {
            const val LOGIN_START = 0
            const val LOGIN_SUCCESS = 1
            const val LOGIN_FAIL = 2
            const val LOGIN_CANCEL = 3
            const val LOGIN_AUTH_FAIL = 4
            const val LOGIN_END = 6
        }
    }
}
