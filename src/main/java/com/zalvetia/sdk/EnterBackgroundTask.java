/*
 * Logs the transition, then calls enterBackground on the outer object of the lifecycle callbacks
 * it was given.
 */
package com.zalvetia.sdk;

/**
 * @desc   Activity 的 Lifecycle 回调，用于判断进入后台
 */
public final class EnterBackgroundTask implements Runnable {
    public final ActivityLifecycleMonitor.Callbacks owner;

    public EnterBackgroundTask(ActivityLifecycleMonitor.Callbacks owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SdkLogger.debug("ActivityLifecycleLoginTask", "enterBackground");
        this.owner.outer.enterBackground();
    }
}
