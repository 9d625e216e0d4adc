/*
 * Builds the item_temp layout and binds its all text view, its temps RecyclerView and its title
 * SuperTextView. inflate creates the tree and hands the root to bind. bind finds each child by ID
 * and stores the children with the ConstraintLayout root. Only references are kept: no adapter,
 * layout manager or listener is set here, so callers must configure temps themselves.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.dreamface.R;
import com.coorchice.library.SuperTextView;

import unnamed.ExceptionThrowingCallbacks;

public final class ItemTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final RecyclerView temps;

  @NonNull
  public final SuperTextView title;

  private ItemTempBinding(@NonNull ConstraintLayout rootView, @NonNull TextView all,
      @NonNull RecyclerView temps, @NonNull SuperTextView title) {
    this.rootView = rootView;
    this.all = all;
    this.temps = temps;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is a separate step that
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTempBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order all, temps, title. The first null breaks to the error path with id
    // still naming that view, so a missing title is reported only when all and temps are both
    // found.
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.temps;
      RecyclerView temps = ViewBindings.findChildViewById(rootView, id);
      if (temps == null) {
        break missingId;
      }

      id = R.id.title;
      SuperTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTempBinding((ConstraintLayout) rootView, all, temps, title);
    }
    ExceptionThrowingCallbacks.throwNullPointer(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
