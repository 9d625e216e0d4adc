/*
 * Wraps the inflated page_upload_audio layout and exposes four required children: the bg
 * ShapeView, the image ShapeImageView, and the name and tips TextViews. Its fields match the
 * record-audio binding except that it has no state view. Both inflate overloads build the layout
 * and pass its root to bind. bind resolves the four ids in the order bg, image, name, tips and
 * constructs the binding only when all of them are found.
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

public final class PageUploadAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView bg;

  @NonNull
  public final ShapeImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tips;

  private PageUploadAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView bg,
      @NonNull ShapeImageView image, @NonNull TextView name, @NonNull TextView tips) {
    this.rootView = rootView;
    this.bg = bg;
    this.image = image;
    this.name = name;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageUploadAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageUploadAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; false makes inflate return the
    // layout root, and the explicit addView attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.page_upload_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageUploadAudioBinding bind(@NonNull View rootView) {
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

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new PageUploadAudioBinding((ConstraintLayout) rootView, bg, image, name, tips);
    }
    // Here id is the first lookup that failed. For instance, with bg and image present but name
    // absent it holds R.id.name, and getResourceName turns that into the package-qualified name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowingCallbacks.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
