/*
 * Wraps the inflated page_text_video layout and exposes its twelve required children: clear, paste
 * and submit buttons, a prompt editor, the words TextView, a voice checkbox, and six
 * ShapeTextViews named hdtv, uhdtv, shortMode, longMode, square and rectangle. The inflate
 * overloads build the layout and hand its root to bind. bind looks up the children in alphabetical
 * id order and constructs the binding only once all twelve are present. If one is absent, bind
 * stops at it and reports that id by resource name, so the views after it are never searched.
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
import com.weltetra.wslib.shape.view.ShapeButton;
import com.weltetra.wslib.shape.view.ShapeCheckBox;
import com.weltetra.wslib.shape.view.ShapeEditText;
import com.weltetra.wslib.shape.view.ShapeTextView;

import unnamed.ExceptionThrowingCallbacks;

public final class PageTextVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton clear;

  @NonNull
  public final ShapeTextView hdtv;

  @NonNull
  public final ShapeTextView longMode;

  @NonNull
  public final ShapeButton paste;

  @NonNull
  public final ShapeEditText prompt;

  @NonNull
  public final ShapeTextView rectangle;

  @NonNull
  public final ShapeTextView shortMode;

  @NonNull
  public final ShapeTextView square;

  @NonNull
  public final ShapeButton submit;

  @NonNull
  public final ShapeTextView uhdtv;

  @NonNull
  public final ShapeCheckBox voice;

  @NonNull
  public final TextView words;

  private PageTextVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeButton clear,
      @NonNull ShapeTextView hdtv, @NonNull ShapeTextView longMode, @NonNull ShapeButton paste,
      @NonNull ShapeEditText prompt, @NonNull ShapeTextView rectangle,
      @NonNull ShapeTextView shortMode, @NonNull ShapeTextView square, @NonNull ShapeButton submit,
      @NonNull ShapeTextView uhdtv, @NonNull ShapeCheckBox voice, @NonNull TextView words) {
    this.rootView = rootView;
    this.clear = clear;
    this.hdtv = hdtv;
    this.longMode = longMode;
    this.paste = paste;
    this.prompt = prompt;
    this.rectangle = rectangle;
    this.shortMode = shortMode;
    this.square = square;
    this.submit = submit;
    this.uhdtv = uhdtv;
    this.voice = voice;
    this.words = words;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTextVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the view detached and without container layout params, so
    // getRoot() must be added to a hierarchy separately before it appears on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTextVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root instead of the parent; when attachToParent is
    // true the root is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.page_text_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTextVideoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error names the first missing view.
    int id;
    // The labeled block lets any failed lookup skip the constructor and jump straight to the error
    // path with a single break.
    missingId: {
      id = R.id.clear;
      ShapeButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.hdtv;
      ShapeTextView hdtv = ViewBindings.findChildViewById(rootView, id);
      if (hdtv == null) {
        break missingId;
      }

      // Resource ids use snake case while fields use camel case, so long_mode backs the longMode
      // field and short_mode backs shortMode.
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

      id = R.id.rectangle;
      ShapeTextView rectangle = ViewBindings.findChildViewById(rootView, id);
      if (rectangle == null) {
        break missingId;
      }

      id = R.id.short_mode;
      ShapeTextView shortMode = ViewBindings.findChildViewById(rootView, id);
      if (shortMode == null) {
        break missingId;
      }

      id = R.id.square;
      ShapeTextView square = ViewBindings.findChildViewById(rootView, id);
      if (square == null) {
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

      id = R.id.voice;
      // The generic lookup casts to the variable's type on assignment, so a view with this id that
      // is not a ShapeCheckBox fails with ClassCastException instead of taking the missing-view
      // path.
      ShapeCheckBox voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.words;
      TextView words = ViewBindings.findChildViewById(rootView, id);
      if (words == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's outer element must be of that type.
      return new PageTextVideoBinding((ConstraintLayout) rootView, clear, hdtv, longMode, paste,
          prompt, rectangle, shortMode, square, submit, uhdtv, voice, words);
    }
    // The full resource name, such as "com.weltetra.dreamface:id/long_mode", identifies the absent
    // view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowingCallbacks.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
