/*
 * Binds the view_empty layout, a ConstraintLayout containing an image, a text and a
 * CircleGatherView progress view, into one object with a field per child. inflate creates the
 * tree, optionally adds it to a parent, and passes it to bind. bind looks up empty_pic, empty_txt
 * and progress in that order and builds the binding only when all three are present.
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
import com.weltetra.wslib.widget.CircleGatherView;

import unnamed.ExceptionThrowingCallbacks;

public final class ViewEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyPic;

  @NonNull
  public final TextView emptyTxt;

  @NonNull
  public final CircleGatherView progress;

  private ViewEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyPic,
      @NonNull TextView emptyTxt, @NonNull CircleGatherView progress) {
    this.rootView = rootView;
    this.emptyPic = emptyPic;
    this.emptyTxt = emptyTxt;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The shared id variable is reassigned before each lookup, so after a break it names the view
    // that failed. For example, with the image and text present but no progress view, the error
    // reports the progress id.
    missingId: {
      id = R.id.empty_pic;
      ImageView emptyPic = ViewBindings.findChildViewById(rootView, id);
      if (emptyPic == null) {
        break missingId;
      }

      id = R.id.empty_txt;
      TextView emptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyTxt == null) {
        break missingId;
      }

      id = R.id.progress;
      // findChildViewById is generic, so if a view with this id is not a CircleGatherView, this
      // assignment fails with ClassCastException instead of yielding null.
      CircleGatherView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ViewEmptyBinding((ConstraintLayout) rootView, emptyPic, emptyTxt, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
