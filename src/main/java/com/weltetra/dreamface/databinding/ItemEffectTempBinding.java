/*
 * Binds the item_effect_temp layout: a ConstraintLayout root holding a RoundedImageView named
 * image and a ShapeTextView named name. inflate creates the tree and calls bind, which finds both
 * children by id and builds the instance through the private constructor. bind on its own can also
 * wrap a tree that was inflated elsewhere.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.dreamface.R;
import com.weltetra.wslib.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.ExceptionThrowingCallbacks;

public final class ItemEffectTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ShapeTextView name;

  private ItemEffectTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView image, @NonNull ShapeTextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectTempBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. That happens only below, when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_effect_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectTempBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; stops at the first one that is missing.
    int id;
    // Lookups run image first, then name. If both are missing, the error reports image only,
    // because id stops at the first failure.
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      ShapeTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a ConstraintLayout.
      return new ItemEffectTempBinding((ConstraintLayout) rootView, image, name);
    }
    // The resource name of the failed id is put into the message for
    // ExceptionThrowingCallbacks.throwException. The null after it applies only if that call
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowingCallbacks.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
