/*
 * Binds the frag_login layout: a ConstraintLayout root with an action bar, an agree checkbox,
 * phone and code edit fields, send, other and policy text views, a submit button, and onekey and
 * wechat SuperTextViews. inflate builds the tree, and bind looks up all ten ids one after another
 * before it calls the private constructor. A FragLoginBinding therefore exists only when every
 * view was found, and its final public fields point at those views for as long as the binding
 * lives.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.dreamface.R;
import com.weltetra.wslib.shape.view.ShapeButton;
import com.weltetra.wslib.shape.view.ShapeCheckBox;
import com.weltetra.wslib.shape.view.ShapeEditText;
import com.weltetra.wslib.widget.WActionBar;
import com.coorchice.library.SuperTextView;

import unnamed.ExceptionThrowingCallbacks;

public final class FragLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WActionBar action;

  @NonNull
  public final ShapeCheckBox agree;

  /**
   * code and phone share the ShapeEditText type, so only the ids looked up in bind tell them
   * apart.
   */
  @NonNull
  public final ShapeEditText code;

  @NonNull
  public final SuperTextView onekey;

  @NonNull
  public final TextView other;

  @NonNull
  public final ShapeEditText phone;

  @NonNull
  public final TextView policy;

  @NonNull
  public final TextView send;

  @NonNull
  public final ShapeButton submit;

  @NonNull
  public final SuperTextView wechat;

  /**
   * The parameters follow the same alphabetical order as the lookups in bind. Several share a type
   * (two ShapeEditText, two SuperTextView, three TextView), so swapped arguments would still
   * compile, and the order must match the field assignments.
   */
  private FragLoginBinding(@NonNull ConstraintLayout rootView, @NonNull WActionBar action,
      @NonNull ShapeCheckBox agree, @NonNull ShapeEditText code, @NonNull SuperTextView onekey,
      @NonNull TextView other, @NonNull ShapeEditText phone, @NonNull TextView policy,
      @NonNull TextView send, @NonNull ShapeButton submit, @NonNull SuperTextView wechat) {
    this.rootView = rootView;
    this.action = action;
    this.agree = agree;
    this.code = code;
    this.onekey = onekey;
    this.other = other;
    this.phone = phone;
    this.policy = policy;
    this.send = send;
    this.submit = submit;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // frag_login is inflated without attaching. A given parent only contributes layout params
    // until the addView below.
    View root = inflater.inflate(R.layout.frag_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoginBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first of the ten ids that is missing. If both phone and policy are
    // absent, for example, the error names phone because phone is looked up first.
    missingId: {
      id = R.id.action;
      WActionBar action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.agree;
      ShapeCheckBox agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.code;
      ShapeEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.onekey;
      SuperTextView onekey = ViewBindings.findChildViewById(rootView, id);
      if (onekey == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.phone;
      ShapeEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // wechat is the last lookup, so reaching the return below means all ten views were found.
      id = R.id.wechat;
      SuperTextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      return new FragLoginBinding((ConstraintLayout) rootView, action, agree, code, onekey, other,
          phone, policy, send, submit, wechat);
    }
    // id still holds the failed lookup, so getResourceName gives its name in package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowingCallbacks.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
