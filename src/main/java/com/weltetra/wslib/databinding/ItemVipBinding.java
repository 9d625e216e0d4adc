/*
 * Binds the item_vip layout, holding a ConstraintLayout root and nine required children across
 * NumberRollingView, SuperTextView, ShapeView and TextView types. inflate always inflates detached
 * and adds the root to the parent only when asked. It then calls bind, which walks the nine ids in
 * a fixed order and exits at the first absent one. A binding therefore always carries all nine
 * views, set once through the private constructor.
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
import com.weltetra.wslib.shape.view.ShapeView;
import com.weltetra.wslib.widget.NumberRollingView;
import com.coorchice.library.SuperTextView;

import unnamed.ExceptionThrowingCallbacks;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A NumberRollingView bound from R.id.anim_price. The field name is the id in camel case, and
   * price is a separate TextView.
   */
  @NonNull
  public final NumberRollingView animPrice;

  @NonNull
  public final SuperTextView bg;

  @NonNull
  public final TextView currency;

  @NonNull
  public final SuperTextView note;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  /**
   * Bound from R.id.sel_bg as a ShapeView. The layout must declare that exact class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final ShapeView selBg;

  @NonNull
  public final SuperTextView tag;

  @NonNull
  public final TextView title;

  private ItemVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberRollingView animPrice, @NonNull SuperTextView bg, @NonNull TextView currency,
      @NonNull SuperTextView note, @NonNull TextView originalPrice, @NonNull TextView price,
      @NonNull ShapeView selBg, @NonNull SuperTextView tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.animPrice = animPrice;
    this.bg = bg;
    this.currency = currency;
    this.note = note;
    this.originalPrice = originalPrice;
    this.price = price;
    this.selBg = selBg;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached item. The caller decides later where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is the explicit addView below, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the failure message can name the missing one.
    int id;
    missingId: {
      // The checks run anim_price through title. A failure stops the walk, so with bg and tag both
      // missing, bg is reported.
      id = R.id.anim_price;
      NumberRollingView animPrice = ViewBindings.findChildViewById(rootView, id);
      if (animPrice == null) {
        break missingId;
      }

      id = R.id.bg;
      SuperTextView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.note;
      SuperTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sel_bg;
      ShapeView selBg = ViewBindings.findChildViewById(rootView, id);
      if (selBg == null) {
        break missingId;
      }

      id = R.id.tag;
      SuperTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All nine views were found. The arguments are positional and several share SuperTextView or
      // TextView, so reordering them would bind views to the wrong fields without any error.
      return new ItemVipBinding((ConstraintLayout) rootView, animPrice, bg, currency, note,
          originalPrice, price, selBg, tag, title);
    }
    // Formats the failing id via getResourceName. An id unknown to rootView's Resources makes that
    // call throw Resources.NotFoundException instead of producing the message.
    ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
