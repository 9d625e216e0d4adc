/*
 * Wraps the view_menu_pic layout, a LinearLayout with an image and a text, so callers can use the
 * pic and text fields directly. Both inflate overloads inflate the layout and pass the new root to
 * bind. bind resolves pic, then text, and constructs the binding only when both resolve.
 */
package com.weltetra.wslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.R;

import unnamed.ExceptionThrowingCallbacks;

public final class ViewMenuPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView text;

  private ViewMenuPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView pic,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.pic = pic;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_menu_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each break leaves id set to the view just searched for, and the code after the block turns
      // it into a resource name for the error. If pic is found but text is not, the text id is
      // reported.
      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException here.
      return new ViewMenuPicBinding((LinearLayout) rootView, pic, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
