/*
 * Binds the frag_recycler layout, holding a LinearLayout root, an action bar, a RecyclerView and a
 * SmartRefreshLayout from the SmartRefreshLayout library. Callers go through inflate or bind. Both
 * lead to the same ordered lookup, which returns a binding only when all three views exist. Each
 * binding wraps exactly one inflated tree.
 */
package com.weltetra.wslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.R;
import com.weltetra.wslib.widget.WActionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ExceptionThrowingCallbacks;

public final class FragRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WActionBar action;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Resolved by R.id.smart. Its type comes from the third-party refresh library, so that library
   * must be on the classpath for the layout to inflate.
   */
  @NonNull
  public final SmartRefreshLayout smart;

  private FragRecyclerBinding(@NonNull LinearLayout rootView, @NonNull WActionBar action,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smart) {
    this.rootView = rootView;
    this.action = action;
    this.recyclerView = recyclerView;
    this.smart = smart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without layout params from a parent. This suits callers that add it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, or addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.frag_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRecyclerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the failure message can name the missing one.
    int id;
    missingId: {
      id = R.id.action;
      WActionBar action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // Reached only if action was found. The lookup order action, recyclerView, smart decides
      // which id a failure reports.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smart = ViewBindings.findChildViewById(rootView, id);
      if (smart == null) {
        break missingId;
      }

      // All three children are present here. The cast assumes frag_recycler's root element is a
      // LinearLayout.
      return new FragRecyclerBinding((LinearLayout) rootView, action, recyclerView, smart);
    }
    ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
