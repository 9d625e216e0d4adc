// Small stand-in for the XXPermissions library (com.hjq.permissions), written for this project: only what its code calls.
package com.hjq.permissions;

import android.app.Activity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/** Explains to the user why permissions are asked for; every hook has a do-nothing default. */
public interface OnPermissionDescription {
    /**
     * Called before the system dialog with the permissions not yet granted. Run proceed to ask
     * the system, or cancel to give up (they are then reported as denied). Default: proceed.
     */
    default void beforeRequest(Activity activity, List<IPermission> permissions, Runnable proceed, Runnable cancel) {
        proceed.run();
    }

    /** The system dialog is now shown for these permissions (e.g. show a description popup). */
    default void onRequestShown(Activity activity, List<IPermission> permissions) {}

    /** The system dialog has closed (e.g. hide the description popup). */
    default void onRequestFinished(Activity activity, List<IPermission> permissions) {}
}
