// Small stand-in for the XXPermissions library (com.hjq.permissions), written for this project: only what its code calls.
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/** Receives the outcome of a request: what is granted and what is denied (Kotlin: request { granted, denied -> }). */
public interface OnPermissionCallback {
    void onResult(List<IPermission> grantedList, List<IPermission> deniedList);
}
