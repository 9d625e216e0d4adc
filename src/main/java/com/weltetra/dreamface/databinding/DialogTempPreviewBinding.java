/*
 * Binds the dialog_temp_preview layout, whose root is a ShapeConstraintLayout holding a
 * ShapeButton confirm, an ImageView dismiss, a PlayerView player, a CardView playerRoot and a
 * TextView title. The inflate overloads create the view tree, attach it to a parent if asked, and
 * pass it to bind. bind checks the five children in a fixed order and builds the binding only when
 * every one is present.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.dreamface.R;
import com.weltetra.wslib.shape.layout.ShapeConstraintLayout;
import com.weltetra.wslib.shape.view.ShapeButton;

import unnamed.ExceptionThrowingCallbacks;

public final class DialogTempPreviewBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;
    @NonNull
    public final ShapeButton confirm;
    @NonNull
    public final ImageView dismiss;
    @NonNull
    public final PlayerView player;
    @NonNull
    public final CardView playerRoot;
    @NonNull
    public final TextView title;

    private DialogTempPreviewBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ShapeButton confirm, @NonNull ImageView dismiss, @NonNull PlayerView player, @NonNull CardView playerRoot, @NonNull TextView title) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.dismiss = dismiss;
        this.player = player;
        this.playerRoot = playerRoot;
        this.title = title;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogTempPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTempPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. attachToParent set to true needs a non-null
        // parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.dialog_temp_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTempPreviewBinding bind(@NonNull View rootView) {
        // The lookups follow the order confirm, dismiss, player, player_root, title, and each
        // nested if runs only when the view before it was found. So id always holds the first
        // missing ID: with player absent, the message names player whatever the state of
        // player_root and title.
        int id = R.id.confirm;
        ShapeButton confirm = ViewBindings.findChildViewById(rootView, id);
        if (confirm != null) {
            id = R.id.dismiss;
            ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
            if (dismiss != null) {
                id = R.id.player;
                PlayerView player = ViewBindings.findChildViewById(rootView, id);
                if (player != null) {
                    // The field playerRoot comes from the resource ID player_root.
                    id = R.id.player_root;
                    CardView playerRoot = ViewBindings.findChildViewById(rootView, id);
                    if (playerRoot != null) {
                        id = R.id.title;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            // The cast assumes the root is a ShapeConstraintLayout, and a root of
                            // any other type fails here.
                            return new DialogTempPreviewBinding((ShapeConstraintLayout) rootView, confirm, dismiss, player, playerRoot, title);
                        }
                    }
                }
            }
        }
        // Only the first missing view is reported, even when several IDs are absent from the
        // layout.
        ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
