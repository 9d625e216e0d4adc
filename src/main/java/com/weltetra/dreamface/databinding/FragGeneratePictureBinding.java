/*
 * Turns the frag_generate_picture layout into an object with typed fields. inflate builds the view
 * tree and passes its root to bind, which finds the MagicIndicator and the ViewPager2 by id and
 * stores them with the root. bind can also be called alone on a tree inflated elsewhere. The
 * fields are final, so each instance keeps the references bind found and never looks them up
 * again.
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

public final class FragGeneratePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager;

  private FragGeneratePictureBinding(@NonNull LinearLayout rootView,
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
  public static FragGeneratePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragGeneratePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so a non-null parent still supplies layout
    // params for the root, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.frag_generate_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGeneratePictureBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path. id keeps the last id
    // tried, so if indicator is found but view_pager is not, the message names view_pager.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragGeneratePictureBinding((LinearLayout) rootView, indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowingCallbacks.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
