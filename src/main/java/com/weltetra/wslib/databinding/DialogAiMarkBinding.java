/*
 * Gives typed access to the six children of the dialog_ai_mark layout, whose root is a
 * ShapeConstraintLayout: a SwitchCompat, two TextViews, a RadioButton, a SuperTextView and a
 * ShapeTextView. Callers go through inflate, which builds the tree unattached, optionally adds it
 * to parent and hands it to bind. bind checks each ID in turn and builds the binding only when all
 * six are present; otherwise it reports the first missing ID.
 */
package com.weltetra.wslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.R;
import com.weltetra.wslib.shape.layout.ShapeConstraintLayout;
import com.weltetra.wslib.shape.view.ShapeTextView;
import com.coorchice.library.SuperTextView;

import unnamed.ExceptionThrowingCallbacks;

public final class DialogAiMarkBinding implements ViewBinding {
   @NonNull
   public final SwitchCompat aiSwitch;
   @NonNull
   public final TextView ignore;
   @NonNull
   public final TextView point;
   @NonNull
   public final RadioButton radio;
   @NonNull
   private final ShapeConstraintLayout rootView;
   @NonNull
   public final SuperTextView submit;
   @NonNull
   public final ShapeTextView title;

   private DialogAiMarkBinding(@NonNull ShapeConstraintLayout rootView, @NonNull SwitchCompat aiSwitch, @NonNull TextView ignore, @NonNull TextView point, @NonNull RadioButton radio, @NonNull SuperTextView submit, @NonNull ShapeTextView title) {
      this.rootView = rootView;
      this.aiSwitch = aiSwitch;
      this.ignore = ignore;
      this.point = point;
      this.radio = radio;
      this.submit = submit;
      this.title = title;
   }

   @NonNull
   public static DialogAiMarkBinding bind(@NonNull View view) {
      // Order of checks is ai_switch, ignore, point, radio, submit, title; a missing earlier view
      // keeps any later missing ones out of the error.
      int id = R.id.ai_switch;
      SwitchCompat aiSwitch = (SwitchCompat)ViewBindings.findChildViewById(view, id);
      if (aiSwitch != null) {
         id = R.id.ignore;
         TextView ignore = (TextView)ViewBindings.findChildViewById(view, id);
         if (ignore != null) {
            id = R.id.point;
            TextView point = (TextView)ViewBindings.findChildViewById(view, id);
            if (point != null) {
               id = R.id.radio;
               RadioButton radio = (RadioButton)ViewBindings.findChildViewById(view, id);
               if (radio != null) {
                  id = R.id.submit;
                  SuperTextView submit = (SuperTextView)ViewBindings.findChildViewById(view, id);
                  if (submit != null) {
                     id = R.id.title;
                     ShapeTextView title = (ShapeTextView)ViewBindings.findChildViewById(view, id);
                     if (title != null) {
                        // view must be the ShapeConstraintLayout root of dialog_ai_mark itself,
                        // not a child, or the cast fails.
                        return new DialogAiMarkBinding((ShapeConstraintLayout)view, aiSwitch, ignore, point, radio, submit, title);
                     }
                  }
               }
            }
         }
      }

      // id holds the failing lookup, e.g. R.id.radio when the first three views exist but the
      // radio button does not.
      ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }

   @NonNull
   public static DialogAiMarkBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static DialogAiMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToRoot false lets the inflater build layout params from parent
      // without attaching; the addView below does the attaching, so bind still receives the
      // inflated root.
      View root = inflater.inflate(R.layout.dialog_ai_mark, parent, false);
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
