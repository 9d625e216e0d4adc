/*
 * Binds the item_history_simple layout: a ConstraintLayout root with an ImageView error, a
 * RoundedImageView image, a ProgressBar load and a TextView title. inflate turns
 * R.layout.item_history_simple into a view tree and hands its root to bind. bind resolves the four
 * children by id and passes them to the private constructor. Because bind is the only path to an
 * instance, all four fields are non-null whenever a binding exists.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.dreamface.R;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.ExceptionThrowingCallbacks;

public final class ItemHistorySimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView error;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ProgressBar load;

  @NonNull
  public final TextView title;

  private ItemHistorySimpleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView error,
      @NonNull RoundedImageView image, @NonNull ProgressBar load, @NonNull TextView title) {
    this.rootView = rootView;
    this.error = error;
    this.image = image;
    this.load = load;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorySimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no container to apply its layout_ attributes, and must be
    // added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorySimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches the root. That happens below
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_history_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorySimpleBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; stops at the first one that is missing.
    int id;
    // Lookups run error, image, load, title, and a break freezes id at the first failure. If load
    // is missing, the error names R.id.load even when title is absent as well.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only once all four children were found. Throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ItemHistorySimpleBinding((ConstraintLayout) rootView, error, image, load, title);
    }
    // The missing id's package:type/entry name is appended to the message passed to
    // ExceptionThrowingCallbacks.throwException. The null below is returned only if that call
    // returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowingCallbacks.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
