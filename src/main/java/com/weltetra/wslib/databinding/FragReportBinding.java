/*
 * Binds the frag_report layout to seven required views under a LinearLayout root, including two
 * text inputs, a reason TextView, two RecyclerViews and a submit button. inflate creates the tree
 * detached, attaches it only when asked, then calls bind. bind looks the ids up in declaration
 * order and builds the binding only when every one is found. The binding holds references only; it
 * neither reads nor writes any view state.
 */
package com.weltetra.wslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.R;
import com.weltetra.wslib.shape.view.ShapeButton;
import com.weltetra.wslib.shape.view.ShapeEditText;
import com.weltetra.wslib.widget.WActionBar;

import unnamed.ExceptionThrowingCallbacks;

public final class FragReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WActionBar action;

  @NonNull
  public final ShapeEditText input;

  @NonNull
  public final ShapeEditText phone;

  /**
   * Plain TextView, unlike input and phone, which are ShapeEditText. A layout that declares a
   * different class under R.id.reason would fail at the assignment in bind.
   */
  @NonNull
  public final TextView reason;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeButton submit;

  private FragReportBinding(@NonNull LinearLayout rootView, @NonNull WActionBar action,
      @NonNull ShapeEditText input, @NonNull ShapeEditText phone, @NonNull TextView reason,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerView,
      @NonNull ShapeButton submit) {
    this.rootView = rootView;
    this.action = action;
    this.input = input;
    this.phone = phone;
    this.reason = reason;
    this.recycler = recycler;
    this.recyclerView = recyclerView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params here; adding to it is the separate step
    // below.
    View root = inflater.inflate(R.layout.frag_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragReportBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the failure message can name the missing one.
    int id;
    missingId: {
      id = R.id.action;
      WActionBar action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.input;
      ShapeEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.phone;
      ShapeEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Fourth of seven checks. A miss here skips recycler, recyclerView and submit, so the
      // message names reason even if those are missing too.
      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The argument order must match the constructor's
      // parameter order because several share a type.
      return new FragReportBinding((LinearLayout) rootView, action, input, phone, reason, recycler,
          recyclerView, submit);
    }
    // The message joins a fixed prefix and the resource name of whichever id was checked last, for
    // example the name of R.id.submit if only that view was absent.
    ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
