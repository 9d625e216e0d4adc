// Small stand-in for the XXPermissions library (com.hjq.permissions), written for this project: only what its code calls.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.tools.PermissionApi;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Request builder: XXPermissions.with(ctx).permission(p).interceptor(i).description(d).request(cb).
 * Checks with ContextCompat.checkSelfPermission; asks the system through a headless fragment's
 * ActivityResult launcher (FragmentActivity only; from any other context the current state is
 * reported without asking). The callback runs on the main thread.
 */
public final class XXPermissions {
    private static final OnPermissionInterceptor NO_INTERCEPTOR = new OnPermissionInterceptor() {};
    private static final OnPermissionDescription NO_DESCRIPTION = new OnPermissionDescription() {};

    private final Context context;
    private final Fragment fragment;
    private final List<IPermission> permissions = new ArrayList<>();
    private OnPermissionInterceptor interceptor = NO_INTERCEPTOR;
    private OnPermissionDescription description = NO_DESCRIPTION;

    private XXPermissions(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context, null);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireContext(), fragment);
    }

    public XXPermissions permission(IPermission permission) {
        if (permission != null && !permissions.contains(permission)) permissions.add(permission);
        return this;
    }

    /** Same as permission(p) (the name the project's code calls). */
    public XXPermissions d(IPermission permission) {
        return permission(permission);
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        this.interceptor = interceptor != null ? interceptor : NO_INTERCEPTOR;
        return this;
    }

    public XXPermissions description(OnPermissionDescription description) {
        this.description = description != null ? description : NO_DESCRIPTION;
        return this;
    }

    /** Same as request(cb) (the name the project's code calls). */
    public void e(OnPermissionCallback callback) {
        request(callback);
    }

    /**
     * This stub runs none of the debug-mode checks XXPermissions makes before a request, such as
     * throwing when a requested permission is not declared in the manifest.
     */
    public void request(OnPermissionCallback callback) {
        Activity activity = fragment != null ? fragment.getActivity() : findActivity(context);
        List<IPermission> requested = new ArrayList<>(permissions);
        List<IPermission> missing = new ArrayList<>();
        for (IPermission p : requested) if (!PermissionApi.isGranted(context, p)) missing.add(p);
        // XXPermissions can ask from any Activity, but this stub asks the system only from a
        // FragmentActivity; from any other context it reports the current state without showing a
        // dialog.
        if (missing.isEmpty() || !(activity instanceof FragmentActivity) || activity.isFinishing()) {
            finish(activity, requested, callback);
            return;
        }
        FragmentActivity host = (FragmentActivity) activity;
        description.beforeRequest(host, missing, () -> {
            Set<String> names = new LinkedHashSet<>();
            for (IPermission p : missing) for (String n : PermissionLists.requestNames(p)) names.add(n);
            description.onRequestShown(host, missing);
            RequestFragment request = new RequestFragment();
            request.names = names.toArray(new String[0]);
            request.onDone = () -> {
                description.onRequestFinished(host, missing);
                finish(host, requested, callback);
            };
            host.getSupportFragmentManager().beginTransaction().add(request, RequestFragment.TAG).commitAllowingStateLoss();
        }, () -> finish(host, requested, callback));
    }

    private void finish(Activity activity, List<IPermission> requested, OnPermissionCallback callback) {
        List<IPermission> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (IPermission p : requested) (PermissionApi.isGranted(context, p) ? granted : denied).add(p);
        if (callback == null) return;
        interceptor.onResult(activity, requested, granted, denied, callback);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Headless fragment that runs one system permission request and then removes itself. */
    public static final class RequestFragment extends Fragment {
        static final String TAG = "XXPermissions.RequestFragment";
        String[] names;
        Runnable onDone;
        private boolean launched;
        private final ActivityResultLauncher<String[]> launcher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> done());

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (names == null) done(); // re-created by the system after process death: nothing to report to
        }

        @Override
        public void onStart() {
            super.onStart();
            if (!launched && names != null) {
                launched = true;
                launcher.launch(names);
            }
        }

        private void done() {
            if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            Runnable r = onDone;
            onDone = null;
            if (r != null) r.run();
        }
    }
}
