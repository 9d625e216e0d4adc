/*
 * Turns permission objects into user-facing text through two static tables: one maps a permission
 * string or group label to a name string resource, the other maps that name resource to a
 * description resource. Both tables are filled once, when the object is first used. Some entries
 * depend on the running SDK level, and callers can add or replace entries later. Single-permission
 * lookups resolve the name id first and reach the description only through it. The list builders
 * drop empty and duplicate text, and the join methods assemble those lists into one string.
 */
package com.weltetra.wslib.permission

import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.annotation.IdRes
import com.weltetra.wslib.R
import com.hjq.permissions.permission.base.IPermission

object PermissionConverter {

    /** 权限对应名称 */
    private val PERMISSION_NAME_MAP: MutableMap<String, Int> = HashMap()

    /** 权限对应描述 */
    private val PERMISSION_DESCRIPTION_MAP: MutableMap<Int, Int> = HashMap()

    /**
     * Runs on first access to the object. It must stay after the two map declarations, because
     * Kotlin runs property initializers and init blocks in source order, and the maps would not
     * yet exist here otherwise.
     */
    init {
        // 存储权限组
        PERMISSION_NAME_MAP["storage_group"] = R.string.common_permission_storage
        // Descriptions are keyed by the name resource id, not by the permission string. Every key
        // that maps to the same name therefore shares one description, and a later write for that
        // id replaces the earlier one.
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_storage] = R.string.common_permission_storage_description
        PERMISSION_NAME_MAP["image_and_video_media_group"] = R.string.common_permission_image_and_video
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_image_and_video] = R.string.common_permission_image_and_video_description
        // Keys mix full permission strings and group labels such as storage_group;
        // getPermissionNickNameStringId matches both the permission name and the value of f()
        // against this one map.
        PERMISSION_NAME_MAP["android.permission.READ_MEDIA_AUDIO"] = R.string.common_permission_music_and_audio
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_music_and_audio] = R.string.common_permission_music_and_audio_description

        // 相机权限
        PERMISSION_NAME_MAP["android.permission.CAMERA"] = R.string.common_permission_camera
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_camera] = R.string.common_permission_camera_description

        // 录音权限
        PERMISSION_NAME_MAP["android.permission.RECORD_AUDIO"] = R.string.common_permission_microphone
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_microphone] = R.string.common_permission_microphone_description

        // 位置权限组
        PERMISSION_NAME_MAP["location_group"] = R.string.common_permission_location
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSION_DESCRIPTION_MAP[R.string.common_permission_location] = R.string.common_permission_location_description
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PERMISSION_DESCRIPTION_MAP[R.string.common_permission_location] = R.string.common_permission_location_description
        } else {
            PERMISSION_DESCRIPTION_MAP[R.string.common_permission_location] = R.string.common_permission_location_description
        }

        // 后台定为权限
        PERMISSION_NAME_MAP["android.permission.ACCESS_BACKGROUND_LOCATION"] = R.string.common_permission_location_background
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_location_background] = R.string.common_permission_location_background_description

        // 所有文件管理权限
        PERMISSION_NAME_MAP["android.permission.MANAGE_EXTERNAL_STORAGE"] = R.string.common_permission_all_file_access
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_all_file_access] = R.string.common_permission_all_file_access_description

        // 通知栏权限
        PERMISSION_NAME_MAP["android.permission.NOTIFICATION_SERVICE"] = R.string.common_permission_allow_notifications
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_allow_notifications] = R.string.common_permission_allow_notifications_description

        // 发送通知权限
        PERMISSION_NAME_MAP["android.permission.POST_NOTIFICATIONS"] = R.string.common_permission_post_notifications
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_post_notifications] = R.string.common_permission_post_notifications_description

        // Runs after the common entries. The two sets use different name ids, so the order between
        // them changes no description.
        initInfrequentlyUsedPermissions()
    }

    /**
     * 添加用于的权限说明
     *
     * @param key 权限名
     * @param name 权限昵称资源Id
     * @param value 权限描述资源Id
     */
    fun addUsedPermissions(key: String, name: Int, value: Int) {
        // Replaces any existing entry for key. Because the description is stored under the name
        // id, reusing an existing id also changes the text for every other key with that id:
        // addUsedPermissions("x", R.string.common_permission_camera, d) makes CAMERA show
        // description d too.
        PERMISSION_NAME_MAP[key] = name
        PERMISSION_DESCRIPTION_MAP[name] = value
    }

    /**
     * 初始化不常用权限
     */
    private fun initInfrequentlyUsedPermissions() {
        // 附近设备权限组
        PERMISSION_NAME_MAP["nearby_devices_group"] = R.string.common_permission_nearby_devices
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSION_DESCRIPTION_MAP[R.string.common_permission_nearby_devices] = R.string.common_permission_nearby_devices_description
        } else {
            PERMISSION_DESCRIPTION_MAP[R.string.common_permission_nearby_devices] = R.string.common_permission_nearby_devices_description
        }

        // Android 16 支持了健康数据
        val bodySensors = (if (Build.VERSION.SDK_INT >= 36 /* BAKLAVA */)
            R.string.common_permission_health_data
        else R.string.common_permission_body_sensors)
        // On SDK 36 and above, this group takes the same name id, common_permission_health_data,
        // that health_group uses below.
        PERMISSION_NAME_MAP["sensors_group"] = bodySensors
        // Order matters here. On SDK 36 and above, the health_group entry below writes to the same
        // id afterwards, so sensors_group ends up showing the health data description. Below 36,
        // the id is body_sensors and this description stays.
        PERMISSION_DESCRIPTION_MAP[bodySensors] = R.string.common_permission_body_sensors_description

        // 在后台获取传感器数据
        val bodySensorsBackground = (if (Build.VERSION.SDK_INT >= 36 /* BAKLAVA */)
            R.string.common_permission_health_data_background
        else R.string.common_permission_body_sensors_background)
        // This follows the same pattern as sensors_group. On SDK 36 and above, this id equals
        // common_permission_health_data_background.
        PERMISSION_NAME_MAP["android.permission.BODY_SENSORS_BACKGROUND"] = bodySensorsBackground
        // On SDK 36 and above, the READ_HEALTH_DATA_IN_BACKGROUND entry below overwrites this
        // description with its own, because both keys share the name id.
        PERMISSION_DESCRIPTION_MAP[bodySensorsBackground] = R.string.common_permission_body_sensors_background_description

        // 健康数据权限组
        PERMISSION_NAME_MAP["health_group"] = R.string.common_permission_health_data
        // This write must stay after the sensors_group one, since on SDK 36 and above it is the
        // value left under the shared id.
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_health_data] = R.string.common_permission_health_data_description

        // 动态后台读取健康数据
        PERMISSION_NAME_MAP["android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND"] = R.string.common_permission_health_data_background
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_health_data_background] =
            R.string.common_permission_health_data_background_description

        // 读取过去的健康数据
        PERMISSION_NAME_MAP["android.permission.health.READ_HEALTH_DATA_HISTORY"] = R.string.common_permission_health_data_past
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_health_data_past] = R.string.common_permission_health_data_past_description

        // 通话记录权限组
        PERMISSION_NAME_MAP["call_log_group"] = R.string.common_permission_call_logs
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_call_logs] = R.string.common_permission_call_logs_description

        // 电话权限组
        PERMISSION_NAME_MAP["phone_group"] = R.string.common_permission_phone
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PERMISSION_DESCRIPTION_MAP[R.string.common_permission_phone] = R.string.common_permission_phone_description
        } else {
            PERMISSION_DESCRIPTION_MAP[R.string.common_permission_phone] = R.string.common_permission_phone_description
        }

        // 通讯录权限组
        PERMISSION_NAME_MAP["contacts_group"] = R.string.common_permission_contacts
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_contacts] = R.string.common_permission_contacts_description

        // 日历权限组
        PERMISSION_NAME_MAP["calendar_group"] = R.string.common_permission_calendar
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_calendar] = R.string.common_permission_calendar_description

        // 活动识别权限
        val activityRecognition = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            R.string.common_permission_activity_recognition_api30
        else R.string.common_permission_activity_recognition_api29)
        // The name id depends on whether the device is at SDK 30 (R) or higher, but both ids lead
        // to the same description.
        PERMISSION_NAME_MAP["android.permission.ACTIVITY_RECOGNITION"] = activityRecognition
        PERMISSION_DESCRIPTION_MAP[activityRecognition] = R.string.common_permission_activity_recognition_description

        // 读取照片中的位置信息
        PERMISSION_NAME_MAP["android.permission.ACCESS_MEDIA_LOCATION"] = R.string.common_permission_access_media_location_information
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_access_media_location_information] =
            R.string.common_permission_access_media_location_information_description

        // 短信权限组
        PERMISSION_NAME_MAP["sms_group"] = R.string.common_permission_sms
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_sms] = R.string.common_permission_sms_description

        /*
            特殊权限组
         */

        // 应用列表权限
        PERMISSION_NAME_MAP["com.android.permission.GET_INSTALLED_APPS"] = R.string.common_permission_get_installed_apps
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_get_installed_apps] = R.string.common_permission_get_installed_apps_description

        // 安装应用权限
        PERMISSION_NAME_MAP["android.permission.REQUEST_INSTALL_PACKAGES"] = R.string.common_permission_install_unknown_apps
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_install_unknown_apps] = R.string.common_permission_install_unknown_apps_description

        // 悬浮窗权限
        PERMISSION_NAME_MAP["android.permission.SYSTEM_ALERT_WINDOW"] = R.string.common_permission_display_over_other_apps
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_display_over_other_apps] = R.string.common_permission_display_over_other_apps_description

        // 系统设置权限
        PERMISSION_NAME_MAP["android.permission.WRITE_SETTINGS"] = R.string.common_permission_modify_system_settings
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_modify_system_settings] = R.string.common_permission_modify_system_settings_description

        // 通知使用权
        PERMISSION_NAME_MAP["android.permission.BIND_NOTIFICATION_LISTENER_SERVICE"] = R.string.common_permission_allow_notifications_access
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_allow_notifications_access] = R.string.common_permission_allow_notifications_access_description

        // 查看使用情况权限
        PERMISSION_NAME_MAP["android.permission.PACKAGE_USAGE_STATS"] = R.string.common_permission_apps_with_usage_access
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_apps_with_usage_access] = R.string.common_permission_apps_with_usage_access_description

        // 闹钟和提醒
        PERMISSION_NAME_MAP["android.permission.SCHEDULE_EXACT_ALARM"] = R.string.common_permission_alarms_reminders
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_alarms_reminders] = R.string.common_permission_alarms_reminders_description

        // 免打扰权限
        PERMISSION_NAME_MAP["android.permission.ACCESS_NOTIFICATION_POLICY"] = R.string.common_permission_do_not_disturb_access
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_do_not_disturb_access] = R.string.common_permission_do_not_disturb_access_description

        // 忽略电池优化
        PERMISSION_NAME_MAP["android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"] = R.string.common_permission_ignore_battery_optimize
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_ignore_battery_optimize] = R.string.common_permission_ignore_battery_optimize_description

        // VPN 权限
        PERMISSION_NAME_MAP["android.permission.BIND_VPN_SERVICE"] = R.string.common_permission_vpn
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_vpn] = R.string.common_permission_vpn_description

        // 画中画权限
        PERMISSION_NAME_MAP["android.permission.PICTURE_IN_PICTURE"] = R.string.common_permission_picture_in_picture
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_picture_in_picture] = R.string.common_permission_picture_in_picture_description

        // 通知全屏权限
        PERMISSION_NAME_MAP["android.permission.USE_FULL_SCREEN_INTENT"] = R.string.common_permission_full_screen_notifications
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_full_screen_notifications] = R.string.common_permission_full_screen_notifications_description

        // 设备管理权限
        PERMISSION_NAME_MAP["android.permission.BIND_DEVICE_ADMIN"] = R.string.common_permission_device_admin
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_device_admin] = R.string.common_permission_device_admin_description

        // 无障碍服务权限
        PERMISSION_NAME_MAP["android.permission.BIND_ACCESSIBILITY_SERVICE"] = R.string.common_permission_accessibility_service
        PERMISSION_DESCRIPTION_MAP[R.string.common_permission_accessibility_service] = R.string.common_permission_accessibility_service_description
    }

    // 1.获取权限的昵称
    // 2.获取权限昵称对应权限的描述
    fun getDescriptionByPermission(context: Context, permission: IPermission): String {
        // A permission with no resolvable name yields "" even if a description exists for it,
        // since the description is reached only through the name id. Zero counts as missing, just
        // like null.
        val nickNameStringId: Int? = getPermissionNickNameStringId(context, permission)
        return if (nickNameStringId == null || nickNameStringId == 0) {
            ""
        } else {
            val permissionNickName = context.getString(nickNameStringId)
            val permissionDescriptionStringId: Int? = getPermissionDescriptionStringId(nickNameStringId)
            val permissionDescription = if (permissionDescriptionStringId == null || permissionDescriptionStringId == 0) {
                ""
            } else {
                context.getString(permissionDescriptionStringId)
            }
            // The result is the name, then the colon resource, then the description. With no
            // description registered, the text ends right after the colon resource.
            permissionNickName + context.getString(R.string.common_permission_colon) + permissionDescription
        }
    }

    /**
     * Keeps first-seen order and skips empty text and exact repeats. Since the text comes from the
     * name id, a permission and a group keyed to the same id appear once. Each contains check
     * scans the list, so cost grows with the square of its length.
     */
    fun getDescriptionListByPermissions(context: Context, permissions: List<IPermission>): List<String> {
        val permissionText = mutableListOf<String>()
        for (permission in permissions) {
            val description: String = getDescriptionByPermission(context, permission)
            if (TextUtils.isEmpty(description) || permissionText.contains(description)) {
                continue
            }
            permissionText.add(description)
        }
        return permissionText
    }

    /**
     * Joins the deduplicated descriptions with "\n" and no trailing separator; an empty permission
     * list gives "".
     */
    fun getDescriptionsByPermissions(context: Context, permissions: List<IPermission>): String {
        val permissionDescriptionList: List<String> = getDescriptionListByPermissions(context, permissions)
        val permissionText = StringBuilder()
        for (description in permissionDescriptionList) {
            if (TextUtils.isEmpty(description)) {
                continue
            }
            if (permissionText.isEmpty()) {
                permissionText.append(description)
            } else {
                permissionText.append("\n").append(description)
            }
        }
        return permissionText.toString()
    }

    // 获取权限的昵称
    fun getNickNameByPermission(context: Context, permission: IPermission): String {
        // Uses the same lookup as getDescriptionByPermission but returns only the resolved name,
        // or "" when no positive id is found.
        val nickNameStringId: Int? = getPermissionNickNameStringId(context, permission)
        return if (nickNameStringId == null || nickNameStringId == 0) {
            ""
        } else context.getString(nickNameStringId)
    }

    /**
     * When filterHighVersionPermissions is true, a permission is skipped if its b() value exceeds
     * Build.VERSION.SDK_INT. The rest are deduplicated by exact text, in first-seen order. For
     * example, CAMERA given twice yields one camera name.
     */
    fun getNickNameListByPermissions(context: Context, permissions: List<IPermission>, filterHighVersionPermissions: Boolean): List<String> {
        val permissionText = mutableListOf<String>()
        for (permission in permissions) {
            // 过滤高于当前系统版本的权限
            if (filterHighVersionPermissions && permission.b() > Build.VERSION.SDK_INT) {
                continue
            }

            // 获取单个权限的名称
            val nickName: String = getNickNameByPermission(context, permission)

            // 判断名称是否为空或者是否已经添加过
            if (TextUtils.isEmpty(nickName) || permissionText.contains(nickName)) {
                continue
            }
            permissionText.add(nickName)
        }
        return permissionText
    }

    /**
     * The version filter is always on, and names are joined with the comma resource. If nothing
     * remains, this falls back to common_permission_unknown, so the result is never null or empty
     * despite the nullable return type. For example, CAMERA then RECORD_AUDIO gives the camera
     * name, the comma resource and the microphone name.
     */
    fun getNickNamesByPermissions(context: Context, permissions: List<IPermission>): String? {
        val nickNames: List<String> = getNickNameListByPermissions(context, permissions, true)
        val permissionText = StringBuilder()
        for (nickName in nickNames) {
            if (TextUtils.isEmpty(nickName)) {
                continue
            }
            if (permissionText.isEmpty()) {
                permissionText.append(nickName)
            } else {
                permissionText.append(context.getString(R.string.common_permission_comma)).append(nickName)
            }
        }
        if (permissionText.isEmpty()) {
            // 如果没有任何权限文本，那么就改用未知权限代替
            permissionText.append(context.getString(R.string.common_permission_unknown))
        }
        return permissionText.toString()
    }

    /**
     * Returns null for an id that was never registered; callers treat null and 0 alike as no
     * description.
     */
    fun getPermissionDescriptionStringId(@IdRes permissionNickNameStringId: Int): Int? {
        return PERMISSION_DESCRIPTION_MAP[permissionNickNameStringId]
    }

    /**
     * Tries getPermissionName() first, then the value of f(), and counts a hit only when the id is
     * positive. If neither hits, the first lookup's result is returned, which is null or a
     * non-positive value that every caller here treats as no name.
     */
    fun getPermissionNickNameStringId(context: Context, permission: IPermission): Int? {
        val permissionName = permission.getPermissionName()
        val fallbackName = permission.f()
        val permissionNickNameResId = PERMISSION_NAME_MAP[permissionName]

        // 先通过权限名称查找
        if (permissionNickNameResId != null && permissionNickNameResId > 0) {
            return permissionNickNameResId
        }
        // 找不到时再用另一个名称查找
        val fallbackNickNameResId = PERMISSION_NAME_MAP[fallbackName]

        // For example, a permission whose name is absent but whose f() value is location_group
        // resolves to common_permission_location.
        if (fallbackNickNameResId != null && fallbackNickNameResId > 0) {
            return fallbackNickNameResId
        }
        // 如果是其他权限，那么就返回第一次查找的结果
        return permissionNickNameResId
    }

}
