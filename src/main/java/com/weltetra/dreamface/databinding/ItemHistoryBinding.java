/*
 * Binds the item_history layout: a ConstraintLayout root with an ImageView error, a
 * RoundedImageView image and a ProgressBar load. inflate builds the view tree and passes its root
 * to bind. bind finds the three children by id and constructs the instance privately, so no
 * binding exists with a missing view.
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
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.ExceptionThrowingCallbacks;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView error;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ProgressBar load;

  private ItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView error,
      @NonNull RoundedImageView image, @NonNull ProgressBar load) {
    this.rootView = rootView;
    this.error = error;
    this.image = image;
    this.load = load;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The root is attached in the following step
    // when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; stops at the first one that is missing.
    int id;
    // The search order is error, image, load, and id keeps the last id tried. If error is found
    // but image is not, the message names R.id.image and load is skipped.
    missingId: {
      id = R.id.error;
      ImageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.load;
      ProgressBar load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a ConstraintLayout.
      return new ItemHistoryBinding((ConstraintLayout) rootView, error, image, load);
    }
    // The failed id is converted to its package:type/entry name and placed in the message for
    // ExceptionThrowingCallbacks.throwException. null follows only if that call returns.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowingCallbacks.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
