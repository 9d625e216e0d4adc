/*
 * Holds typed references to the act_agentweb layout's views: a WActionBar and a FrameLayout inside
 * a LinearLayout root. inflate builds the view tree unattached, adds it to parent if asked, then
 * calls bind. bind looks up each child by ID and stops at the first one missing, so an instance is
 * created only when both are found.
 */
package com.weltetra.wslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.R;
import com.weltetra.wslib.widget.WActionBar;

import unnamed.ExceptionThrowingCallbacks;

public final class ActAgentwebBinding implements ViewBinding {
   @NonNull
   public final WActionBar actionBar;
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final FrameLayout webContent;

   private ActAgentwebBinding(@NonNull LinearLayout rootView, @NonNull WActionBar actionBar, @NonNull FrameLayout webContent) {
      this.rootView = rootView;
      this.actionBar = actionBar;
      this.webContent = webContent;
   }

   @NonNull
   public static ActAgentwebBinding bind(@NonNull View view) {
      // id is reassigned before each lookup so that, on failure, it names the view that was not
      // found.
      int id = R.id.actionBar;
      WActionBar actionBar = (WActionBar)ViewBindings.findChildViewById(view, id);
      if (actionBar != null) {
         id = R.id.webContent;
         FrameLayout webContent = (FrameLayout)ViewBindings.findChildViewById(view, id);
         if (webContent != null) {
            // The cast assumes the bound view is the layout's LinearLayout root; passing a view of
            // another type throws ClassCastException.
            return new ActAgentwebBinding((LinearLayout)view, actionBar, webContent);
         }
      }

      // The message names the resource of the last ID tried, e.g. the webContent ID when actionBar
      // was found but webContent was not.
      ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }

   @NonNull
   public static ActAgentwebBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActAgentwebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater gets parent but attachToRoot false, so root stays the inflated layout; the
      // addView below attaches it and needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.act_agentweb, parent, false);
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
