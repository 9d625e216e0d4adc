/*
 * Binds the dialog_coupon_get layout, a ConstraintLayout root that holds the ImageViews bg and
 * dismiss and a SuperTextView confirm. The inflate overloads create the view tree and can attach
 * it to a parent. bind then finds the three children by ID and builds a binding whose fields never
 * change, so callers that already hold the view can call bind and skip inflate.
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
import com.coorchice.library.SuperTextView;

import unnamed.ExceptionThrowingCallbacks;

public final class DialogCouponGetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView bg;
    @NonNull
    public final SuperTextView confirm;
    @NonNull
    public final ImageView dismiss;

    /**
     * Only bind calls this constructor, and only after every view was found, so the public fields
     * are set once and are never null.
     */
    private DialogCouponGetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg, @NonNull SuperTextView confirm, @NonNull ImageView dismiss) {
        this.rootView = rootView;
        this.bg = bg;
        this.confirm = confirm;
        this.dismiss = dismiss;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCouponGetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCouponGetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here, and attaching happens separately below.
        View root = inflater.inflate(R.layout.dialog_coupon_get, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCouponGetBinding bind(@NonNull View rootView) {
        int id = R.id.bg;
        ImageView bg = ViewBindings.findChildViewById(rootView, id);
        if (bg != null) {
            id = R.id.confirm;
            // findChildViewById takes its return type from the variable, SuperTextView. A view of
            // another class under ID confirm fails with a cast error rather than giving a null
            // result.
            SuperTextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm != null) {
                id = R.id.dismiss;
                ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
                if (dismiss != null) {
                    return new DialogCouponGetBinding((ConstraintLayout) rootView, bg, confirm, dismiss);
                }
            }
        }
        // The message ends with the resource name of the ID still held in id. That is the first
        // view, in the order bg, confirm, dismiss, that was not found.
        ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
