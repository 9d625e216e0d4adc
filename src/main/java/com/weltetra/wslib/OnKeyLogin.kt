/*
 * Declares an abstract one-key login provider: subclasses implement SDK initialization, pre-login
 * and showing the login screen, and report results through callbacks. The public flags and
 * preSuccessListener hold state that callers and subclasses share, and OnKeyState names the result
 * codes.
 */
package com.weltetra.wslib

import android.app.Activity

/**
 * 一键登录 -3初始化出错 -2点击返回 -1出错 1为成功
 */
abstract class OnKeyLogin {
    //是否预登录
    var isPreLogin = false

    //预登陆加载完成
    var isLoadPre = false

    var isLoading = false

    /**
     * 当前SDK信息初始化状态
     */
    var isInit = false

    //预登陆加载完成回调
    var preSuccessListener: ((Boolean) -> Unit)? = null

    abstract fun preLogin(activity: Activity, successListener: (Boolean) -> Unit)

    abstract fun onKeyInit(callBack: (Boolean) -> Unit)

    abstract fun showOneKeyLogin(activity: Activity, actionListener: (code: Int, carrier: String, token: String) -> Unit)

    /**
     * 一键登陆的结果
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class OnKeyState {
        companion object {
            const val INITERROR = -3
            const val BACK = -2
            const val ERROR = -1
            const val SUCCESS = 1
        }
    }
}
