/*
 * Builds the page_photo_picture layout and binds its ten child views. These are the clear, paste
 * and submit buttons, the delete, image and upload image views, the prompt edit text, the scroll
 * view, and the uploadTip and words text views. inflate creates the tree and passes the root to
 * bind. bind finds every child by ID and builds the holder only after all ten are found.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.dreamface.R;
import com.weltetra.wslib.shape.view.ShapeButton;
import com.weltetra.wslib.shape.view.ShapeEditText;
import com.weltetra.wslib.shape.view.ShapeImageView;

import unnamed.ExceptionThrowingCallbacks;

public final class PagePhotoPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton clear;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ShapeImageView image;

  @NonNull
  public final ShapeButton paste;

  @NonNull
  public final ShapeEditText prompt;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeButton submit;

  @NonNull
  public final ShapeImageView upload;

  @NonNull
  public final TextView uploadTip;

  @NonNull
  public final TextView words;

  private PagePhotoPictureBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeButton clear,
      @NonNull ImageView delete, @NonNull ShapeImageView image, @NonNull ShapeButton paste,
      @NonNull ShapeEditText prompt, @NonNull NestedScrollView scrollView,
      @NonNull ShapeButton submit, @NonNull ShapeImageView upload, @NonNull TextView uploadTip,
      @NonNull TextView words) {
    this.rootView = rootView;
    this.clear = clear;
    this.delete = delete;
    this.image = image;
    this.paste = paste;
    this.prompt = prompt;
    this.scrollView = scrollView;
    this.submit = submit;
    this.upload = upload;
    this.uploadTip = uploadTip;
    this.words = words;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagePhotoPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePhotoPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater layout params, and attaching is a separate step. For example,
    // inflate(inflater, container, true) inflates detached and then calls container.addView on the
    // root.
    View root = inflater.inflate(R.layout.page_photo_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagePhotoPictureBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in declaration order, and each one overwrites id before searching. For
    // example, a layout that lacks both upload_tip and words reports upload_tip, because that
    // lookup fails first and breaks out before words is tried.
    missingId: {
      id = R.id.clear;
      ShapeButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.paste;
      ShapeButton paste = ViewBindings.findChildViewById(rootView, id);
      if (paste == null) {
        break missingId;
      }

      id = R.id.prompt;
      ShapeEditText prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.upload;
      ShapeImageView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.upload_tip;
      TextView uploadTip = ViewBindings.findChildViewById(rootView, id);
      if (uploadTip == null) {
        break missingId;
      }

      id = R.id.words;
      TextView words = ViewBindings.findChildViewById(rootView, id);
      if (words == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-ID message.
      return new PagePhotoPictureBinding((ConstraintLayout) rootView, clear, delete, image, paste,
          prompt, scrollView, submit, upload, uploadTip, words);
    }
    // The ID name comes from the root's Resources. The method must still end in a return for the
    // compiler, because throwNullPointer is an ordinary method call.
    ExceptionThrowingCallbacks.throwNullPointer(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
