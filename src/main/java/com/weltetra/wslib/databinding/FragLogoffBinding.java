/*
 * Binds the frag_logoff layout, whose root is a ConstraintLayout, to four required child views
 * held in final fields. inflate always builds the view detached and attaches it by hand only on
 * request. It then hands the root to bind, which resolves the ids in order and builds the binding
 * only when none is missing. The binding keeps only these references, so getRoot and the fields
 * stay tied to the one inflated tree.
 */
package com.weltetra.wslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.R;
import com.weltetra.wslib.shape.view.ShapeButton;
import com.weltetra.wslib.widget.WActionBar;

import unnamed.ExceptionThrowingCallbacks;

public final class FragLogoffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WActionBar action;

  @NonNull
  public final ShapeButton submit;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private FragLogoffBinding(@NonNull ConstraintLayout rootView, @NonNull WActionBar action,
      @NonNull ShapeButton submit, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.submit = submit;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    // The result stays detached. The caller is expected to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLogoffBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the failure message can name the missing one.
    int id;
    missingId: {
      // The checks run action, submit, text, title and stop at the first null. Only that one view
      // is named in the failure, even if later ones are also absent.
      id = R.id.action;
      WActionBar action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast comes after every lookup succeeds. A root that is not a ConstraintLayout surfaces
      // as ClassCastException, not as a missing-view message.
      return new FragLogoffBinding((ConstraintLayout) rootView, action, submit, text, title);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // uses rootView's Resources and throws Resources.NotFoundException if the id is unknown there.
    ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
