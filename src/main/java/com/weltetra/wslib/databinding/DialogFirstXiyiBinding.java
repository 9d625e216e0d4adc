/*
 * Resolves the dialog_first_xiyi layout's cancel and confirm SuperTextViews, message and title
 * TextViews and the message_root ScrollView under a ShapeConstraintLayout root. inflate builds the
 * tree without attaching, adds it to parent on request and passes it to bind. bind checks the five
 * IDs in order and constructs the binding only when every one is found.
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

public final class DialogFirstXiyiBinding implements ViewBinding {
   @NonNull
   public final SuperTextView cancel;
   @NonNull
   public final SuperTextView confirm;
   @NonNull
   public final TextView message;
   /**
    * Typed as ScrollView; bind casts whatever view carries message_root to this type.
    */
   @NonNull
   public final ScrollView messageRoot;
   @NonNull
   private final ShapeConstraintLayout rootView;
   @NonNull
   public final TextView title;

   private DialogFirstXiyiBinding(@NonNull ShapeConstraintLayout rootView, @NonNull SuperTextView cancel, @NonNull SuperTextView confirm, @NonNull TextView message, @NonNull ScrollView messageRoot, @NonNull TextView title) {
      this.rootView = rootView;
      this.cancel = cancel;
      this.confirm = confirm;
      this.message = message;
      this.messageRoot = messageRoot;
      this.title = title;
   }

   @NonNull
   public static DialogFirstXiyiBinding bind(@NonNull View view) {
      // id tracks the lookup in progress so the failure message below can name it.
      int id = R.id.cancel;
      SuperTextView cancel = (SuperTextView)ViewBindings.findChildViewById(view, id);
      if (cancel != null) {
         id = R.id.confirm;
         SuperTextView confirm = (SuperTextView)ViewBindings.findChildViewById(view, id);
         if (confirm != null) {
            id = R.id.message;
            TextView message = (TextView)ViewBindings.findChildViewById(view, id);
            if (message != null) {
               id = R.id.message_root;
               ScrollView messageRoot = (ScrollView)ViewBindings.findChildViewById(view, id);
               if (messageRoot != null) {
                  id = R.id.title;
                  TextView title = (TextView)ViewBindings.findChildViewById(view, id);
                  if (title != null) {
                     // The root cast means bind needs the inflated ShapeConstraintLayout itself;
                     // any other root type throws ClassCastException.
                     return new DialogFirstXiyiBinding((ShapeConstraintLayout)view, cancel, confirm, message, messageRoot, title);
                  }
               }
            }
         }
      }

      // Example: if confirm is missing, id is R.id.confirm and the message, message_root and title
      // lookups are skipped.
      ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }

   @NonNull
   public static DialogFirstXiyiBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static DialogFirstXiyiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent is handled by addView below instead of by the inflater, so bind always gets
      // the layout root; a true flag with a null parent throws.
      View root = inflater.inflate(R.layout.dialog_first_xiyi, parent, false);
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
