/*
 * Binds the frag_video_result layout's eight named views to typed final fields on top of a
 * ConstraintLayout root, including a media3 PlayerView. The two inflate overloads inflate the
 * layout and hand the root to bind. bind resolves each ID in turn, builds the holder once all
 * eight are present, and otherwise reports the first missing ID. Each field is assigned exactly
 * once in the constructor, so a binding stays tied to the tree it came from.
 */
package com.weltetra.dreamface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.dreamface.R;
import com.weltetra.wslib.shape.view.ShapeButton;
import com.weltetra.wslib.shape.view.ShapeImageView;
import com.weltetra.wslib.widget.WActionBar;

import unnamed.ExceptionThrowingCallbacks;

public final class FragVideoResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WActionBar action;

  @NonNull
  public final ImageView ai;

  @NonNull
  public final ImageView error;

  @NonNull
  public final ProgressBar load;

  @NonNull
  public final ImageView play;

  /**
   * The media3 PlayerView is looked up like any other child; attaching a player to it is left to
   * whoever holds the binding.
   */
  @NonNull
  public final PlayerView player;

  @NonNull
  public final ShapeImageView preview;

  @NonNull
  public final ShapeButton save;

  /**
   * Called only from bind once every lookup returned non-null; arguments must follow field order
   * because several share the ImageView type.
   */
  private FragVideoResultBinding(@NonNull ConstraintLayout rootView, @NonNull WActionBar action,
      @NonNull ImageView ai, @NonNull ImageView error, @NonNull ProgressBar load,
      @NonNull ImageView play, @NonNull PlayerView player, @NonNull ShapeImageView preview,
      @NonNull ShapeButton save) {
    this.rootView = rootView;
    this.action = action;
    this.ai = ai;
    this.error = error;
    this.load = load;
    this.play = play;
    this.player = player;
    this.preview = preview;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragVideoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragVideoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does that when requested and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.frag_video_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragVideoResultBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // id tracks the current lookup, so if action through play are found but player is not, the
    // block exits with id equal to R.id.player.
    missingId: {
      id = R.id.action;
      WActionBar action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.ai;
      ImageView ai = ViewBindings.findChildViewById(rootView, id);
      if (ai == null) {
        break missingId;
      }

      id = R.id.error;
      ImageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.load;
      ProgressBar load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.preview;
      ShapeImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.save;
      ShapeButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout's top element to be of that type.
      return new FragVideoResultBinding((ConstraintLayout) rootView, action, ai, error, load, play,
          player, preview, save);
    }
    // Builds the message from the full resource name of the first ID that was not found, such as
    // one ending in id/save.
    ExceptionThrowingCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
