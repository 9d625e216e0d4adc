/*
 * Turns the frag_generate_video layout into a binding that holds its root LinearLayout, a
 * MagicIndicator and a ViewPager2. The one-argument inflate passes no parent. The three-argument
 * form inflates and attaches only when asked. Both end in bind, which finds the two children by
 * id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.weltetra.dreamface.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.ExceptionThrowingCallbacks;

public final class FragGenerateVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager;

  private FragGenerateVideoBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragGenerateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragGenerateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that attaching happens on the next line only when
    // requested, while a given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.frag_generate_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGenerateVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      // Lookups run in a fixed order and stop at the first miss, so a layout that lacks both views
      // reports indicator.
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after both children are found. A root that is not a LinearLayout fails
      // here with ClassCastException.
      return new FragGenerateVideoBinding((LinearLayout) rootView, indicator, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowingCallbacks.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
