/*
 * Binds the frag_effects_generate layout, a ConstraintLayout root with a WActionBar action, a
 * RecyclerView figure, a ShapeButton submit and a ViewPager2 viewPager. inflate builds the view
 * tree, adds it to a parent if asked, and passes it to bind. bind finds the four children in that
 * order and creates the binding only if all of them are present.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.weltetra.dreamface.R;
import com.weltetra.wslib.shape.view.ShapeButton;
import com.weltetra.wslib.widget.WActionBar;

import unnamed.ExceptionThrowingCallbacks;

public final class FragEffectsGenerateBinding implements ViewBinding {
    /**
     * Holds the view that was inflated or passed to bind, and getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final WActionBar action;
    @NonNull
    public final RecyclerView figure;
    @NonNull
    public final ShapeButton submit;
    @NonNull
    public final ViewPager2 viewPager;

    private FragEffectsGenerateBinding(@NonNull ConstraintLayout rootView, @NonNull WActionBar action,
            @NonNull RecyclerView figure, @NonNull ShapeButton submit, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.action = action;
        this.figure = figure;
        this.submit = submit;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragEffectsGenerateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragEffectsGenerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes the layout params. When attachToParent
        // is true the view is added below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_effects_generate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragEffectsGenerateBinding bind(@NonNull View rootView) {
        // id is set again before each lookup, so after a failed lookup it names the missing view.
        // For example, with action and figure found but submit absent, id is left at R.id.submit.
        int id = R.id.action;
        WActionBar action = ViewBindings.findChildViewById(rootView, id);
        if (action != null) {
            id = R.id.figure;
            RecyclerView figure = ViewBindings.findChildViewById(rootView, id);
            if (figure != null) {
                id = R.id.submit;
                ShapeButton submit = ViewBindings.findChildViewById(rootView, id);
                if (submit != null) {
                    // The field viewPager comes from the ID view_pager, and a missing pager is
                    // reported under that ID's resource name.
                    id = R.id.view_pager;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        // Reached only when all four views are non-null, and the cast needs the
                        // root to be a ConstraintLayout.
                        return new FragEffectsGenerateBinding((ConstraintLayout) rootView, action, figure, submit, viewPager);
                    }
                }
            }
        }
        // The return after this call is reached only if throwNullPointer returns normally.
        ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
