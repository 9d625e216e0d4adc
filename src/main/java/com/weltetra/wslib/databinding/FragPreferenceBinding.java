/*
 * Binds the frag_preference layout, pairing its LinearLayout root with an action bar, a
 * RelativeLayout and a SwitchCompat. inflate produces the tree, optionally adds it to a parent,
 * and delegates to bind. bind finds the three views in a fixed order and fails on the first one
 * absent. Nothing is computed or cached beyond the view references.
 */
package com.weltetra.wslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.R;
import com.weltetra.wslib.widget.WActionBar;

import unnamed.ExceptionThrowingCallbacks;

public final class FragPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WActionBar action;

  /**
   * Found by R.id.ai, separately from aiSwitch. Because lookup searches the whole tree under the
   * root, the switch may sit inside this layout or beside it.
   */
  @NonNull
  public final RelativeLayout ai;

  /**
   * Bound from the resource id ai_switch. The field name is that id in camel case.
   */
  @NonNull
  public final SwitchCompat aiSwitch;

  private FragPreferenceBinding(@NonNull LinearLayout rootView, @NonNull WActionBar action,
      @NonNull RelativeLayout ai, @NonNull SwitchCompat aiSwitch) {
    this.rootView = rootView;
    this.action = action;
    this.ai = ai;
    this.aiSwitch = aiSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false during inflation so the root is returned rather than the parent. The
    // manual addView keeps that return value the same in both cases.
    View root = inflater.inflate(R.layout.frag_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPreferenceBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the failure message can name the missing one.
    int id;
    missingId: {
      id = R.id.action;
      WActionBar action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.ai;
      RelativeLayout ai = ViewBindings.findChildViewById(rootView, id);
      if (ai == null) {
        break missingId;
      }

      id = R.id.ai_switch;
      SwitchCompat aiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (aiSwitch == null) {
        break missingId;
      }

      // Constructed only when action, ai and aiSwitch were all found. A root of any other class
      // than LinearLayout throws ClassCastException on this cast.
      return new FragPreferenceBinding((LinearLayout) rootView, action, ai, aiSwitch);
    }
    ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
