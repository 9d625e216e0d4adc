/*
 * Wraps the inflated page_record_audio layout, a ConstraintLayout root with five required child
 * views, in an object whose final fields give direct access to those children. Both inflate
 * overloads create the layout and pass its root to bind. bind looks up every child by id in the
 * order bg, image, name, state, tips, and builds the binding only when all five exist. Otherwise
 * bind reports the first absent id by its resource name.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.dreamface.R;
import com.weltetra.wslib.shape.view.ShapeImageView;
import com.weltetra.wslib.shape.view.ShapeView;

import unnamed.ExceptionThrowingCallbacks;

public final class PageRecordAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView bg;

  @NonNull
  public final ShapeImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShapeView state;

  @NonNull
  public final TextView tips;

  private PageRecordAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView bg,
      @NonNull ShapeImageView image, @NonNull TextView name, @NonNull ShapeView state,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.bg = bg;
    this.image = image;
    this.name = name;
    this.state = state;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params, while false makes inflate return the layout
    // root itself rather than the parent, which is what bind needs. Attaching is done by hand
    // below, so a caller asking for attachToParent must pass a non-null parent.
    View root = inflater.inflate(R.layout.page_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRecordAudioBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.bg;
      ShapeView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.state;
      ShapeView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new PageRecordAudioBinding((ConstraintLayout) rootView, bg, image, name, state, tips);
    }
    // getResourceName gives the full name, such as "com.weltetra.dreamface:id/state", so the
    // message is readable instead of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowingCallbacks.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
