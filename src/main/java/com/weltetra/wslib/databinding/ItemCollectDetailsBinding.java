/*
 * Binds the item_collect_details layout, holding its LinearLayout root with a TextView and a
 * TitleView. inflate and bind follow the same path as the other bindings here: inflate detached,
 * attach on request, then resolve ids in order. The binding is built only when both views are
 * found.
 */
package com.weltetra.wslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.R;
import com.weltetra.wslib.widget.TitleView;

import unnamed.ExceptionThrowingCallbacks;

public final class ItemCollectDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final TitleView item;

  private ItemCollectDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView info,
      @NonNull TitleView item) {
    this.rootView = rootView;
    this.info = info;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_collect_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the failure message can name the missing one.
    int id;
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // Only reached after info was found. If both views are missing, the failure names info.
      id = R.id.item;
      TitleView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Otherwise
      // ClassCastException is thrown after both lookups pass.
      return new ItemCollectDetailsBinding((LinearLayout) rootView, info, item);
    }
    ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
