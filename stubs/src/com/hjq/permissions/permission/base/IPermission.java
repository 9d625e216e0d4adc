// Small stand-in for the XXPermissions library (com.hjq.permissions), written for this project: only what its code calls.
package com.hjq.permissions.permission.base;

/** One permission the app can ask for. One-letter names are the ones the project's code calls. */
public interface IPermission {
    /** The manifest name, e.g. android.permission.CAMERA. */
    String getPermissionName();

    /** The Android version (API level) the permission came with. */
    int b();

    /** The permission's group name (e.g. "image_and_video_media_group"), or "" when it has none. */
    String f();
}
