/*
 * Receives the vendor service binder and releases the thread waiting on connectedLatch;
 * AbstractOpenIdProvider sets descriptor and the latch before binding.
 */
package com.zalvetia.sdk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

/**
 * 绑定厂商 Service 服务获取 OAID 的连接
 */
public class OaidServiceConnection implements ServiceConnection {

    public String descriptor;
    public OaidServiceProxy service;
    public IBinder binder;
    public CountDownLatch connectedLatch;


    @Override
    public final void onServiceConnected(ComponentName name, IBinder binderProxy) {
        try {
            // The binder is stored before countDown, so the waiting thread can read it once await
            // returns.
            this.binder = binderProxy;
            this.connectedLatch.countDown();
        } catch (Throwable e) {
            return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.service = null;
        this.binder = null;
    }
}
