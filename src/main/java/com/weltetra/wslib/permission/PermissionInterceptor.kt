/*
 * Takes over the permission library's result step. The caller's callback runs first with the
 * granted and denied lists, then a toast appears only when something was denied and an activity is
 * at hand.
 */
package com.weltetra.wslib.permission

import android.app.Activity
import com.weltetra.wslib.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.permission.base.IPermission
import com.hjq.toast.Toaster

/**
 * Hands every result to the caller, then tells the user which permissions were refused
 * (their nicknames from PermissionConverter) and that they can be allowed in Settings.
 */
class PermissionInterceptor : OnPermissionInterceptor {

    override fun onResult(
        activity: Activity?, requestList: List<IPermission>, grantedList: List<IPermission>,
        deniedList: List<IPermission>, callback: OnPermissionCallback
    ) {
        callback.onResult(grantedList, deniedList)
        if (deniedList.isEmpty() || activity == null) return
        // hint_1 when every requested permission was denied, hint_2 when only some were.
        val hint = activity.getString(
            if (deniedList.size == requestList.size) R.string.common_permission_fail_assign_hint_1
            else R.string.common_permission_fail_assign_hint_2
        )
        // The toast reads: the denied nicknames, the colon string, then the hint.
        Toaster.d(PermissionConverter.getNickNamesByPermissions(activity, deniedList) + activity.getString(R.string.common_permission_colon) + hint)
    }
}
