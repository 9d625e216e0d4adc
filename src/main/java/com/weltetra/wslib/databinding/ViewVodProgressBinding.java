/*
 * Binds the view_vod_progress layout, a ConstraintLayout holding a ColorProgress, a SeekBar and a
 * time TextView, into one object. inflate creates the tree and may attach it to a parent before
 * bind runs. bind checks progress, seekBar and time in that order and builds the binding only if
 * all three exist. Callers holding a tree that is already inflated can call bind directly.
 */
package com.weltetra.wslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.R;
import com.weltetra.wslib.widget.ColorProgress;

import unnamed.ExceptionThrowingCallbacks;

public final class ViewVodProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorProgress progress;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView time;

  private ViewVodProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorProgress progress, @NonNull SeekBar seekBar, @NonNull TextView time) {
    this.rootView = rootView;
    this.progress = progress;
    this.seekBar = seekBar;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVodProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVodProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // keeping the returned view as this layout's own root, which bind needs. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_vod_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVodProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      ColorProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewVodProgressBinding((ConstraintLayout) rootView, progress, seekBar, time);
    }
    // When a lookup failed, id holds the id that failed, and its resource name goes into the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
