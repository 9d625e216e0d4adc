/*
 * Binds the dialog_coupon_buy layout, a ConstraintLayout root with three ImageViews whose IDs are
 * bg, dismiss and submit. The inflate overloads inflate the layout without attaching it, add it to
 * a parent if asked, and then hand it to bind. bind finds each ImageView under the root and builds
 * the binding only when all three are present.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.dreamface.R;

import unnamed.ExceptionThrowingCallbacks;

public final class DialogCouponBuyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView bg;
    @NonNull
    public final ImageView dismiss;
    @NonNull
    public final ImageView submit;

    private DialogCouponBuyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg, @NonNull ImageView dismiss, @NonNull ImageView submit) {
        this.rootView = rootView;
        this.bg = bg;
        this.dismiss = dismiss;
        this.submit = submit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCouponBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCouponBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent only supplies layout params. When attachToParent
        // is true the view is added below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_coupon_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCouponBuyBinding bind(@NonNull View rootView) {
        // The lookups run in the order bg, dismiss, submit and stop at the first one that is null,
        // and id then names that view. A missing dismiss is reported as dismiss even if submit is
        // missing too.
        int id = R.id.bg;
        ImageView bg = ViewBindings.findChildViewById(rootView, id);
        if (bg != null) {
            id = R.id.dismiss;
            ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
            if (dismiss != null) {
                id = R.id.submit;
                ImageView submit = ViewBindings.findChildViewById(rootView, id);
                if (submit != null) {
                    return new DialogCouponBuyBinding((ConstraintLayout) rootView, bg, dismiss, submit);
                }
            }
        }
        // getResourceName turns the ID into its full resource name, using the root's resources, so
        // the message names the view that is missing.
        ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
