// Small stand-in for the XXPermissions library (com.hjq.permissions), written for this project: only what its code calls.
package com.hjq.permissions.permission;

import android.Manifest;
import android.os.Build;

import com.hjq.permissions.permission.base.IPermission;

/** The permissions the project asks for. */
public final class PermissionLists {
    private static final String MEDIA_GROUP = "image_and_video_media_group";
    private static final String STORAGE_GROUP = "storage_group";
    private static final String LOCATION_GROUP = "location_group";

    private static final IPermission READ_MEDIA_IMAGES = new Entry(Manifest.permission.READ_MEDIA_IMAGES, 33, MEDIA_GROUP);
    private static final IPermission READ_MEDIA_VIDEO = new Entry(Manifest.permission.READ_MEDIA_VIDEO, 33, MEDIA_GROUP);
    private static final IPermission READ_MEDIA_AUDIO = new Entry(Manifest.permission.READ_MEDIA_AUDIO, 33, STORAGE_GROUP);
    private static final IPermission READ_MEDIA_VISUAL_USER_SELECTED =
            new Entry(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, 34, MEDIA_GROUP);
    private static final IPermission WRITE_EXTERNAL_STORAGE = new Entry(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4, STORAGE_GROUP);
    private static final IPermission CAMERA = new Entry(Manifest.permission.CAMERA, 1, "");
    private static final IPermission RECORD_AUDIO = new Entry(Manifest.permission.RECORD_AUDIO, 1, "");
    private static final IPermission ACCESS_FINE_LOCATION = new Entry(Manifest.permission.ACCESS_FINE_LOCATION, 1, LOCATION_GROUP);
    private static final IPermission ACCESS_COARSE_LOCATION = new Entry(Manifest.permission.ACCESS_COARSE_LOCATION, 1, LOCATION_GROUP);

    private PermissionLists() {}

    public static IPermission getReadMediaImagesPermission() { return READ_MEDIA_IMAGES; }
    public static IPermission getReadMediaVideoPermission() { return READ_MEDIA_VIDEO; }
    public static IPermission getReadMediaAudioPermission() { return READ_MEDIA_AUDIO; }
    public static IPermission getReadMediaVisualUserSelectedPermission() { return READ_MEDIA_VISUAL_USER_SELECTED; }
    public static IPermission getWriteExternalStoragePermission() { return WRITE_EXTERNAL_STORAGE; }
    public static IPermission getCameraPermission() { return CAMERA; }
    public static IPermission getRecordAudioPermission() { return RECORD_AUDIO; }
    public static IPermission getAccessFineLocationPermission() { return ACCESS_FINE_LOCATION; }
    public static IPermission getAccessCoarseLocationPermission() { return ACCESS_COARSE_LOCATION; }

    /**
     * The runtime permissions to check and request for this permission on the running Android
     * version. Empty means nothing needs asking (it counts as granted): media permissions fall
     * back to READ_EXTERNAL_STORAGE before Android 13, and writing shared storage needs no
     * permission from Android 10 on.
     */
    public static String[] requestNames(IPermission permission) {
        String name = permission.getPermissionName();
        int sdk = Build.VERSION.SDK_INT;
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(name)) {
            return sdk >= 29 ? new String[0] : new String[]{name};
        }
        if (Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED.equals(name)) {
            if (sdk >= 34) return new String[]{name};
            return sdk >= 33 ? new String[0] : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        if (name.startsWith("android.permission.READ_MEDIA_") && sdk < 33) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{name};
    }

    private static final class Entry implements IPermission {
        private final String name;
        private final int fromVersion;
        private final String group;

        Entry(String name, int fromVersion, String group) {
            this.name = name;
            this.fromVersion = fromVersion;
            this.group = group;
        }

        @Override public String getPermissionName() { return name; }
        @Override public int b() { return fromVersion; }
        @Override public String f() { return group; }
        @Override public String toString() { return name; }
    }
}
