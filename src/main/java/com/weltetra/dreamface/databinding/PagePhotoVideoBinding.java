/*
 * Builds the page_photo_video layout and binds its fourteen child views. These are the buttons,
 * the image views, the prompt, the text views (including hdtv, uhdtv, longMode and shortMode) and
 * the voice checkbox. inflate creates the tree and passes the root to bind. bind finds each child
 * by ID in a fixed order and builds the holder only when all are present, so no field is ever
 * null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.dreamface.R;
import com.weltetra.wslib.shape.view.ShapeButton;
import com.weltetra.wslib.shape.view.ShapeCheckBox;
import com.weltetra.wslib.shape.view.ShapeEditText;
import com.weltetra.wslib.shape.view.ShapeImageView;
import com.weltetra.wslib.shape.view.ShapeTextView;

import unnamed.ExceptionThrowingCallbacks;

public final class PagePhotoVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton clear;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ShapeTextView hdtv;

  @NonNull
  public final ShapeImageView image;

  @NonNull
  public final ShapeTextView longMode;

  @NonNull
  public final ShapeButton paste;

  @NonNull
  public final ShapeEditText prompt;

  @NonNull
  public final ShapeTextView shortMode;

  @NonNull
  public final ShapeButton submit;

  @NonNull
  public final ShapeTextView uhdtv;

  @NonNull
  public final ShapeImageView upload;

  @NonNull
  public final TextView uploadTip;

  @NonNull
  public final ShapeCheckBox voice;

  @NonNull
  public final TextView words;

  /**
   * Private, so bind is the only way to create a binding. Every argument has been checked as
   * non-null before this constructor runs.
   */
  private PagePhotoVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeButton clear,
      @NonNull ImageView delete, @NonNull ShapeTextView hdtv, @NonNull ShapeImageView image,
      @NonNull ShapeTextView longMode, @NonNull ShapeButton paste, @NonNull ShapeEditText prompt,
      @NonNull ShapeTextView shortMode, @NonNull ShapeButton submit, @NonNull ShapeTextView uhdtv,
      @NonNull ShapeImageView upload, @NonNull TextView uploadTip, @NonNull ShapeCheckBox voice,
      @NonNull TextView words) {
    this.rootView = rootView;
    this.clear = clear;
    this.delete = delete;
    this.hdtv = hdtv;
    this.image = image;
    this.longMode = longMode;
    this.paste = paste;
    this.prompt = prompt;
    this.shortMode = shortMode;
    this.submit = submit;
    this.uhdtv = uhdtv;
    this.upload = upload;
    this.uploadTip = uploadTip;
    this.voice = voice;
    this.words = words;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagePhotoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePhotoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the inflater. When attachToParent is true, addView
    // attaches the root afterwards, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.page_photo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagePhotoVideoBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in the order the fields are declared. Any miss breaks here with id
    // still set to that view's ID. For example, if voice and words are both absent, voice is
    // named, because it is checked first.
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

      // Nine of these IDs, such as clear, paste and upload_tip, also appear in the
      // page_photo_picture binding. Each search only looks under this rootView, so the same ID in
      // another layout does not interfere.
      id = R.id.hdtv;
      ShapeTextView hdtv = ViewBindings.findChildViewById(rootView, id);
      if (hdtv == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.long_mode;
      ShapeTextView longMode = ViewBindings.findChildViewById(rootView, id);
      if (longMode == null) {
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

      id = R.id.short_mode;
      ShapeTextView shortMode = ViewBindings.findChildViewById(rootView, id);
      if (shortMode == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.uhdtv;
      ShapeTextView uhdtv = ViewBindings.findChildViewById(rootView, id);
      if (uhdtv == null) {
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

      id = R.id.voice;
      ShapeCheckBox voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.words;
      TextView words = ViewBindings.findChildViewById(rootView, id);
      if (words == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found. A different root
      // type throws ClassCastException here rather than giving the missing-ID message.
      return new PagePhotoVideoBinding((ConstraintLayout) rootView, clear, delete, hdtv, image,
          longMode, paste, prompt, shortMode, submit, uhdtv, upload, uploadTip, voice, words);
    }
    // The message adds the resource name of the failed ID to a fixed prefix. The trailing return
    // null is needed only because the compiler requires the method to end in a return.
    ExceptionThrowingCallbacks.throwNullPointer(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
