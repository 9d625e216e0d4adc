/*
 * Base app configuration built on NetConfig. Logout clears the user, VIP and login live data,
 * starts a visitor login that stores the returned userId, and posts a logged-out LoginEvent.
 * Subclasses override the font, orientation and toast hooks.
 */
package com.weltetra.wslib

import android.content.pm.ActivityInfo
import android.view.View

import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.net.NetConfig
import com.hjq.toast.config.IToastStyle

abstract class BaseConfig : NetConfig() {
    override fun logout() {
        super.logout()
        userData.postValue(null)
        vipInfo.postValue(null)
        loginInfo.postValue(null)
        LoginUtils.visitorsLogin { success, data ->
            if (success) {
                // If the userId field is missing, an empty string is stored instead.
                setUserId(JUtils.parse(data, String::class.java, "userId") ?: "")
            }
        }
        Bus.post(Bus.LoginEvent(false))
    }

    open fun fontScale(): Float {
        return -1F
    }

    open fun orientation(): Int {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    open fun toastStyle(): IToastStyle<View>? {
        return null
    }

    open fun toastMode(): String {
        return "dark"
    }
}
