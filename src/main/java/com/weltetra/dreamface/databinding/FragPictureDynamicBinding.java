/*
 * Binds frag_picture_dynamic: a ConstraintLayout root holding an action bar, an app bar, a
 * ViewPager2 named audio, a RecyclerView named figure, a MagicIndicator, a PhotoView preview, a
 * submit ShapeButton and an upload SuperTextView. inflate creates the tree, and bind finds the
 * eight ids in alphabetical order, building the binding only when every one is present. The fields
 * are final, so the references bind fixes stay for the life of the object.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.weltetra.dreamface.R;
import com.weltetra.wslib.shape.view.ShapeButton;
import com.weltetra.wslib.widget.WActionBar;
import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.photoview.PhotoView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.ExceptionThrowingCallbacks;

public final class FragPictureDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WActionBar action;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the view under R.id.audio. bind requires that view to be a ViewPager2.
   */
  @NonNull
  public final ViewPager2 audio;

  @NonNull
  public final RecyclerView figure;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * The binding only stores this PhotoView. It does no image loading or zoom setup here.
   */
  @NonNull
  public final PhotoView preview;

  @NonNull
  public final ShapeButton submit;

  @NonNull
  public final SuperTextView upload;

  /**
   * The eight children are passed in the same order they are looked up, so the constructor mirrors
   * bind one to one.
   */
  private FragPictureDynamicBinding(@NonNull ConstraintLayout rootView, @NonNull WActionBar action,
      @NonNull AppBarLayout appBar, @NonNull ViewPager2 audio, @NonNull RecyclerView figure,
      @NonNull MagicIndicator indicator, @NonNull PhotoView preview, @NonNull ShapeButton submit,
      @NonNull SuperTextView upload) {
    this.rootView = rootView;
    this.action = action;
    this.appBar = appBar;
    this.audio = audio;
    this.figure = figure;
    this.indicator = indicator;
    this.preview = preview;
    this.submit = submit;
    this.upload = upload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPictureDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPictureDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so inflate returns a binding whether or not the root
    // joins the parent.
    View root = inflater.inflate(R.layout.frag_picture_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPictureDynamicBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so on failure id names the missing view. If figure is
    // absent, for instance, the search stops after audio, and later ids such as indicator are
    // never looked up.
    missingId: {
      id = R.id.action;
      WActionBar action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.audio;
      ViewPager2 audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.figure;
      RecyclerView figure = ViewBindings.findChildViewById(rootView, id);
      if (figure == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.preview;
      PhotoView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.upload;
      SuperTextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // The cast ties this binding to frag_picture_dynamic keeping a ConstraintLayout as its root
      // element.
      return new FragPictureDynamicBinding((ConstraintLayout) rootView, action, appBar, audio,
          figure, indicator, preview, submit, upload);
    }
    // getResourceName resolves the failed id to its full name, so the message ends in, say,
    // id/upload rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrowingCallbacks.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
