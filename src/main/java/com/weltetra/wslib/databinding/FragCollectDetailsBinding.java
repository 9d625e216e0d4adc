/*
 * Binds the frag_collect_details layout: an action bar, a RecyclerView, a SmartRefreshLayout and a
 * title TextView under a LinearLayout root. inflate creates the tree unattached, optionally adds
 * it to parent and then binds it. bind searches the four IDs in a fixed order and returns the
 * binding only when all are found, otherwise reporting the first missing one.
 */
package com.weltetra.wslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.R;
import com.weltetra.wslib.widget.WActionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ExceptionThrowingCallbacks;

public final class FragCollectDetailsBinding implements ViewBinding {
   @NonNull
   public final WActionBar action;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final SmartRefreshLayout smart;
   @NonNull
   public final TextView title;

   private FragCollectDetailsBinding(@NonNull LinearLayout rootView, @NonNull WActionBar action, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smart, @NonNull TextView title) {
      this.rootView = rootView;
      this.action = action;
      this.recyclerView = recyclerView;
      this.smart = smart;
      this.title = title;
   }

   @NonNull
   public static FragCollectDetailsBinding bind(@NonNull View view) {
      // Each lookup is nested under the previous success, so the order is action, recyclerView,
      // smart, title.
      int id = R.id.action;
      WActionBar action = (WActionBar)ViewBindings.findChildViewById(view, id);
      if (action != null) {
         id = R.id.recyclerView;
         RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
         if (recyclerView != null) {
            id = R.id.smart;
            SmartRefreshLayout smart = (SmartRefreshLayout)ViewBindings.findChildViewById(view, id);
            if (smart != null) {
               id = R.id.title;
               TextView title = (TextView)ViewBindings.findChildViewById(view, id);
               if (title != null) {
                  // view is cast to LinearLayout, so only the inflated root of this layout can be
                  // bound.
                  return new FragCollectDetailsBinding((LinearLayout)view, action, recyclerView, smart, title);
               }
            }
         }
      }

      // Example: if smart is missing, id equals R.id.smart, the message names it and title is not
      // searched.
      ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }

   @NonNull
   public static FragCollectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragCollectDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated against parent without attaching; addView below attaches it only
      // when requested, which needs a non-null parent.
      View root = inflater.inflate(R.layout.frag_collect_details, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
