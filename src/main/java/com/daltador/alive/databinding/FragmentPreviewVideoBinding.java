/*
 * Gives typed access to the seven views of the fragment_preview_video layout under its
 * RelativeLayout root. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each child by id in a fixed order and only then calls the private constructor, so a returned
 * binding holds no null field. The first id not found ends the lookups with a NullPointerException
 * naming it.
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

public final class FragmentPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgFullPlay;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout pnlProgress;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final VideoView viewVideo;

  private FragmentPreviewVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imgFullPlay, @NonNull ImageView imgPlay,
      @NonNull LinearLayout pnlProgress, @NonNull SeekBar progress, @NonNull TextView txtDuration,
      @NonNull VideoView viewVideo) {
    this.rootView = rootView;
    this.image = image;
    this.imgFullPlay = imgFullPlay;
    this.imgPlay = imgPlay;
    this.pnlProgress = pnlProgress;
    this.progress = progress;
    this.txtDuration = txtDuration;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater fit layout params to the parent
    // while still returning the inflated view itself, which bind needs; attaching is left to
    // addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step stores the id before searching, so after a break id names exactly the view that
      // failed: if image and imgFullPlay are found but imgPlay is not, id is R.id.imgPlay and
      // later ids are never searched.
      id = R.id.image;
      // A view with this id but of another class makes the assignment throw ClassCastException
      // rather than break.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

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

      // The cast requires the layout root itself to be a RelativeLayout.
      return new FragmentPreviewVideoBinding((RelativeLayout) rootView, image, imgFullPlay, imgPlay,
          pnlProgress, progress, txtDuration, viewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reads like "Missing required view with ID: com.daltador.alive:id/imgPlay".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
