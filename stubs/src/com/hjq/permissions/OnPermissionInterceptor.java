// Small stand-in for the XXPermissions library (com.hjq.permissions), written for this project: only what its code calls.
package com.hjq.permissions;

import android.app.Activity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/** Sees every request's outcome before the caller does; the default hands it straight on. */
public interface OnPermissionInterceptor {
    /**
     * Called once per request with everything asked for and the outcome. An implementation may
     * show its own message (e.g. "go to settings" for the denied ones) and must end with
     * callback.onResult(grantedList, deniedList) to reach the caller.
     */
    default void onResult(Activity activity, List<IPermission> requestList, List<IPermission> grantedList,
                          List<IPermission> deniedList, OnPermissionCallback callback) {
        callback.onResult(grantedList, deniedList);
    }
}
