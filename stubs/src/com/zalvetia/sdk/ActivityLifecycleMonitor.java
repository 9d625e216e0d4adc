// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/** Tells when the app goes to the background (no activity started any more). */
public class ActivityLifecycleMonitor {
    private static volatile ActivityLifecycleMonitor instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean registered;
    private volatile boolean background;

    public static ActivityLifecycleMonitor getInstance() {
        if (instance == null) {
            synchronized (ActivityLifecycleMonitor.class) {
                if (instance == null) {
                    instance = new ActivityLifecycleMonitor();
                }
            }
        }
        return instance;
    }

    public synchronized void register(Application application) {
        if (registered) {
            return;
        }
        Callbacks callbacks = new Callbacks();
        callbacks.outer = this;
        application.registerActivityLifecycleCallbacks(callbacks);
        registered = true;
    }

    public boolean isBackground() {
        return background;
    }

    public void enterBackground() {
        background = true;
    }

    /** Counts started activities; when none is left, EnterBackgroundTask runs. */
    public static class Callbacks implements Application.ActivityLifecycleCallbacks {
        public ActivityLifecycleMonitor outer;
        private int started;

        @Override
        public void onActivityStarted(Activity activity) {
            started++;
            outer.background = false;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started--;
            if (started <= 0) {
                started = 0;
                outer.handler.post(new EnterBackgroundTask(this));
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
