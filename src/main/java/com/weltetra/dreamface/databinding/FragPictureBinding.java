/*
 * Binds frag_picture: a LinearLayout root with an AppCompatImageView banner, a MagicIndicator and
 * a ViewPager2. inflate inflates the layout and hands the result to bind, which needs all three
 * ids before it builds the instance. getRoot returns the root that was passed in.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.weltetra.dreamface.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.ExceptionThrowingCallbacks;

public final class FragPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns whatever view sits under R.id.banner to this type, so a view of another class
   * under that id fails with ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager;

  private FragPictureBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView banner,
      @NonNull MagicIndicator indicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // banner is checked first, so a layout missing every child reports banner.
      id = R.id.banner;
      AppCompatImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // This lookup uses R.id.view_Pager, which is a different resource id from R.id.view_pager,
      // so the layout must declare it with this exact casing.
      id = R.id.view_Pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragPictureBinding((LinearLayout) rootView, banner, indicator, viewPager);
    }
    // Reached only when a lookup returned null. The message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowingCallbacks.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
