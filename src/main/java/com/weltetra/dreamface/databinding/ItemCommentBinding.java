/*
 * Binds the item_comment layout to an object that holds its ShapeConstraintLayout root and three
 * child views: avatar, name and text. inflate builds the tree and forwards the root to bind. bind
 * looks up the three ids and passes the views to the private constructor, so once an instance
 * exists every field is set and non-null.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.dreamface.R;
import com.weltetra.wslib.shape.layout.ShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.ExceptionThrowingCallbacks;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView text;

  private ItemCommentBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView name, @NonNull TextView text) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.text = text;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The root is added below only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; stops at the first one that is missing.
    int id;
    // id lives outside the labeled block, so a break leaves it on the failed lookup. If avatar is
    // present but name is absent, the error names R.id.name and text is never searched.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casting to ShapeConstraintLayout throws ClassCastException if bind is handed a tree whose
      // root has another type.
      return new ItemCommentBinding((ShapeConstraintLayout) rootView, avatar, name, text);
    }
    // The failed id's resource name, in package:type/entry form, is added to the message passed to
    // ExceptionThrowingCallbacks.throwException. null is returned only if that call comes back.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowingCallbacks.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
