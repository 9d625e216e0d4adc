/*
 * Wraps the inflated page_splash layout, whose ConstraintLayout root is the only view it holds.
 * The inflate overloads create the layout and hand its root to bind, which only checks for null
 * and casts.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltetra.dreamface.R;

import unnamed.ExceptionThrowingCallbacks;

public final class PageSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PageSplashBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, so the addView below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.page_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSplashBinding bind(@NonNull View rootView) {
    // A null root goes to the error callback with the message "rootView" instead of reaching the
    // cast.
    if (rootView == null) {
      ExceptionThrowingCallbacks.throwException("rootView");
      return null;
    }

    return new PageSplashBinding((ConstraintLayout) rootView);
  }
}
