/*
 * Binds the video preview layout: a RelativeLayout root with three ImageViews, a LinearLayout, a
 * SeekBar, a TextView and a VideoView, each found by id. bind looks them up in a fixed order and
 * throws naming the first one missing. Only when all seven are present does it cast the root and
 * build the binding, so the fields are never null on an instance.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutVideopreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFullPlay;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final LinearLayout pnlProgress;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final VideoView viewVideo;

  /**
   * Private, with arguments in field order; only bind supplies them, after every lookup has
   * succeeded.
   */
  private LayoutVideopreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFullPlay, @NonNull ImageView imgPlay, @NonNull ImageView imgPreview,
      @NonNull LinearLayout pnlProgress, @NonNull SeekBar progress, @NonNull TextView txtDuration,
      @NonNull VideoView viewVideo) {
    this.rootView = rootView;
    this.imgFullPlay = imgFullPlay;
    this.imgPlay = imgPlay;
    this.imgPreview = imgPreview;
    this.pnlProgress = pnlProgress;
    this.progress = progress;
    this.txtDuration = txtDuration;
    this.viewVideo = viewVideo;
  }

  /**
   * Narrows the return type to RelativeLayout, so callers need no cast to use RelativeLayout
   * members.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideopreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideopreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that the inflater returns the inflated root rather than the
    // parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_videopreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideopreviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Lookup order decides the message: with progress and txtDuration both absent, the break
      // happens at progress and the exception names it.
      id = R.id.imgFullPlay;
      ImageView imgFullPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgFullPlay == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.pnlProgress;
      LinearLayout pnlProgress = ViewBindings.findChildViewById(rootView, id);
      if (pnlProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.viewVideo;
      VideoView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all seven lookups succeed; a root of another type
      // then throws ClassCastException.
      return new LayoutVideopreviewBinding((RelativeLayout) rootView, imgFullPlay, imgPlay,
          imgPreview, pnlProgress, progress, txtDuration, viewVideo);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
