/*
 * Holds direct references to the views of the toast_warn layout, a ShapeLinearLayout root with an
 * icon and a message text. All creation runs through bind: both inflate overloads only produce the
 * tree and, when asked, attach it to a parent first. The private constructor limits instances to
 * trees that passed bind's checks.
 */
package com.weltetra.wslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.R;
import com.weltetra.wslib.shape.layout.ShapeLinearLayout;

import unnamed.ExceptionThrowingCallbacks;

public final class ToastWarnBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  private ToastWarnBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_warn, parent, false);
    // Attaching requires a non-null parent. The one-argument overload always passes false, so it
    // never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastWarnBinding bind(@NonNull View rootView) {
    int id;
    // Icon is checked before message, and that order decides which id ends up in the error when
    // both are missing.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ToastWarnBinding((ShapeLinearLayout) rootView, icon, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
