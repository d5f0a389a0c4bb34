/*
 * Binds the layout fragment_video_gallery_item to a FrameLayout root with a cover and play
 * ImageView, a FrameLayout container, a ProgressBar, an ExoPlayer PlayerView and a plain View.
 * Both inflate overloads produce the view tree and delegate to bind. bind checks the six IDs in
 * order and returns an instance only when every one resolves; otherwise it throws, naming the
 * first absent ID. The fields are final, so an instance always refers to the same views it was
 * bound with.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentVideoGalleryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final FrameLayout playContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final PlayerView videoView;

  /**
   * Typed as plain View, so any widget class at this ID satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View viewControl;

  /**
   * Private; reached only from bind after the six lookups succeed.
   */
  private FragmentVideoGalleryItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivVideoCover, @NonNull ImageView ivVideoPlay,
      @NonNull FrameLayout playContainer, @NonNull ProgressBar progress,
      @NonNull PlayerView videoView, @NonNull View viewControl) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlay = ivVideoPlay;
    this.playContainer = playContainer;
    this.progress = progress;
    this.videoView = videoView;
    this.viewControl = viewControl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false. If attachToParent is true, parent
    // must be non-null, or addView below throws.
    View root = inflater.inflate(R.layout.fragment_video_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoGalleryItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.playContainer;
      FrameLayout playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.videoView;
      // Needs an ExoPlayer PlayerView (or subclass) at this ID; another class fails the cast on
      // assignment.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewControl;
      View viewControl = ViewBindings.findChildViewById(rootView, id);
      if (viewControl == null) {
        break missingId;
      }

      // playContainer is a FrameLayout found beneath rootView; the root is also a FrameLayout but
      // is passed separately and must not be confused with it.
      return new FragmentVideoGalleryItemBinding((FrameLayout) rootView, ivVideoCover, ivVideoPlay,
          playContainer, progress, videoView, viewControl);
    }
    // Only the first missing ID is named. For example, if ivVideoCover is present and ivVideoPlay
    // is absent, the lookups stop there and playContainer onward are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
