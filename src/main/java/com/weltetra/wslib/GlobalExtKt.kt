/*
 * Holds the signed-in user's login info, user data and VIP info as process-wide LiveData, kept as
 * JSON in the MMKV store named user. Each holder is created on first access, seeded from its key,
 * then observed forever from the main thread. Setting null deletes the key; any other value is
 * saved.
 */
package com.weltetra.wslib

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import com.weltetra.wslib.net.MMKVUtils

// 用户登录信息
val loginInfo: MutableLiveData<LoginUtils.UserInfo> by lazy { createLoginInfoLiveData() }

// 用户数据
val userData: MutableLiveData<LoginUtils.UserData> by lazy { createUserDataLiveData() }

// 用户VIP信息
val vipInfo: MutableLiveData<LoginUtils.VipInfo> by lazy { createVipInfoLiveData() }

// 创建登录信息
private fun createLoginInfoLiveData(): MutableLiveData<LoginUtils.UserInfo> {
    val data = MutableLiveData<LoginUtils.UserInfo>()
    // setValue must run on the main thread, so the first read of loginInfo, userData or vipInfo
    // has to happen there.
    data.value = MMKVUtils.getJson(MMKVUtils.with("user"), "js_login_info", LoginUtils.UserInfo::class.java)
    // 在主线程监听变化并持久化
    Handler(Looper.getMainLooper()).post {
        data.observeForever {
            saveLoginInfo(it)
        }
    }
    return data
}

// 保存登录信息
private fun saveLoginInfo(data: LoginUtils.UserInfo?) {
    // A null value removes the entry instead of storing JSON null.
    if (data == null) {
        MMKVUtils.with("user").remove("js_login_info")
    } else {
        MMKVUtils.putJson(MMKVUtils.with("user"), "js_login_info", data)
    }
}

// 创建用户数据
private fun createUserDataLiveData(): MutableLiveData<LoginUtils.UserData> {
    val data = MutableLiveData<LoginUtils.UserData>()
    data.value = MMKVUtils.getJson(MMKVUtils.with("user"), "user_data", LoginUtils.UserData::class.java)
    // 在主线程监听变化并持久化
    Handler(Looper.getMainLooper()).post {
        data.observeForever {
            saveUserData(it)
        }
    }
    return data
}

// 保存用户数据
private fun saveUserData(data: LoginUtils.UserData?) {
    if (data == null) {
        MMKVUtils.with("user").remove("user_data")
    } else {
        MMKVUtils.putJson(MMKVUtils.with("user"), "user_data", data)
    }
}

// 创建VIP信息
private fun createVipInfoLiveData(): MutableLiveData<LoginUtils.VipInfo> {
    val data = MutableLiveData<LoginUtils.VipInfo>()
    data.value = MMKVUtils.getJson(MMKVUtils.with("user"), "vip_info", LoginUtils.VipInfo::class.java)
    // 在主线程监听变化并持久化
    Handler(Looper.getMainLooper()).post {
        data.observeForever {
            saveVipInfo(it)
        }
    }
    return data
}

// 保存VIP信息
private fun saveVipInfo(data: LoginUtils.VipInfo?) {
    if (data == null) {
        MMKVUtils.with("user").remove("vip_info")
    } else {
        MMKVUtils.putJson(MMKVUtils.with("user"), "vip_info", data)
    }
}
