/*
 * Wraps the inflated page_text_picture layout and exposes its seven required children: three
 * ShapeButtons (clear, paste, submit), the prompt ShapeEditText, the ratios and styles
 * RecyclerViews, and the words TextView. Both inflate overloads create the layout and feed its
 * root to bind. bind resolves each child by id in field order and constructs the binding only
 * after all seven are found. A missing child stops the lookup at that id, and its full resource
 * name goes into the error message.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.dreamface.R;
import com.weltetra.wslib.shape.view.ShapeButton;
import com.weltetra.wslib.shape.view.ShapeEditText;

import unnamed.ExceptionThrowingCallbacks;

public final class PageTextPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton clear;

  @NonNull
  public final ShapeButton paste;

  @NonNull
  public final ShapeEditText prompt;

  @NonNull
  public final RecyclerView ratios;

  @NonNull
  public final RecyclerView styles;

  @NonNull
  public final ShapeButton submit;

  @NonNull
  public final TextView words;

  private PageTextPictureBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeButton clear,
      @NonNull ShapeButton paste, @NonNull ShapeEditText prompt, @NonNull RecyclerView ratios,
      @NonNull RecyclerView styles, @NonNull ShapeButton submit, @NonNull TextView words) {
    this.rootView = rootView;
    this.clear = clear;
    this.paste = paste;
    this.prompt = prompt;
    this.ratios = ratios;
    this.styles = styles;
    this.submit = submit;
    this.words = words;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTextPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTextPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false makes inflate return the layout root, and
    // attachment, which needs a non-null parent, happens in the explicit addView.
    View root = inflater.inflate(R.layout.page_text_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTextPictureBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.clear;
      // The generic lookup is cast to the variable's type on assignment, so a view with this id
      // that is not a ShapeButton throws ClassCastException here rather than being reported as
      // missing.
      ShapeButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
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

      id = R.id.ratios;
      RecyclerView ratios = ViewBindings.findChildViewById(rootView, id);
      if (ratios == null) {
        break missingId;
      }

      id = R.id.styles;
      RecyclerView styles = ViewBindings.findChildViewById(rootView, id);
      if (styles == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.words;
      TextView words = ViewBindings.findChildViewById(rootView, id);
      if (words == null) {
        break missingId;
      }

      return new PageTextPictureBinding((ConstraintLayout) rootView, clear, paste, prompt, ratios,
          styles, submit, words);
    }
    // For example, if clear and paste resolve but prompt does not, id still holds R.id.prompt
    // here, so the message names prompt and none of the later views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowingCallbacks.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
