/*
 * Binds the act_record_audio layout's seven child views to fields on a ConstraintLayout root: an
 * action bar, point text, start image, time text and three WaveAnimationViews. inflate creates the
 * tree without attaching, adds it to parent when asked and passes it to bind. bind fetches the
 * children one ID at a time in a fixed order and stops at the first missing one, so the binding
 * exists only if all seven lookups succeed.
 */
package com.weltetra.wslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.R;
import com.weltetra.wslib.widget.WActionBar;
import com.weltetra.wslib.widget.WaveAnimationView;
import com.coorchice.library.SuperTextView;

import unnamed.ExceptionThrowingCallbacks;

public final class ActRecordAudioBinding implements ViewBinding {
   @NonNull
   public final WActionBar action;
   @NonNull
   public final SuperTextView point;
   /**
    * Private and exposed through getRoot, which returns the ConstraintLayout type rather than a
    * plain View.
    */
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ImageView start;
   @NonNull
   public final TextView time;
   @NonNull
   public final WaveAnimationView wave;
   @NonNull
   public final WaveAnimationView wave1;
   @NonNull
   public final WaveAnimationView wave2;

   private ActRecordAudioBinding(@NonNull ConstraintLayout rootView, @NonNull WActionBar action, @NonNull SuperTextView point, @NonNull ImageView start, @NonNull TextView time, @NonNull WaveAnimationView wave, @NonNull WaveAnimationView wave1, @NonNull WaveAnimationView wave2) {
      this.rootView = rootView;
      this.action = action;
      this.point = point;
      this.start = start;
      this.time = time;
      this.wave = wave;
      this.wave1 = wave1;
      this.wave2 = wave2;
   }

   @NonNull
   public static ActRecordAudioBinding bind(@NonNull View view) {
      // Lookup order is action, point, start, time, wave, wave1, wave2; id always holds the ID
      // currently being checked.
      int id = R.id.action;
      WActionBar action = (WActionBar)ViewBindings.findChildViewById(view, id);
      if (action != null) {
         id = R.id.point;
         SuperTextView point = (SuperTextView)ViewBindings.findChildViewById(view, id);
         if (point != null) {
            id = R.id.start;
            ImageView start = (ImageView)ViewBindings.findChildViewById(view, id);
            if (start != null) {
               id = R.id.time;
               TextView time = (TextView)ViewBindings.findChildViewById(view, id);
               if (time != null) {
                  id = R.id.wave;
                  WaveAnimationView wave = (WaveAnimationView)ViewBindings.findChildViewById(view, id);
                  if (wave != null) {
                     id = R.id.wave1;
                     WaveAnimationView wave1 = (WaveAnimationView)ViewBindings.findChildViewById(view, id);
                     if (wave1 != null) {
                        id = R.id.wave2;
                        WaveAnimationView wave2 = (WaveAnimationView)ViewBindings.findChildViewById(view, id);
                        if (wave2 != null) {
                           // Reached only when every lookup returned non-null; the root is cast to
                           // ConstraintLayout, so binding a view of another type throws
                           // ClassCastException.
                           return new ActRecordAudioBinding((ConstraintLayout)view, action, point, start, time, wave, wave1, wave2);
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: if wave1 is absent, id still holds R.id.wave1 and the message reports that
      // resource name, while wave2 is never searched.
      ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }

   @NonNull
   public static ActRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and no attachment.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActRecordAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false keeps the returned root as the inflated layout rather
      // than parent; it is added manually when requested, which requires a non-null parent.
      View root = inflater.inflate(R.layout.act_record_audio, parent, false);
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
