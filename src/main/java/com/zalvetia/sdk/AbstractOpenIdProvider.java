/*
 * Reads a device identifier from a vendor service through a bound AIDL interface. Callers use
 * isInstalled first, then bindOaidService, then getOaid. bindOaidService binds, waits on the
 * shared latch until OaidServiceConnection receives the binder, and wraps the binder in an
 * OaidServiceProxy. getOaid calls that proxy with this app's package name and signature hash. The
 * identifier, the install flags and the latch are static, so every instance in the process shares
 * them.
 */
package com.zalvetia.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;

/**
 * @desc   获取设备的OAID标识，有些会用到 AIDL 获取 OAID
 */
public abstract class AbstractOpenIdProvider implements OaidProvider {

    /**
     * 本应用签名的 SHA1 摘要
     */
    public String signatureHash;

    /**
     * 本应用包名
     */
    public String localPackageName;

    /**
     * 厂商标识 OAID
     */
    public static String mOaID;

    /**
     * 是否已检查过厂商服务是否安装，以及检查结果
     */
    public static boolean isIntegrated;
    /**
     * isIntegrated records that a cached install answer exists, and isCatched holds that answer;
     * while isIntegrated is set, isInstalled returns the answer without asking the package manager
     * again.
     */
    public static boolean isCatched;

    /**
     * 代理连接
     */
    public OaidServiceConnection proxyConnection;

    /**
     * 连接锁
     */
    public static final CountDownLatch mCountDownLatch = new CountDownLatch(1);


    /**
     * 厂商服务包名
     */
    public final String packageName;

    /**
     * 厂商Service全限定类名
     */
    public final String serviceClassName;

    /**
     * 厂商Service绑定Action
     */
    public final String action;

    /**
     * AIDL接口描述
     */
    public final String interfaceDescriptor;

    /**
     * An empty or null service class or action is left out of the bind intent; an empty package
     * name makes both isInstalled and bindOaidService return false.
     */
    public AbstractOpenIdProvider(String mPackageName, String mServiceClassName, String mAction, String mIDDescriptor) {
        this.packageName = mPackageName;
        this.serviceClassName = mServiceClassName;
        this.action = mAction;
        this.interfaceDescriptor = mIDDescriptor;
    }

    @Override
    public boolean isInstalled(Context context) {
        if (isIntegrated) {
            return isCatched;
        }
        if (context != null && !TextUtils.isEmpty(this.packageName)) {
            try {
                // A missing package makes this call throw; the catch returns false without
                // caching, so the next call checks again.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(this.packageName, 0);
                // From API 28 the answer is returned here directly and the static flags stay
                // unset, while earlier versions cache it; a version code of 0 counts as not
                // installed.
                if (Build.VERSION.SDK_INT >= 28) {
                    return packageInfo != null && packageInfo.getLongVersionCode() >= 1L;
                }
                isCatched = packageInfo != null && packageInfo.versionCode >= 1;
            } catch (Throwable e) {
                return false;
            }
        } else {
            isCatched = false;
        }

        isIntegrated = true;
        return isCatched;
    }

    @Override
    public boolean bindOaidService(Context context) {
        // The connection is created once per instance and given the descriptor and the shared
        // latch, so later calls reuse it.
        if (context != null && !TextUtils.isEmpty(this.packageName)) {
            if (this.proxyConnection == null) {
                OaidServiceConnection connection = new OaidServiceConnection();
                connection.descriptor = this.interfaceDescriptor;
                connection.connectedLatch = mCountDownLatch;
                this.proxyConnection = connection;
            }

            Intent intent = new Intent();
            // A class name gives an explicit component; without one, the intent is only limited to
            // the vendor package and is resolved by the optional action.
            if (TextUtils.isEmpty(this.serviceClassName)) {
                intent.setPackage(this.packageName);
            } else {
                intent.setComponent(new ComponentName(this.packageName, this.serviceClassName));
            }

            if (!TextUtils.isEmpty(this.action)) {
                intent.setAction(this.action);
            }

            OaidServiceConnection proxyConnection = this.proxyConnection;
            // A proxy from an earlier bind is reused without binding again; onServiceDisconnected
            // clears it, so the next call rebinds.
            if (proxyConnection.service != null) {
                return true;
            } else {
                try {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        return false;
                    }
                    boolean bound = context.bindService(intent, this.proxyConnection, Context.BIND_AUTO_CREATE);
                    if (!bound) {
                        return false;
                    }
                    // 等待 onServiceConnected 回调
                    proxyConnection.connectedLatch.await();
                    // The wait above has no timeout and connection callbacks arrive on the main
                    // thread, so binding is not attempted from the main thread.
                    IBinder binder = proxyConnection.binder;
                    String descriptor = proxyConnection.descriptor;
                    OaidServiceProxy service;
                    // A null binder leaves service null, yet bound is still returned as true;
                    // getOaid then skips the query.
                    if (binder == null) {
                        service = null;
                    } else {
                        // queryLocalInterface yields an object only when the service runs in this
                        // process under this descriptor; otherwise the raw binder and the
                        // descriptor are wrapped in a new OaidServiceProxy.
                        IInterface localInterface = binder.queryLocalInterface(descriptor);
                        if (localInterface instanceof OaidServiceProxy) {
                            service = (OaidServiceProxy) localInterface;
                        } else {
                            service = new OaidServiceProxy();
                            service.remote = binder;
                            service.descriptor = descriptor;
                        }
                    }

                    proxyConnection.service = service;
                    return bound;
                } catch (Throwable e) {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public final String getOaid(Context context) {
        // The service is queried only while the static identifier is empty and a proxy exists, so
        // after one success every instance returns the cached value.
        if (TextUtils.isEmpty(mOaID) && this.proxyConnection != null) {
            OaidServiceConnection proxyConnection = this.proxyConnection;
            if (proxyConnection.service != null) {
                try {
                    if (TextUtils.isEmpty(this.localPackageName)) {
                        this.localPackageName = DeviceInfo2.getInstance().getPackageName(context);
                    }

                    OaidServiceProxy service = proxyConnection.service;
                    String packageName = this.localPackageName;
                    String signatureHash = this.getSignatureHash(context);
                    String oaid = service.getOpenId(packageName, signatureHash);
                    mOaID = oaid;
                    // The connection is released only after a non-empty result; on an empty one it
                    // stays bound for another try. Any exception is swallowed, and the earlier
                    // cached value is returned.
                    if (!TextUtils.isEmpty(mOaID)) {
                        context.unbindService(this.proxyConnection);
                    }
                } catch (Throwable ignore) {
                }
            }
        }

        return mOaID;
    }


    /**
     * 获取本应用签名的 SHA1 摘要（十六进制）
     */
    public final String getSignatureHash(Context context) {
        // The hash is computed once per instance; on any failure the field stays empty, and the
        // next call tries again.
        if (TextUtils.isEmpty(this.signatureHash)) {
            try {
                if (TextUtils.isEmpty(this.localPackageName)) {
                    this.localPackageName = DeviceInfo2.getInstance().getPackageName(context);
                }
                String packageName = this.localPackageName;
                PackageManager packageManager = context.getPackageManager();
                // Only the first signature is hashed.
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                Signature[] signatures = packageInfo.signatures;
                if (signatures != null && signatures.length > 0) {
                    Signature signature = signatures[0];
                    byte[] signatureBytes = signature.toByteArray();
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                    byte[] digest = messageDigest.digest(signatureBytes);
                    StringBuilder builder = new StringBuilder();
                    byte[] bytes = digest;
                    int length = digest.length;

                    for (int index = 0; index < length; ++index) {
                        int value = bytes[index];
                        // OR-ing 256 forces three hex digits, so substring(1, 3) keeps exactly
                        // two: byte -1 gives 0x1FF, "1ff", then "ff"; byte 10 gives 0x10A, "10a",
                        // then "0a". A 20-byte SHA1 digest becomes 40 hex characters.
                        String hex = Integer.toHexString(value & 255 | 256).substring(1, 3);
                        builder.append(hex);
                    }

                    this.signatureHash = builder.toString();
                }
            } catch (Throwable ignore) {
            }
        }

        return this.signatureHash;
    }

}
