/*
 * Binds the fragment_record_video_preview layout, a FrameLayout root with nine required children,
 * to typed, final fields. The children include an ExoPlayer PlayerView and a child held as a plain
 * View. Either inflate overload builds the tree and hands its root to bind. bind looks up each
 * child by id in a fixed order and builds the binding only if all are present. Otherwise it throws
 * a NullPointerException naming the first id not found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentRecordVideoPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout, so another root type ends in a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSure;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final FrameLayout playContainer;

  /**
   * A PlayerView from the ExoPlayer UI library; the lookup result is cast to this type, so a
   * different class under this id throws a ClassCastException.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final ConstraintLayout viewAction;

  /**
   * Kept as a plain View, so any view class under this id passes; only its presence is checked.
   */
  @NonNull
  public final View viewControl;

  /**
   * Private; bind calls it once every one of the nine lookups has returned a view.
   */
  private FragmentRecordVideoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivSure,
      @NonNull ImageView ivVideoCover, @NonNull ImageView ivVideoPlay,
      @NonNull FrameLayout playContainer, @NonNull PlayerView videoView,
      @NonNull ConstraintLayout viewAction, @NonNull View viewControl) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivSure = ivSure;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlay = ivVideoPlay;
    this.playContainer = playContainer;
    this.videoView = videoView;
    this.viewAction = viewAction;
    this.viewControl = viewControl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params are built for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; with true the inflater would
    // return parent instead and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_record_video_preview, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordVideoPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Lookups follow this order, so with ivSure and videoView both absent the message names
      // ivSure, since it is checked first.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSure;
      ImageView ivSure = ViewBindings.findChildViewById(rootView, id);
      if (ivSure == null) {
        break missingId;
      }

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

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ConstraintLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewControl;
      // No cast narrower than View is applied here, unlike the other lookups.
      View viewControl = ViewBindings.findChildViewById(rootView, id);
      if (viewControl == null) {
        break missingId;
      }

      // Built only after all nine views are found; the root is cast to FrameLayout here.
      return new FragmentRecordVideoPreviewBinding((FrameLayout) rootView, ivBack, ivClose, ivSure,
          ivVideoCover, ivVideoPlay, playContainer, videoView, viewAction, viewControl);
    }
    // getResourceName gives the readable name of the failing id, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
