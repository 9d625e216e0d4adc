/*
 * Defines per-app network settings that subclasses supply, plus user session state held in fields
 * and mirrored into the default MMKV store. The companion holds a single process-wide instance.
 * Construction loads each field from MMKV and initData reloads them. Each setter updates its field
 * and persists it under the matching key, so the in-memory and stored values move together.
 */
package com.weltetra.wslib.net

import com.blankj.utilcode.util.StringUtils
import kotlin.Pair

abstract class NetConfig {
    companion object{
        @get:JvmName("instance") @set:JvmName("instance")
        var instance: NetConfig? = null

        fun getInstance(): NetConfig? = instance

        fun setInstance(config: NetConfig?) {
            instance = config
        }
    }

    abstract fun appId(): Int

    abstract fun platformId(): String

    abstract fun channelId(): String

    abstract fun aesKey(): String

    abstract fun aesIv(): String
    abstract fun url(): String
    open fun version(): String = "1.0"

    // API header prefix
    open fun headerPrefix(): String {
        return "api_single_appYOUR_APP_ID"
    }
    open fun specialUrl(): String? = null
    open fun specialAppId(): String? = null

    open fun loginOutCode(): Int = 9973

    open fun weChatId(): String = _wxAppId
    open fun umengKey(): Pair<String, String> = Pair(_umengId, _umengSecret)

    //ext
    private var _ext:String?
    open fun ext(): String? = _ext
    fun setExt(ext:String?) {
        _ext = ext
        // A null ext is stored as "unknow", the same fallback initData uses; construction defaults
        // to an empty string instead.
        MMKVUtils.put("user_ext",ext ?: "unknow")
    }

    //user
    private var _userId:String
    private var _token:String
    private var _interimToken:String
    private var _wxAppId:String
    private var _onKeyId:String
    private var _umengId:String
    private var _umengSecret:String
    private var _oaid:String

    /**
     * Reading MMKVUtils here triggers its MMKV initialization. The interim token is not loaded
     * here and stays empty until initData or setInterimToken runs.
     */
    init {
        _userId = MMKVUtils.string("user_userId","")
        _token = MMKVUtils.string("user_token","")
        _interimToken = ""
        _wxAppId = MMKVUtils.string("user_wx_appid","")
        _onKeyId = MMKVUtils.string("user_onkey_appid","")
        _umengId = MMKVUtils.string("user_umeng_key","")
        _umengSecret = MMKVUtils.string("user_umeng_secret","")
        _oaid = MMKVUtils.string("user_oaid","")
        _ext = MMKVUtils.string("user_ext","")
    }

    /**
     * StringUtils.isSpace treats null, empty and whitespace-only text as blank, so a token of
     * spaces counts as logged out.
     */
    open fun isLogin(): Boolean = !StringUtils.isSpace(_token)

    open fun token(): String = _token
    open fun interimToken(): String = _interimToken
    open fun userId(): String? = _userId

    open fun setInterimToken(token: String) {
        _interimToken = token
        MMKVUtils.put("interim_token",token)
    }

    fun setTokenAndUserId(token: String, userId: String) {
        _token = token
        _userId = userId
        MMKVUtils.put("user_token",token)
        MMKVUtils.put("user_userId",userId)
    }

    fun setUserId(userId: String) {
        _userId = userId
        MMKVUtils.put("user_userId",userId)
    }

    open fun initData() {
        _token = MMKVUtils.string("user_token","")

        // With no token, only the interim token is reloaded and the user ID keeps its previous
        // value; with a token, the stored user ID is reloaded instead.
        if (StringUtils.isSpace(_token)) {
            _interimToken = MMKVUtils.string("interim_token","")
        } else {
            _userId = MMKVUtils.string("user_userId","")
        }

        _wxAppId = MMKVUtils.string("user_wx_appid","")
        _onKeyId = MMKVUtils.string("user_onkey_appid","")
        _umengId = MMKVUtils.string("user_umeng_key","")
        _umengSecret = MMKVUtils.string("user_umeng_secret","")
        _ext = MMKVUtils.string("user_ext","unknow")

    }

    open fun logout() {
        // Clears the fields and writes empty strings before removing the keys, so later reads fall
        // back to their defaults. The interim token is then read back from the store, so a
        // pre-login session survives logout.
        setTokenAndUserId("","")
        MMKVUtils.remove("user_token")
        MMKVUtils.remove("user_userId")
        _interimToken = MMKVUtils.string("interim_token","")
    }

    //umengsetting
    fun setUmengKey(umengId:String,secret:String) {
        _umengId = umengId
        _umengSecret = secret
        MMKVUtils.put("user_umeng_key",umengId)
        MMKVUtils.put("user_umeng_secret",secret)
    }

    fun setWxAppId(wxAppId: String) {
        _wxAppId = wxAppId
        MMKVUtils.put("user_wx_appid",wxAppId)
    }

    fun setOnKeyId(onKeyId: String) {
        _onKeyId = onKeyId
        MMKVUtils.put("user_onkey_appid",onKeyId)
    }

    open fun oneKeyAppId(): String = _onKeyId

    //获取oaid
    open fun oaid(): String = _oaid

    fun setOaid(oaid: String) {
        _oaid = oaid
        MMKVUtils.put("user_oaid",oaid)
    }
}
