/*
 * Builds the item_ratio layout, whose root view is also its only bound view. bind casts the root
 * to ShapeTextView and stores it as both rootView and name, so the two fields refer to the same
 * object.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltetra.dreamface.R;
import com.weltetra.wslib.shape.view.ShapeTextView;

import unnamed.ExceptionThrowingCallbacks;

public final class ItemRatioBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView name;

  private ItemRatioBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatioBinding bind(@NonNull View rootView) {
    // No child is looked up here, so the only check is for a null root. A root of any other type
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      ExceptionThrowingCallbacks.throwNullPointer("rootView");
      return null;
    }

    ShapeTextView name = (ShapeTextView) rootView;

    return new ItemRatioBinding((ShapeTextView) rootView, name);
  }
}
