/*
 * Builds the item_video_temp layout and binds its image and name views. inflate creates the tree
 * and passes the root to bind. bind finds both children under the root by ID and stores them with
 * the ConstraintLayout root in an immutable holder.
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

public final class ItemVideoTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ShapeTextView name;

  private ItemVideoTempBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView image,
      @NonNull ShapeTextView name) {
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
  public static ItemVideoTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. The addView below does
    // that, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTempBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, a missing image is always the one reported, even if name is also
    // missing. The message uses Resources.getResourceName, which gives the package:type/entry form
    // of the ID.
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

      return new ItemVideoTempBinding((ConstraintLayout) rootView, image, name);
    }
    ExceptionThrowingCallbacks.throwNullPointer(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
