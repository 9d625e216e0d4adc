/*
 * Binds the activity_main layout, a ConstraintLayout root that holds a FrameLayout with ID
 * container and a MenuLayout with ID menu. Both inflate overloads inflate the layout and pass the
 * result to bind. bind finds each child by ID and builds the binding, so it is the one place where
 * the required views are checked.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.dreamface.R;
import com.weltetra.wslib.widget.MenuLayout;

import unnamed.ExceptionThrowingCallbacks;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final MenuLayout menu;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull MenuLayout menu) {
        this.rootView = rootView;
        this.container = container;
        this.menu = menu;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id is set again before each lookup, so when a view is missing id still holds that view's
        // ID. For example, if container is found but menu is absent, id is left at R.id.menu for
        // the message.
        int id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.menu;
            MenuLayout menu = ViewBindings.findChildViewById(rootView, id);
            if (menu != null) {
                // The cast needs the layout's root to be a ConstraintLayout, and any other root
                // type fails here.
                return new ActivityMainBinding((ConstraintLayout) rootView, container, menu);
            }
        }
        ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
