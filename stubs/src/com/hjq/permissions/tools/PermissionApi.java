// Small stand-in for the XXPermissions library (com.hjq.permissions), written for this project: only what its code calls.
package com.hjq.permissions.tools;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public final class PermissionApi {
    private PermissionApi() {}

    /** Whether every one of the permissions is granted. */
    public static boolean a(Context context, List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            if (!isGranted(context, permission)) return false;
        }
        return true;
    }

    /** Whether one permission is granted (checked through ContextCompat.checkSelfPermission). */
    public static boolean isGranted(Context context, IPermission permission) {
        for (String name : PermissionLists.requestNames(permission)) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
