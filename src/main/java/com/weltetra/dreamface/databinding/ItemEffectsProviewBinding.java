/*
 * Binds the item_effects_proview layout: a ConstraintLayout root holding an ImageView image, a
 * media3 PlayerView player and a CardView playerRoot. inflate builds the tree and hands the root
 * to bind. bind looks up the three ids among the root's children and passes them to the private
 * constructor, so each field is non-null in any instance.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.dreamface.R;

import unnamed.ExceptionThrowingCallbacks;

public final class ItemEffectsProviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final CardView playerRoot;

  private ItemEffectsProviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull PlayerView player, @NonNull CardView playerRoot) {
    this.rootView = rootView;
    this.image = image;
    this.player = player;
    this.playerRoot = playerRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectsProviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout_ attributes have no container to
    // produce params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectsProviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, which runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_effects_proview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectsProviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; stops at the first one that is missing.
    int id;
    // Each id is tried in the order image, player, playerRoot. A break leaves id on the first one
    // that failed, so with player missing, playerRoot is never searched and the error names
    // R.id.player.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_root;
      CardView playerRoot = ViewBindings.findChildViewById(rootView, id);
      if (playerRoot == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ItemEffectsProviewBinding((ConstraintLayout) rootView, image, player, playerRoot);
    }
    // The failed id's package:type/entry name is appended to the message passed to
    // ExceptionThrowingCallbacks.throwException. The null below is the result only if that call
    // comes back.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowingCallbacks.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
