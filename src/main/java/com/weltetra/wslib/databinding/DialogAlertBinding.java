/*
 * Wraps the dialog_alert layout, resolving the cancel and confirm SuperTextViews, the message and
 * title TextViews and a ScrollView under a ShapeConstraintLayout root. inflate creates the tree
 * and attaches it if asked, then bind looks up the five children in a fixed order. A binding is
 * returned only if none is missing; otherwise the error names the first absent ID.
 */
package com.weltetra.wslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.R;
import com.weltetra.wslib.shape.layout.ShapeConstraintLayout;
import com.coorchice.library.SuperTextView;

import unnamed.ExceptionThrowingCallbacks;

public final class DialogAlertBinding implements ViewBinding {
   @NonNull
   public final SuperTextView cancel;
   @NonNull
   public final SuperTextView confirm;
   @NonNull
   public final TextView message;
   @NonNull
   private final ShapeConstraintLayout rootView;
   @NonNull
   public final ScrollView scrollView;
   @NonNull
   public final TextView title;

   private DialogAlertBinding(@NonNull ShapeConstraintLayout rootView, @NonNull SuperTextView cancel, @NonNull SuperTextView confirm, @NonNull TextView message, @NonNull ScrollView scrollView, @NonNull TextView title) {
      this.rootView = rootView;
      this.cancel = cancel;
      this.confirm = confirm;
      this.message = message;
      this.scrollView = scrollView;
      this.title = title;
   }

   @NonNull
   public static DialogAlertBinding bind(@NonNull View view) {
      // Checks run cancel, confirm, message, scroll_view, title, and each found view opens the
      // next nested lookup.
      int id = R.id.cancel;
      SuperTextView cancel = (SuperTextView)ViewBindings.findChildViewById(view, id);
      if (cancel != null) {
         id = R.id.confirm;
         SuperTextView confirm = (SuperTextView)ViewBindings.findChildViewById(view, id);
         if (confirm != null) {
            id = R.id.message;
            TextView message = (TextView)ViewBindings.findChildViewById(view, id);
            if (message != null) {
               id = R.id.scroll_view;
               ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(view, id);
               if (scrollView != null) {
                  id = R.id.title;
                  TextView title = (TextView)ViewBindings.findChildViewById(view, id);
                  if (title != null) {
                     // Reached only with all five views found; the root is cast, so view must be
                     // the layout's ShapeConstraintLayout.
                     return new DialogAlertBinding((ShapeConstraintLayout)view, cancel, confirm, message, scrollView, title);
                  }
               }
            }
         }
      }

      // Example: with a layout lacking scroll_view, id is R.id.scroll_view here and title is never
      // looked up.
      ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }

   @NonNull
   public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_alert, parent, false);
      // Requires a non-null parent when attachToParent is true.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public ShapeConstraintLayout getRoot() {
      return this.rootView;
   }
}
