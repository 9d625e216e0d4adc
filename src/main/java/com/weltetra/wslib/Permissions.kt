/*
 * Wraps two runtime-permission libraries behind one object. The deprecated path uses
 * PermissionUtils, rewrites Android 13 media permissions into the storage group on older releases,
 * and shows confirmation popups through Alert, with text built by deniedAlert. The XXPermissions
 * extension helpers turn manifest strings into IPermission objects and split the result callback.
 * Builders from get are chained with permissionArrays or permissions and finish with req, which
 * calls request, so req comes last.
 */
package com.weltetra.wslib

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import com.weltetra.wslib.permission.PermissionDescription
import com.weltetra.wslib.permission.PermissionInterceptor
import com.weltetra.wslib.ui.popup.Alert
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.lxj.xpopup.XPopup

object Permissions {

    /**
     * Requests the given permissions through PermissionUtils and passes the library's all-granted
     * flag and its granted, permanently denied and denied lists to callback. With alert set, a
     * denial shows a popup that can re-request. A non-blank explain shows a popup before the first
     * request. Declining either popup also calls callback with false and three empty lists.
     */
    @SuppressLint("CheckResult")
    @Deprecated(
        "Use the permission function with named parameters(permissions=[],checkStorageNew=false)",
        ReplaceWith("permission(permissions =  permissions,alert, explain, callback)")
    )
    fun permission(
        alert: Boolean = false,
        explain: String? = null,
        callback: (granted: Boolean, hasAll: List<String>, soAll: List<String>, no: List<String>) -> Unit,
        vararg permissions: String
    ) {
        // Starts as the caller's vararg array and is replaced only by the rewritten list below.
        // The popup text still uses the original permissions.
        var requestPermissions = permissions

        //android13兼容处理
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && (
                    requestPermissions.contains(Manifest.permission.READ_MEDIA_IMAGES)
                            || requestPermissions.contains(Manifest.permission.READ_MEDIA_VIDEO)
                            || requestPermissions.contains(Manifest.permission.READ_MEDIA_AUDIO)
                    )
        ) {
            // Before Android 13 the READ_MEDIA_* permissions do not exist, so each becomes the
            // STORAGE group and other entries keep their order. Example on API 30: CAMERA,
            // READ_MEDIA_IMAGES, READ_MEDIA_VIDEO becomes CAMERA, STORAGE.
            val list = mutableListOf<String>()
            for (permission in requestPermissions) {
                val realPermission =
                    when (permission) {
                        Manifest.permission.READ_MEDIA_IMAGES -> {
                            // continue skips the append entirely, so once STORAGE is in the list,
                            // later media entries add nothing.
                            if (list.contains(PermissionConstants.STORAGE)) {
                                continue
                            }

                            PermissionConstants.STORAGE
                        }

                        Manifest.permission.READ_MEDIA_VIDEO -> {
                            if (list.contains(PermissionConstants.STORAGE)) {
                                continue
                            }

                            PermissionConstants.STORAGE
                        }

                        Manifest.permission.READ_MEDIA_AUDIO -> {
                            if (list.contains(PermissionConstants.STORAGE)) {
                                continue
                            }

                            PermissionConstants.STORAGE
                        }

                        else -> {
                            permission
                        }
                    }

                list += realPermission
            }

            // Only this branch changes the array; on Android 13 and later the caller's list is
            // passed through as given.
            requestPermissions = list.toTypedArray()
        }

        PermissionUtils.permission(*requestPermissions).also {
            if (alert) {
                // The popup names the denied groups from deniedAlert and disables back press and
                // outside taps, so the user must pick a button.
                it.rationale { _, shouldRequest ->
                    Alert.create(
                        ActivityUtils.getTopActivity(),
                        "权限提示",
                        deniedAlert(*permissions) + ",为了功能正常使用是否重新获取？",
                        { builder: XPopup.Builder ->
                            builder.dismissOnBackPressed(false)
                            builder.dismissOnTouchOutside(false)
                            builder.isRequestFocus(false)
                        }
                    ) { index ->
                        if (index == 0) {
                            // Button index 0 abandons the retry and reports a plain failure; any
                            // other index asks again.
                            shouldRequest.again(false)
                            callback(false, emptyList(), emptyList(), emptyList())
                        } else {
                            shouldRequest.again(true)
                        }
                    }.show()
                }
            }
            // Skipped when explain is null, empty or only whitespace, so no pre-request popup
            // appears.
            if (!StringUtils.isSpace(explain)) {
                it.explain { _, _, shouldRequest ->
                    Alert.create(
                        ActivityUtils.getTopActivity(),
                        "权限提示",
                        explain ?: "",
                        { builder: XPopup.Builder ->
                            builder.dismissOnBackPressed(false)
                            builder.dismissOnTouchOutside(false)
                            builder.isRequestFocus(false)
                        }
                    ) { index ->
                        if (index == 0) {
                            // Index 0 cancels before the request starts and reports failure; other
                            // indexes let it proceed.
                            shouldRequest.start(false)
                            callback(false, emptyList(), emptyList(), emptyList())
                        } else {
                            shouldRequest.start(true)
                        }
                    }.show()
                }
            }
            // Adapts the caller's lambda to SingleCallback and passes the four library values
            // straight through.
            it.callback(PermissionUtils.SingleCallback { isAllGranted, granted, deniedForever, denied ->
                callback(isAllGranted, granted, deniedForever, denied)
            })
            // Comes after the hooks because it starts the request they configure.
            it.request()
        }
    }

    /**
     * 拼接被拒绝权限的提示文案
     */
    private fun deniedAlert(vararg permissions: String): String {
        // Builds one sentence from a fixed prefix, one label per recognised permission or group,
        // and a fixed suffix added on return. Single manifest names and PermissionConstants groups
        // share labels; for example, CAMERA and PermissionConstants.CAMERA both add the camera
        // label.
        var text = "您已拒绝"
        permissions.forEachIndexed { index, permission ->
            when (permission) {
                PermissionConstants.LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION -> {
                    text += "位置信息"
                }

                PermissionConstants.SENSORS, Manifest.permission.BODY_SENSORS -> {
                    text += "传感器"
                }

                PermissionConstants.STORAGE -> {
                    text += "存储"
                }

                PermissionConstants.SMS -> {
                    text += "短信"
                }

                PermissionConstants.PHONE -> {
                    text += "本机电话信息"
                }

                // The three media permissions share one label, which is added at most once.
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO,
                -> {
                    if (!text.contains("媒体存储"))
                        text += "媒体存储"
                    else
                        // 已包含媒体存储时不再追加分隔符
                        return@forEachIndexed
                }

                PermissionConstants.CONTACTS -> {
                    text += "通讯录"
                }

                Manifest.permission.CAMERA, PermissionConstants.CAMERA -> {
                    text += "相机"
                }

                PermissionConstants.CALENDAR -> {
                    text += "日历"
                }

                PermissionConstants.MICROPHONE, Manifest.permission.RECORD_AUDIO -> {
                    text += "麦克风"
                }

                else -> {}
            }

            // A separator follows every index but the last, including unrecognised permissions
            // that added no label. Only the early return for a repeated media label skips it.
            // Example: CAMERA, RECORD_AUDIO gives prefix, camera, separator, microphone, suffix.
            if (index < (permissions.size - 1))
                text += "、"
        }

        return "$text" + "权限"
    }

    /**
     * Adds each IPermission to this builder in order and returns the same instance for chaining.
     */
    @SuppressLint("CheckResult")
    fun XXPermissions.permissions(
        vararg permissions: IPermission
    ): XXPermissions = also {
        for (permission in permissions) {
            it.permission(permission)
        }
    }

    /**
     * Maps manifest strings onto XXPermissions objects for this builder. Strings not matched in
     * the when are dropped without notice.
     */
    @SuppressLint("CheckResult")
    fun XXPermissions.permissionArrays(
        arrays: Array<String>
    ): XXPermissions = also {
        // Set by the first READ or WRITE_EXTERNAL_STORAGE entry, so the media trio is added once.
        // Example: READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA adds images, video,
        // user-selected visual media, then camera.
        var isStorage = false
        arrays.forEach { item ->
            when (item) {
                Manifest.permission.READ_MEDIA_VIDEO -> {
                    it.permission(PermissionLists.getReadMediaVideoPermission())
                }
                Manifest.permission.READ_MEDIA_IMAGES -> {
                    it.permission(PermissionLists.getReadMediaImagesPermission())
                }
                Manifest.permission.READ_MEDIA_AUDIO -> {
                    it.permission(PermissionLists.getReadMediaAudioPermission())
                }
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED -> {
                    it.permission(PermissionLists.getReadMediaVisualUserSelectedPermission())
                }
                Manifest.permission.READ_EXTERNAL_STORAGE -> {
                    if (!isStorage) {
                        isStorage = true
                        it.permission(PermissionLists.getReadMediaImagesPermission())
                        it.permission(PermissionLists.getReadMediaVideoPermission())
                        it.permission(PermissionLists.getReadMediaVisualUserSelectedPermission())
                    }
                }
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    if (!isStorage) {
                        isStorage = true
                        it.permission(PermissionLists.getReadMediaImagesPermission())
                        it.permission(PermissionLists.getReadMediaVideoPermission())
                        it.permission(PermissionLists.getReadMediaVisualUserSelectedPermission())
                    }
                }
                Manifest.permission.CAMERA -> {
                    it.permission(PermissionLists.getCameraPermission())
                }

                else -> {}
            }
        }
    }

    /**
     * grantedList and deniedList run on every result, even with empty lists. allGranted runs after
     * them only when nothing was denied.
     */
    @SuppressLint("CheckResult")
    fun XXPermissions.req(
        grantedList: (List<IPermission>) -> Unit = {},
        deniedList: (List<IPermission>) -> Unit = {},
        allGranted: () -> Unit
    ) {
        request { granted, denied ->
            grantedList(granted)
            deniedList(denied)
            if (denied.isEmpty()) {
                allGranted()
            }
        }
    }

    /**
     * Each call builds a new XXPermissions bound to the context, with fresh PermissionInterceptor
     * and PermissionDescription instances.
     */
    fun get(context: Context): XXPermissions {
        return XXPermissions.with(context).also {
            it.interceptor(PermissionInterceptor())
            it.description(PermissionDescription())
        }
    }

    /**
     * Same setup as the Context overload, bound to a fragment.
     */
    fun get(frag: Fragment): XXPermissions {
        return XXPermissions.with(frag).also {
            it.interceptor(PermissionInterceptor())
            it.description(PermissionDescription())
        }
    }

    private fun permission() {

        XXPermissions.with(ActivityUtils.getTopActivity())
            .permission(PermissionLists.getReadMediaImagesPermission())
            .permission(PermissionLists.getReadMediaVideoPermission())
            .permission(PermissionLists.getReadMediaAudioPermission())
            .permission(PermissionLists.getReadMediaVisualUserSelectedPermission())
            .permission(PermissionLists.getWriteExternalStoragePermission())
            .interceptor(PermissionInterceptor())
            .description(PermissionDescription())
            .request { _, _ -> }
    }

}
