/*
 * Binds frag_home, whose root is a CoordinatorLayout, to an app bar, a banner image, a plain
 * bar_occupancy view, a RecyclerView and a SuperTextView title. inflate creates the tree, and bind
 * finds all five ids in order before it calls the private constructor, so an instance exists only
 * when every field can be set. getRoot returns the coordinator that holds them.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.dreamface.R;
import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.ExceptionThrowingCallbacks;

public final class FragHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView banner;

  /**
   * Typed as a plain View, so bind only checks that a view with this id exists and places no
   * demand on its class.
   */
  @NonNull
  public final View barOccupancy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SuperTextView title;

  private FragHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView banner, @NonNull View barOccupancy, @NonNull RecyclerView recyclerView,
      @NonNull SuperTextView title) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.barOccupancy = barOccupancy;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given but attach is false, the inflater still builds layout params from the
    // parent for the CoordinatorLayout root.
    View root = inflater.inflate(R.layout.frag_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The five lookups run in declaration order. A miss at any of them, say recyclerView, skips
      // the rest and leaves id at R.id.recyclerView for the message.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bar_occupancy;
      View barOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (barOccupancy == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      SuperTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout. Any other root type
      // throws ClassCastException here, even when all five children exist.
      return new FragHomeBinding((CoordinatorLayout) rootView, appBar, banner, barOccupancy,
          recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowingCallbacks.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
