/*
 * Exposes the eight child views of the frag_setting layout, whose root is a LinearLayout, as typed
 * final fields. The inflate overloads produce the view tree and pass it to bind. bind checks each
 * required ID in turn and either returns a filled binding or reports the first ID it could not
 * find. Apart from action, every child is typed as TitleView, so a layout that places another view
 * type under one of these IDs would not match that field's type.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.dreamface.R;
import com.weltetra.wslib.widget.TitleView;
import com.weltetra.wslib.widget.WActionBar;

import unnamed.ExceptionThrowingCallbacks;

public final class FragSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView about;

  @NonNull
  public final WActionBar action;

  @NonNull
  public final TitleView logoff;

  @NonNull
  public final TitleView logout;

  @NonNull
  public final TitleView preference;

  @NonNull
  public final TitleView privacy;

  @NonNull
  public final TitleView protocol;

  @NonNull
  public final TitleView report;

  /**
   * Private so that instances only come from bind, which guarantees that none of the arguments are
   * null.
   */
  private FragSettingBinding(@NonNull LinearLayout rootView, @NonNull TitleView about,
      @NonNull WActionBar action, @NonNull TitleView logoff, @NonNull TitleView logout,
      @NonNull TitleView preference, @NonNull TitleView privacy, @NonNull TitleView protocol,
      @NonNull TitleView report) {
    this.rootView = rootView;
    this.about = about;
    this.action = action;
    this.logoff = logoff;
    this.logout = logout;
    this.preference = preference;
    this.privacy = privacy;
    this.protocol = protocol;
    this.report = report;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, addView below does it and
    // parent must not be null.
    View root = inflater.inflate(R.layout.frag_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSettingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Order follows the field list, with about checked before action; if about is missing, id is
    // R.id.about and no later lookup runs.
    missingId: {
      id = R.id.about;
      TitleView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.action;
      WActionBar action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.logoff;
      TitleView logoff = ViewBindings.findChildViewById(rootView, id);
      if (logoff == null) {
        break missingId;
      }

      id = R.id.logout;
      TitleView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.preference;
      TitleView preference = ViewBindings.findChildViewById(rootView, id);
      if (preference == null) {
        break missingId;
      }

      id = R.id.privacy;
      TitleView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.protocol;
      TitleView protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.report;
      TitleView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout, otherwise ClassCastException
      // is raised.
      return new FragSettingBinding((LinearLayout) rootView, about, action, logoff, logout,
          preference, privacy, protocol, report);
    }
    // Reports the first absent ID by its resource name, for instance one ending in id/report when
    // only the last view is missing.
    ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
