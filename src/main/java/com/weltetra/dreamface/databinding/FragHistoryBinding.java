/*
 * Wraps the frag_history layout. inflate produces the tree, and bind checks that an indicator and
 * a view_pager exist below the root, then stores them with the root LinearLayout in final public
 * fields. Callers read indicator and viewPager directly, and getRoot returns the top view of the
 * tree.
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

public final class FragHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager;

  private FragHistoryBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator indicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      // findChildViewById searches below the root for the id and returns null on a miss instead of
      // throwing. The null checks that follow depend on this.
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragHistoryBinding((LinearLayout) rootView, indicator, viewPager);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowingCallbacks.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
