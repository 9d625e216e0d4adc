/*
 * Gives typed access to the sixteen named views of the frag_profile layout, whose root is a
 * ConstraintLayout. The no-parent inflate overload delegates to the three-argument one, which
 * inflates the layout and then passes the root to bind. bind looks up each child by ID in
 * declaration order and constructs the holder only when all sixteen exist. Otherwise it stops at
 * the first absent ID and reports that ID's resource name. The fields are final and assigned once,
 * so later code can use them without null checks.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.dreamface.R;
import com.weltetra.wslib.shape.layout.ShapeConstraintLayout;
import com.weltetra.wslib.shape.view.ShapeButton;
import com.weltetra.wslib.shape.view.ShapeTextView;
import com.weltetra.wslib.widget.TitleView;
import com.weltetra.wslib.widget.WActionBar;
import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ExceptionThrowingCallbacks;

public final class FragProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WActionBar action;

  @NonNull
  public final TextView allHistory;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TitleView contact;

  @NonNull
  public final SuperTextView empty;

  @NonNull
  public final ShapeConstraintLayout history;

  /**
   * Declared as plain View, so the lookup accepts whatever view type carries the login ID;
   * anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View login;

  @NonNull
  public final SuperTextView name;

  @NonNull
  public final ShapeButton open;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView score;

  @NonNull
  public final TitleView setting;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final SuperTextView time;

  @NonNull
  public final TitleView version;

  @NonNull
  public final ImageView vip;

  /**
   * Reached only from bind after all sixteen lookups succeeded; the argument order must match the
   * field list exactly, because several arguments share a type and would not be caught if swapped.
   */
  private FragProfileBinding(@NonNull ConstraintLayout rootView, @NonNull WActionBar action,
      @NonNull TextView allHistory, @NonNull RoundedImageView avatar, @NonNull TitleView contact,
      @NonNull SuperTextView empty, @NonNull ShapeConstraintLayout history, @NonNull View login,
      @NonNull SuperTextView name, @NonNull ShapeButton open, @NonNull RecyclerView recyclerView,
      @NonNull ShapeTextView score, @NonNull TitleView setting, @NonNull SmartRefreshLayout smart,
      @NonNull SuperTextView time, @NonNull TitleView version, @NonNull ImageView vip) {
    this.rootView = rootView;
    this.action = action;
    this.allHistory = allHistory;
    this.avatar = avatar;
    this.contact = contact;
    this.empty = empty;
    this.history = history;
    this.login = login;
    this.name = name;
    this.open = open;
    this.recyclerView = recyclerView;
    this.score = score;
    this.setting = setting;
    this.smart = smart;
    this.time = time;
    this.version = version;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root with no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragProfileBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Lookups run in the order the views are declared; the first null one ends the block, leaving
    // id at that ID, for example R.id.login if every view before it was found.
    missingId: {
      id = R.id.action;
      WActionBar action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.all_history;
      // The field name allHistory maps to the resource ID all_history, while recyclerView keeps
      // its camelCase ID.
      TextView allHistory = ViewBindings.findChildViewById(rootView, id);
      if (allHistory == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.contact;
      TitleView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.empty;
      SuperTextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.history;
      ShapeConstraintLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.login;
      View login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.name;
      SuperTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.open;
      ShapeButton open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById searches below rootView, so the root itself cannot satisfy any of these
      // IDs.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.score;
      ShapeTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.setting;
      TitleView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smart = ViewBindings.findChildViewById(rootView, id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.time;
      SuperTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.version;
      TitleView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only works on a view tree whose top element
      // has that type.
      return new FragProfileBinding((ConstraintLayout) rootView, action, allHistory, avatar,
          contact, empty, history, login, name, open, recyclerView, score, setting, smart, time,
          version, vip);
    }
    // The message carries the full resource name of the first missing ID, such as one ending in
    // id/vip when only the last lookup failed.
    ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
