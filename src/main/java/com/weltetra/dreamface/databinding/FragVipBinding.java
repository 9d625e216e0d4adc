/*
 * Wraps the frag_vip layout in one object that holds a typed public field for each of its twenty
 * required child views. Either inflate overload builds the view tree from R.layout.frag_vip and
 * hands the root to bind. bind resolves every child by id and passes them to the private
 * constructor. bind can also be called directly on a tree that was inflated elsewhere. The
 * constructor is private, so every instance comes from bind, and each field has already been
 * checked for null. If any child is absent, no instance is created and the missing id's resource
 * name goes into the error message.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.dreamface.R;
import com.weltetra.wslib.shape.layout.ShapeConstraintLayout;
import com.weltetra.wslib.widget.CLBanner;
import com.weltetra.wslib.widget.ImageSwitch;
import com.weltetra.wslib.widget.WActionBar;
import com.coorchice.library.SuperTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ExceptionThrowingCallbacks;

/**
 * Implementing ViewBinding lets callers reach the root through getRoot() next to the typed child
 * fields.
 */
public final class FragVipBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). bind receives the root as a plain View and
   * casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WActionBar action;

  @NonNull
  public final ImageSwitch agree;

  @NonNull
  public final CLBanner banner;

  @NonNull
  public final ShapeConstraintLayout bottom;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView comments;

  /**
   * A ConstraintLayout Group has no children of its own. It refers to other views by id so their
   * visibility can be changed together, yet it is still found like any other child.
   */
  @NonNull
  public final Group coupons;

  @NonNull
  public final SuperTextView couponsBg;

  @NonNull
  public final AppCompatImageView couponsCheck;

  @NonNull
  public final TextView couponsPrice;

  @NonNull
  public final ImageView couponsTag;

  @NonNull
  public final TextView note;

  @NonNull
  public final LinearLayout payType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final SuperTextView submit;

  @NonNull
  public final ImageView title1;

  @NonNull
  public final ImageView tq1;

  @NonNull
  public final TextView xieyi;

  /**
   * Only bind calls this constructor. Its arguments come in the same order in which bind looks the
   * views up, and each one is stored unchanged in the field of the same name.
   */
  private FragVipBinding(@NonNull ConstraintLayout rootView, @NonNull WActionBar action,
      @NonNull ImageSwitch agree, @NonNull CLBanner banner, @NonNull ShapeConstraintLayout bottom,
      @NonNull ImageView close, @NonNull RecyclerView comments, @NonNull Group coupons,
      @NonNull SuperTextView couponsBg, @NonNull AppCompatImageView couponsCheck,
      @NonNull TextView couponsPrice, @NonNull ImageView couponsTag, @NonNull TextView note,
      @NonNull LinearLayout payType, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout smart,
      @NonNull SuperTextView submit, @NonNull ImageView title1, @NonNull ImageView tq1,
      @NonNull TextView xieyi) {
    this.rootView = rootView;
    this.action = action;
    this.agree = agree;
    this.banner = banner;
    this.bottom = bottom;
    this.close = close;
    this.comments = comments;
    this.coupons = coupons;
    this.couponsBg = couponsBg;
    this.couponsCheck = couponsCheck;
    this.couponsPrice = couponsPrice;
    this.couponsTag = couponsTag;
    this.note = note;
    this.payType = payType;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.smart = smart;
    this.submit = submit;
    this.title1 = title1;
    this.tq1 = tq1;
    this.xieyi = xieyi;
  }

  /**
   * Returns the same object that bind was given, typed as ConstraintLayout rather than the View
   * the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is not attached, and its layout_ attributes get no container to
   * build params from. The caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FragVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root. The false argument stops
    // the inflater from adding the root, so attaching happens only in the step below.
    View root = inflater.inflate(R.layout.frag_vip, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a view is missing, the root is already inside
    // parent when the error path is reached.
    return bind(root);
  }

  @NonNull
  public static FragVipBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; stops at the first one that is missing.
    int id;
    // id is declared outside the labeled block, so after a break it still holds the id of the
    // lookup that failed. For example, if action and agree are found but banner is not, id equals
    // R.id.banner and later views such as close are never searched.
    missingId: {
      id = R.id.action;
      // findChildViewById returns null when no child carries the id. Its generic result takes the
      // declared variable type, so a view of another class fails with ClassCastException at this
      // assignment.
      WActionBar action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.agree;
      ImageSwitch agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.banner;
      CLBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom;
      ShapeConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.comments;
      RecyclerView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.coupons;
      Group coupons = ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }

      id = R.id.coupons_bg;
      SuperTextView couponsBg = ViewBindings.findChildViewById(rootView, id);
      if (couponsBg == null) {
        break missingId;
      }

      id = R.id.coupons_check;
      AppCompatImageView couponsCheck = ViewBindings.findChildViewById(rootView, id);
      if (couponsCheck == null) {
        break missingId;
      }

      id = R.id.coupons_price;
      TextView couponsPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponsPrice == null) {
        break missingId;
      }

      id = R.id.coupons_tag;
      ImageView couponsTag = ViewBindings.findChildViewById(rootView, id);
      if (couponsTag == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.pay_type;
      LinearLayout payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      // recyclerView and comments are two separate RecyclerView fields, each found by its own id.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smart = ViewBindings.findChildViewById(rootView, id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.submit;
      SuperTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title1;
      ImageView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tq1;
      ImageView tq1 = ViewBindings.findChildViewById(rootView, id);
      if (tq1 == null) {
        break missingId;
      }

      id = R.id.xieyi;
      TextView xieyi = ViewBindings.findChildViewById(rootView, id);
      if (xieyi == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragVipBinding((ConstraintLayout) rootView, action, agree, banner, bottom, close,
          comments, coupons, couponsBg, couponsCheck, couponsPrice, couponsTag, note, payType,
          recyclerView, scrollView, smart, submit, title1, tq1, xieyi);
    }
    // Reached only through a break, so id names the first missing view. getResourceName returns it
    // in package:type/entry form, ending in id/banner for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // The message goes to ExceptionThrowingCallbacks.throwException. The null below is the result
    // only if that call returns normally.
    ExceptionThrowingCallbacks.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
