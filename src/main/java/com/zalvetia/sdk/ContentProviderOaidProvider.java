/*
 * Reads the device identifier from a content provider named by authority and path, with no service
 * to bind. isInstalled resolves the authority once per instance, and bindOaidService always
 * succeeds. getOaid queries the provider and keeps the first row's value column in a static cache
 * that all subclasses share.
 */
package com.zalvetia.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

/**
 * @desc   通过读取设备 ContentProvider 根据特定的 Uri 来获取OAID
 */
public abstract class ContentProviderOaidProvider implements OaidProvider {

    /**
     * ContentProvider 的 authority
     */
    public final String authority;

    /**
     * ContentProvider 特定路径
     */
    public final String path;


    /**
     * 用以判断是否检测过
     */
    public boolean checked = false;

    /**
     * ContentProvider 是否可用
     */
    public static boolean providerAvailable;

    /**
     * 缓存的 OAID 信息
     */
    public static String cachedValue;

    public ContentProviderOaidProvider(String authority, String path) {
        this.authority = authority;
        this.path = path;
    }


    @Override
    public final boolean isInstalled(Context context) {
        if (checked) {
            return providerAvailable;
        }

        if (context == null) {
            return false;
        }

        try {
            PackageManager pm = context.getPackageManager();
            // A null package manager and an unresolvable authority both count as unavailable, and
            // so does any exception.
            providerAvailable = pm != null &&
                    pm.resolveContentProvider(authority, 0) != null;
        } catch (Throwable t) {
            providerAvailable = false;
        }
        checked = true;
        return providerAvailable;
    }

    @Override
    public final boolean bindOaidService(Context appContext) {
        return true;
    }

    @Override
    public final String getOaid(Context appContext) {
        if (TextUtils.isEmpty(ContentProviderOaidProvider.cachedValue)) {
            try {
                Uri contentUri = Uri.parse("content://" + authority + "/" + path);
                // 查询指定 URI 路径下的内容
                Cursor cursor = appContext.getContentResolver().query(contentUri, null, null, null, null);
                // If the cursor has no rows, reading the column throws and the catch resets
                // cachedValue to null, so the next call queries again.
                if (cursor != null) {
                    // 返回结果集合的第一行，并将 value 字段值返回
                    cursor.moveToFirst();
                    // 获取value值
                    ContentProviderOaidProvider.cachedValue = cursor.getString(cursor.getColumnIndex("value"));
                }
            } catch (Throwable e) {
                ContentProviderOaidProvider.cachedValue = null;
            }
        }
        return ContentProviderOaidProvider.cachedValue;
    }


}
