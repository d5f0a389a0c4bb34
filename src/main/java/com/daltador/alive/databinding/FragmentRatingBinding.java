/*
 * Gives typed access to the 34 child views of the fragment_rating layout, whose root is a
 * LinearLayout. Both inflate variants build the view tree and pass its root to bind. bind looks up
 * each child by id in a fixed order and calls the private constructor only when all of them exist.
 * The first absent id ends the search and is reported in a NullPointerException. Fields are final
 * and set once, so the binding keeps references into a single view tree and never updates them if
 * views are later replaced.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentRatingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private so callers reach it through getRoot, whose return type
   * narrows ViewBinding's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout basicVideoContainer;

  @NonNull
  public final FrameLayout basicVideoUpload;

  /**
   * Only a reference to the player view; nothing in this class attaches a player to it, which is
   * left to code using the binding.
   */
  @NonNull
  public final PlayerView basicVideoView;

  @NonNull
  public final ConstraintLayout clWeek1;

  @NonNull
  public final ConstraintLayout clWeek2;

  @NonNull
  public final FrameLayout flBasicVideoUpload;

  @NonNull
  public final FrameLayout flSelfieUpload;

  @NonNull
  public final FrameLayout flVideoUpload;

  @NonNull
  public final ImageView ivBasicVideoDel;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final RoundedImageView ivPhotoImage;

  @NonNull
  public final ImageView ivVideoDel;

  @NonNull
  public final ImageView ivWeek1;

  @NonNull
  public final ImageView ivWeek2;

  @NonNull
  public final ImageView ivselfieDel;

  @NonNull
  public final LinearLayout llClubRating;

  @NonNull
  public final LinearLayout llClubUnderReview;

  @NonNull
  public final LinearLayout llSelfieTitle;

  @NonNull
  public final LinearLayout llUploadTitle;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final FrameLayout selfieContainer;

  @NonNull
  public final FrameLayout selfieUpload;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvCulbId;

  @NonNull
  public final TextView tvCulbLine;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvPictures;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ProgressBar videoProgress;

  @NonNull
  public final FrameLayout videoUpload;

  /**
   * Second PlayerView in the layout, held the same way as basicVideoView, with no player attached
   * here.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * Parameters follow the same order as the lookups in bind. Many share a type: nine FrameLayouts,
   * eight TextViews, five ImageViews and five LinearLayouts. Swapping two arguments of the same
   * type still compiles but leaves fields pointing at the wrong views.
   */
  private FragmentRatingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout basicVideoContainer, @NonNull FrameLayout basicVideoUpload,
      @NonNull PlayerView basicVideoView, @NonNull ConstraintLayout clWeek1,
      @NonNull ConstraintLayout clWeek2, @NonNull FrameLayout flBasicVideoUpload,
      @NonNull FrameLayout flSelfieUpload, @NonNull FrameLayout flVideoUpload,
      @NonNull ImageView ivBasicVideoDel, @NonNull RoundedImageView ivImage,
      @NonNull RoundedImageView ivPhotoImage, @NonNull ImageView ivVideoDel,
      @NonNull ImageView ivWeek1, @NonNull ImageView ivWeek2, @NonNull ImageView ivselfieDel,
      @NonNull LinearLayout llClubRating, @NonNull LinearLayout llClubUnderReview,
      @NonNull LinearLayout llSelfieTitle, @NonNull LinearLayout llUploadTitle,
      @NonNull LinearLayout llWeek, @NonNull FrameLayout selfieContainer,
      @NonNull FrameLayout selfieUpload, @NonNull TextView tvClubName, @NonNull TextView tvCulbId,
      @NonNull TextView tvCulbLine, @NonNull TextView tvFollowers, @NonNull TextView tvPictures,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle, @NonNull TextView tvWeek,
      @NonNull FrameLayout videoContainer, @NonNull ProgressBar videoProgress,
      @NonNull FrameLayout videoUpload, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.basicVideoContainer = basicVideoContainer;
    this.basicVideoUpload = basicVideoUpload;
    this.basicVideoView = basicVideoView;
    this.clWeek1 = clWeek1;
    this.clWeek2 = clWeek2;
    this.flBasicVideoUpload = flBasicVideoUpload;
    this.flSelfieUpload = flSelfieUpload;
    this.flVideoUpload = flVideoUpload;
    this.ivBasicVideoDel = ivBasicVideoDel;
    this.ivImage = ivImage;
    this.ivPhotoImage = ivPhotoImage;
    this.ivVideoDel = ivVideoDel;
    this.ivWeek1 = ivWeek1;
    this.ivWeek2 = ivWeek2;
    this.ivselfieDel = ivselfieDel;
    this.llClubRating = llClubRating;
    this.llClubUnderReview = llClubUnderReview;
    this.llSelfieTitle = llSelfieTitle;
    this.llUploadTitle = llUploadTitle;
    this.llWeek = llWeek;
    this.selfieContainer = selfieContainer;
    this.selfieUpload = selfieUpload;
    this.tvClubName = tvClubName;
    this.tvCulbId = tvCulbId;
    this.tvCulbLine = tvCulbLine;
    this.tvFollowers = tvFollowers;
    this.tvPictures = tvPictures;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
    this.videoContainer = videoContainer;
    this.videoProgress = videoProgress;
    this.videoUpload = videoUpload;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout handed to bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent, when given, only supplies layout params for the
    // root. Attaching is done below, so bind always receives the layout root; LayoutInflater would
    // return the parent instead if told to attach.
    View root = inflater.inflate(R.layout.fragment_rating, parent, false);
    // The parent is annotated @Nullable, but with attachToParent true a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    // Each lookup that returns null breaks out of this block to the throw, and falling through to
    // the return means all 34 views were found. Suppose ivWeek2 and tvSubmit are both absent. The
    // lookups succeed through ivWeek1, stop at ivWeek2, and the message names ivWeek2; tvSubmit is
    // never reached, so a second missing view only shows up once the first is present.
    missingId: {
      // Each lookup searches beneath rootView on its own, so this method walks the tree once per
      // field.
      id = R.id.basicVideoContainer;
      FrameLayout basicVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (basicVideoContainer == null) {
        break missingId;
      }

      id = R.id.basicVideoUpload;
      FrameLayout basicVideoUpload = ViewBindings.findChildViewById(rootView, id);
      if (basicVideoUpload == null) {
        break missingId;
      }

      id = R.id.basicVideoView;
      // findChildViewById is generic, so the cast to PlayerView happens at this assignment. A view
      // with this id but a different class throws ClassCastException here rather than taking the
      // missing-view path.
      PlayerView basicVideoView = ViewBindings.findChildViewById(rootView, id);
      if (basicVideoView == null) {
        break missingId;
      }

      id = R.id.clWeek1;
      ConstraintLayout clWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (clWeek1 == null) {
        break missingId;
      }

      id = R.id.clWeek2;
      ConstraintLayout clWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (clWeek2 == null) {
        break missingId;
      }

      id = R.id.flBasicVideoUpload;
      FrameLayout flBasicVideoUpload = ViewBindings.findChildViewById(rootView, id);
      if (flBasicVideoUpload == null) {
        break missingId;
      }

      id = R.id.flSelfieUpload;
      FrameLayout flSelfieUpload = ViewBindings.findChildViewById(rootView, id);
      if (flSelfieUpload == null) {
        break missingId;
      }

      id = R.id.flVideoUpload;
      FrameLayout flVideoUpload = ViewBindings.findChildViewById(rootView, id);
      if (flVideoUpload == null) {
        break missingId;
      }

      id = R.id.ivBasicVideoDel;
      ImageView ivBasicVideoDel = ViewBindings.findChildViewById(rootView, id);
      if (ivBasicVideoDel == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPhotoImage;
      RoundedImageView ivPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoImage == null) {
        break missingId;
      }

      id = R.id.ivVideoDel;
      ImageView ivVideoDel = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDel == null) {
        break missingId;
      }

      id = R.id.ivWeek1;
      ImageView ivWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWeek1 == null) {
        break missingId;
      }

      id = R.id.ivWeek2;
      ImageView ivWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWeek2 == null) {
        break missingId;
      }

      id = R.id.ivselfieDel;
      ImageView ivselfieDel = ViewBindings.findChildViewById(rootView, id);
      if (ivselfieDel == null) {
        break missingId;
      }

      id = R.id.llClubRating;
      LinearLayout llClubRating = ViewBindings.findChildViewById(rootView, id);
      if (llClubRating == null) {
        break missingId;
      }

      id = R.id.llClubUnderReview;
      LinearLayout llClubUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (llClubUnderReview == null) {
        break missingId;
      }

      id = R.id.llSelfieTitle;
      LinearLayout llSelfieTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSelfieTitle == null) {
        break missingId;
      }

      id = R.id.llUploadTitle;
      LinearLayout llUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (llUploadTitle == null) {
        break missingId;
      }

      id = R.id.llWeek;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.selfieContainer;
      FrameLayout selfieContainer = ViewBindings.findChildViewById(rootView, id);
      if (selfieContainer == null) {
        break missingId;
      }

      id = R.id.selfieUpload;
      FrameLayout selfieUpload = ViewBindings.findChildViewById(rootView, id);
      if (selfieUpload == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvCulbId;
      TextView tvCulbId = ViewBindings.findChildViewById(rootView, id);
      if (tvCulbId == null) {
        break missingId;
      }

      id = R.id.tvCulbLine;
      TextView tvCulbLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCulbLine == null) {
        break missingId;
      }

      id = R.id.tvFollowers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tvPictures;
      TextView tvPictures = ViewBindings.findChildViewById(rootView, id);
      if (tvPictures == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoProgress;
      ProgressBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.videoUpload;
      FrameLayout videoUpload = ViewBindings.findChildViewById(rootView, id);
      if (videoUpload == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even after
      // every child was found. The argument order must match the constructor parameter by
      // parameter.
      return new FragmentRatingBinding((LinearLayout) rootView, basicVideoContainer,
          basicVideoUpload, basicVideoView, clWeek1, clWeek2, flBasicVideoUpload, flSelfieUpload,
          flVideoUpload, ivBasicVideoDel, ivImage, ivPhotoImage, ivVideoDel, ivWeek1, ivWeek2,
          ivselfieDel, llClubRating, llClubUnderReview, llSelfieTitle, llUploadTitle, llWeek,
          selfieContainer, selfieUpload, tvClubName, tvCulbId, tvCulbLine, tvFollowers, tvPictures,
          tvSubmit, tvTitle, tvWeek, videoContainer, videoProgress, videoUpload, videoView);
    }
    // getResourceName gives the package:type/entry form, so a missing ivWeek2 produces a message
    // ending in id/ivWeek2 rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
