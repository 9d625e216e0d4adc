/*
 * Wraps the frag_picture_result layout so callers reach its seven named views through typed final
 * fields instead of repeated ID lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind resolves the children in a fixed order and builds the holder only when every one
 * is found. getRoot returns the top-level ConstraintLayout, and each field is set once in the
 * private constructor, so a binding always points into the tree it was built from.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.dreamface.R;
import com.weltetra.wslib.shape.view.ShapeButton;
import com.weltetra.wslib.shape.view.ShapeImageView;
import com.weltetra.wslib.widget.WActionBar;
import com.luck.picture.lib.photoview.PhotoView;

import unnamed.ExceptionThrowingCallbacks;

public final class FragPictureResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WActionBar action;

  @NonNull
  public final ImageView ai;

  @NonNull
  public final ImageView error;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final ProgressBar load;

  @NonNull
  public final ShapeImageView preview;

  @NonNull
  public final ShapeButton save;

  private FragPictureResultBinding(@NonNull ConstraintLayout rootView, @NonNull WActionBar action,
      @NonNull ImageView ai, @NonNull ImageView error, @NonNull PhotoView image,
      @NonNull ProgressBar load, @NonNull ShapeImageView preview, @NonNull ShapeButton save) {
    this.rootView = rootView;
    this.action = action;
    this.ai = ai;
    this.error = error;
    this.image = image;
    this.load = load;
    this.preview = preview;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPictureResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPictureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added by
    // addView afterwards, so parent must be non-null in that case. Passing parent still lets the
    // inflater derive layout parameters from it.
    View root = inflater.inflate(R.layout.frag_picture_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPictureResultBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // id always holds the ID currently being checked, so if action and ai are found but error is
    // not, the block exits with id equal to R.id.error.
    missingId: {
      id = R.id.action;
      WActionBar action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.ai;
      ImageView ai = ViewBindings.findChildViewById(rootView, id);
      if (ai == null) {
        break missingId;
      }

      id = R.id.error;
      ImageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.load;
      ProgressBar load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.preview;
      ShapeImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.save;
      ShapeButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // raises ClassCastException here.
      return new FragPictureResultBinding((ConstraintLayout) rootView, action, ai, error, image,
          load, preview, save);
    }
    // getResourceName gives the package:type/entry form, so a missing save view produces a message
    // ending in id/save.
    ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
