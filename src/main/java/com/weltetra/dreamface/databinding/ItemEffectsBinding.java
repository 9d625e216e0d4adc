/*
 * Binds the item_effects layout: a ConstraintLayout root with a RoundedImageView image, a TextView
 * name and a SuperTextView number. inflate builds the tree from R.layout.item_effects and passes
 * the root to bind. bind fetches the three children by id and creates the instance through the
 * private constructor, so a binding only exists once all three are found.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.dreamface.R;
import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.ExceptionThrowingCallbacks;

public final class ItemEffectsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final SuperTextView number;

  private ItemEffectsBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView image,
      @NonNull TextView name, @NonNull SuperTextView number) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.number = number;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and has no container to build its layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Adding the root to parent happens in the next step,
    // and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_effects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; stops at the first one that is missing.
    int id;
    // After a break, id still holds the failed lookup. For example, if image and name exist but
    // number does not, the message names R.id.number.
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      SuperTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a ConstraintLayout.
      return new ItemEffectsBinding((ConstraintLayout) rootView, image, name, number);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message passed
    // to ExceptionThrowingCallbacks.throwException. null is returned only if that call returns.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowingCallbacks.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
