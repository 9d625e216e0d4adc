// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zalvetia.sdk.listener.InitListener;
import com.zalvetia.sdk.listener.LoginActivityStatusListener;
import com.zalvetia.sdk.listener.OneKeyLoginListener;
import com.zalvetia.sdk.listener.OpenLoginAuthListener;
import com.zalvetia.sdk.tool.LoginUIConfig;
import com.zalvetia.sdk.view.OneKeyLoginActivity;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * One-key login: init checks the device can take part (app id, a ready SIM card of a known
 * operator), openLoginAuth shows OneKeyLoginActivity, and getLoginToken hands the app a login
 * token, made on this device, once the user taps the login button there (at once when no auth page
 * is open). All listeners are called on the main thread.
 */
public class OneKeyLoginManager {
    private static final String TAG = "OneKeyLoginManager";
    private static volatile OneKeyLoginManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private Context appContext;
    private String appId;
    private volatile boolean initialized;
    private int preLoginTimeoutSeconds = 4;

    private LoginUIConfig uiConfig;
    private boolean finishAfterToken;
    private OpenLoginAuthListener openAuthListener;
    /** The auth page was asked for and not closed yet. */
    private boolean authPageOpen;
    private WeakReference<OneKeyLoginActivity> authActivity;
    private LoginActivityStatusListener activityStatusListener;

    private OneKeyLoginListener tokenListener;
    private int tokenTimeoutSeconds;
    /** The login button was tapped before the app asked for the token. */
    private boolean loginClicked;

    public static OneKeyLoginManager getInstance() {
        if (instance == null) {
            synchronized (OneKeyLoginManager.class) {
                if (instance == null) {
                    instance = new OneKeyLoginManager();
                }
            }
        }
        return instance;
    }

    public void setDebug(boolean debug) {
        LogSwitch.debugEnabled = debug;
        LogSwitch.verboseEnabled = debug;
    }

    /** Seconds init may take before it answers with a failure. */
    public void setTimeOutForPreLogin(int seconds) {
        preLoginTimeoutSeconds = seconds;
    }

    public void init(Context context, String appId, InitListener listener) {
        appContext = context.getApplicationContext();
        this.appId = appId;
        if (appContext instanceof Application) {
            ActivityLifecycleMonitor.getInstance().register((Application) appContext);
        }
        final Context ctx = appContext;
        executor.execute(() -> {
            String failure;
            try {
                Future<String> check = executor.submit(() -> checkDevice(ctx));
                failure = preLoginTimeoutSeconds > 0 ? check.get(preLoginTimeoutSeconds, TimeUnit.SECONDS) : check.get();
            } catch (Exception e) {
                failure = "init timeout or error: " + e;
            }
            initialized = failure == null;
            SdkLogger.debug(TAG, "init", initialized, failure);
            final int code = initialized ? ResultCode.CODE_INIT_SUCCESS : ResultCode.CODE_INIT_FAIL;
            final String message = initialized ? "init success" : failure;
            if (listener != null) {
                mainHandler.post(() -> listener.getInitStatus(code, message));
            }
        });
    }

    /** Null when one-key login is possible on this device, else why not. */
    private String checkDevice(Context context) {
        if (TextUtils.isEmpty(appId)) {
            return "no app id";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return "no SIM card ready";
        }
        if (TextUtils.isEmpty(getOperatorType(context))) {
            return "unknown operator";
        }
        return null;
    }

    /**
     * Shows the auth page laid out from config. finishAfterToken: the page closes once the token
     * is handed over.
     */
    public void openLoginAuth(boolean finishAfterToken, LoginUIConfig config, OpenLoginAuthListener listener) {
        if (!initialized || appContext == null) {
            if (listener != null) {
                mainHandler.post(() -> listener.getOpenLoginAuthStatus(ResultCode.CODE_OPEN_AUTH_FAIL, "init not done"));
            }
            return;
        }
        this.uiConfig = config;
        this.finishAfterToken = finishAfterToken;
        this.openAuthListener = listener;
        this.loginClicked = false;
        try {
            Intent intent = new Intent(appContext, OneKeyLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
            authPageOpen = true;
        } catch (Exception e) {
            SdkLogger.warn(TAG, "openLoginAuth", e);
            openAuthListener = null;
            if (listener != null) {
                mainHandler.post(() -> listener.getOpenLoginAuthStatus(ResultCode.CODE_OPEN_AUTH_FAIL, e.toString()));
            }
        }
    }

    /**
     * Hands a login token to listener: when the user taps the login button if the auth page is
     * open, else at once. timeoutSeconds bounds making the token.
     */
    public void getLoginToken(Context context, int timeoutSeconds, OneKeyLoginListener listener) {
        if (!initialized) {
            mainHandler.post(() -> listener.getOneKeyLoginStatus(ResultCode.CODE_TOKEN_NOT_INIT, "init not done", ""));
            return;
        }
        tokenListener = listener;
        tokenTimeoutSeconds = timeoutSeconds;
        if (!authPageOpen || loginClicked) {
            makeToken();
        }
    }

    public void finishAuthActivity() {
        OneKeyLoginActivity activity = authActivity == null ? null : authActivity.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void setLoginActivityStatusListener(LoginActivityStatusListener listener) {
        activityStatusListener = listener;
    }

    /** CMCC, CUCC or CTCC from the SIM card's MCC+MNC; "" when unknown. */
    public String getOperatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        if (operator == null) {
            return "";
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
            case "46013":
                return "CMCC";
            case "46001":
            case "46006":
            case "46009":
                return "CUCC";
            case "46003":
            case "46005":
            case "46011":
            case "46012":
                return "CTCC";
            default:
                return "";
        }
    }

    /** The SIM card's number as 138****1234, or "" when the app may not read it. */
    public String getMaskedNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm == null ? null : tm.getLine1Number();
            if (number == null) {
                return "";
            }
            String digits = number.replaceAll("[^0-9]", "");
            if (digits.length() < 11) {
                return "";
            }
            digits = digits.substring(digits.length() - 11);
            return digits.substring(0, 3) + "****" + digits.substring(7);
        } catch (SecurityException e) {
            return "";
        }
    }

    public LoginUIConfig getUiConfig() {
        return uiConfig;
    }

    /** Called by OneKeyLoginActivity. */
    public void onAuthActivityCreated(OneKeyLoginActivity activity) {
        authActivity = new WeakReference<>(activity);
        if (openAuthListener != null) {
            openAuthListener.getOpenLoginAuthStatus(ResultCode.CODE_OPEN_AUTH_SUCCESS, "auth page shown");
            openAuthListener = null;
        }
        if (activityStatusListener != null) {
            activityStatusListener.onActivityCreated(activity);
        }
    }

    /** Called by OneKeyLoginActivity: a token not handed over by now is cancelled. */
    public void onAuthActivityDestroyed(OneKeyLoginActivity activity) {
        if (authActivity != null && authActivity.get() == activity) {
            authActivity = null;
            authPageOpen = false;
            loginClicked = false;
            OneKeyLoginListener listener = tokenListener;
            tokenListener = null;
            if (listener != null) {
                listener.getOneKeyLoginStatus(ResultCode.CODE_TOKEN_CANCEL, "user left the auth page", getOperatorType(activity));
            }
        }
        if (activityStatusListener != null) {
            activityStatusListener.onActivityDestroyed(activity);
        }
    }

    /** Called by OneKeyLoginActivity when the login button is tapped with the terms agreed. */
    public void onLoginClicked(OneKeyLoginActivity activity) {
        loginClicked = true;
        if (tokenListener != null) {
            makeToken();
        }
    }

    private void makeToken() {
        final OneKeyLoginListener listener = tokenListener;
        final int timeout = tokenTimeoutSeconds;
        final Context ctx = appContext;
        loginClicked = false;
        executor.execute(() -> {
            final String carrier = getOperatorType(ctx);
            String token = null;
            String failure = null;
            try {
                Callable<String> task = () -> newToken(ctx, carrier);
                Future<String> future = executor.submit(task);
                token = timeout > 0 ? future.get(timeout, TimeUnit.SECONDS) : future.get();
            } catch (Exception e) {
                failure = "token timeout or error: " + e;
            }
            final String result = token != null ? token : failure;
            final int code = token != null ? ResultCode.CODE_TOKEN_SUCCESS : ResultCode.CODE_TOKEN_FAIL;
            mainHandler.post(() -> {
                if (tokenListener == listener) {
                    tokenListener = null;
                }
                OneKeyLoginActivity activity = authActivity == null ? null : authActivity.get();
                if (code == ResultCode.CODE_TOKEN_SUCCESS && finishAfterToken) {
                    finishAuthActivity();
                } else if (activity != null) {
                    activity.setLoginEnabled(true);
                }
                listener.getOneKeyLoginStatus(code, result, carrier);
            });
        });
    }

    /** SHA-256 (hex) over the app id, package, operator, time and 16 random bytes. */
    private String newToken(Context context, String carrier) throws Exception {
        byte[] nonce = new byte[16];
        new SecureRandom().nextBytes(nonce);
        String material = appId + ":" + context.getPackageName() + ":" + carrier + ":"
                + System.currentTimeMillis() + ":" + hex(nonce);
        return hex(MessageDigest.getInstance("SHA-256").digest(material.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
        }
        return builder.toString();
    }
}
