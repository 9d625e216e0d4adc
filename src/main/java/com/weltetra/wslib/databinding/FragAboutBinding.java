/*
 * Exposes the frag_about layout's action bar, a RoundedImageView icon and html, name and version
 * TextViews, all under a ConstraintLayout root. Obtain it from inflate, which creates the view
 * tree detached, attaches it to parent when asked, then calls bind. bind looks up the five
 * children in order and creates the binding only when all exist.
 */
package com.weltetra.wslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.R;
import com.weltetra.wslib.widget.WActionBar;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.ExceptionThrowingCallbacks;

public final class FragAboutBinding implements ViewBinding {
   @NonNull
   public final WActionBar action;
   @NonNull
   public final TextView html;
   @NonNull
   public final RoundedImageView icon;
   @NonNull
   public final TextView name;
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final TextView version;

   private FragAboutBinding(@NonNull ConstraintLayout rootView, @NonNull WActionBar action, @NonNull TextView html, @NonNull RoundedImageView icon, @NonNull TextView name, @NonNull TextView version) {
      this.rootView = rootView;
      this.action = action;
      this.html = html;
      this.icon = icon;
      this.name = name;
      this.version = version;
   }

   @NonNull
   public static FragAboutBinding bind(@NonNull View view) {
      // Lookup order is action, html, icon, name, version; id is updated before each lookup so it
      // names the view that failed.
      int id = R.id.action;
      WActionBar action = (WActionBar)ViewBindings.findChildViewById(view, id);
      if (action != null) {
         id = R.id.html;
         TextView html = (TextView)ViewBindings.findChildViewById(view, id);
         if (html != null) {
            id = R.id.icon;
            RoundedImageView icon = (RoundedImageView)ViewBindings.findChildViewById(view, id);
            if (icon != null) {
               id = R.id.name;
               TextView name = (TextView)ViewBindings.findChildViewById(view, id);
               if (name != null) {
                  id = R.id.version;
                  TextView version = (TextView)ViewBindings.findChildViewById(view, id);
                  if (version != null) {
                     // Casting view to ConstraintLayout requires the bound view to be this
                     // layout's root.
                     return new FragAboutBinding((ConstraintLayout)view, action, html, icon, name, version);
                  }
               }
            }
         }
      }

      // Example: for a layout without version, the first four lookups succeed and the message
      // carries R.id.version's resource name.
      ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }

   @NonNull
   public static FragAboutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating detached, then adding to parent keeps root as the inflated layout; parent must
      // be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.frag_about, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
