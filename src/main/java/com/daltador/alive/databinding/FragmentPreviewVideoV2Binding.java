/*
 * Binds the fragment_preview_video_v2 layout: two ImageViews and an ExoPlayer PlayerView under a
 * RelativeLayout root. inflate builds the tree and hands it to bind, which finds each child by id.
 * It returns a binding with all three, or throws a NullPointerException naming the first id not
 * found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentPreviewVideoV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgFullPlay;

  /**
   * Same id name, viewVideo, as in the other preview binding, but typed here as PlayerView, so
   * bind succeeds only when this layout's view with that id is a PlayerView.
   */
  @NonNull
  public final PlayerView viewVideo;

  private FragmentPreviewVideoV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull ImageView imgFullPlay, @NonNull PlayerView viewVideo) {
    this.rootView = rootView;
    this.image = image;
    this.imgFullPlay = imgFullPlay;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewVideoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preview_video_v2, parent, false);
    // A true attachToParent with a null parent throws at addView; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewVideoV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgFullPlay;
      ImageView imgFullPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgFullPlay == null) {
        break missingId;
      }

      // If image and imgFullPlay were found but this lookup fails, id still holds R.id.viewVideo
      // at the break, so the message names viewVideo.
      id = R.id.viewVideo;
      PlayerView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      return new FragmentPreviewVideoV2Binding((RelativeLayout) rootView, image, imgFullPlay,
          viewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
