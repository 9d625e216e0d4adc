/*
 * Binds the frag_info_collect layout, holding its root LinearLayout and four required child views
 * as final fields that the private constructor sets once. Both inflate overloads end in bind. bind
 * looks up each id in a fixed order and leaves at the first miss, so an instance exists only when
 * every view was found.
 */
package com.weltetra.wslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.R;
import com.weltetra.wslib.widget.TitleView;
import com.weltetra.wslib.widget.WActionBar;

import unnamed.ExceptionThrowingCallbacks;

public final class FragInfoCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WActionBar action;

  @NonNull
  public final TitleView devices;

  @NonNull
  public final TitleView use;

  @NonNull
  public final TitleView user;

  private FragInfoCollectBinding(@NonNull LinearLayout rootView, @NonNull WActionBar action,
      @NonNull TitleView devices, @NonNull TitleView use, @NonNull TitleView user) {
    this.rootView = rootView;
    this.action = action;
    this.devices = devices;
    this.use = use;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragInfoCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from. Any layout_
    // attributes on the root therefore stay unapplied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragInfoCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach forced to false, so its layout params shape the root without
    // adding it. Attaching is done below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_info_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragInfoCollectBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the failure message can name the missing one.
    int id;
    missingId: {
      // Order only affects the message: if devices and user are both absent, the block exits at
      // devices and that id is reported.
      id = R.id.action;
      WActionBar action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.devices;
      TitleView devices = ViewBindings.findChildViewById(rootView, id);
      if (devices == null) {
        break missingId;
      }

      id = R.id.use;
      TitleView use = ViewBindings.findChildViewById(rootView, id);
      if (use == null) {
        break missingId;
      }

      id = R.id.user;
      TitleView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      return new FragInfoCollectBinding((LinearLayout) rootView, action, devices, use, user);
    }
    ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
