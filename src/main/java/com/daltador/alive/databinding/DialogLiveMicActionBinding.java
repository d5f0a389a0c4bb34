/*
 * Gives typed access to the eighteen child views of the dialog_live_mic_action layout, so callers
 * can reach them without doing their own lookups. Both inflate overloads inflate that layout and
 * end in bind, and a caller that already has an inflated root can call bind directly. bind looks
 * up the views in a fixed order and builds the binding only when every one is found. The first
 * absent view stops the search and raises a NullPointerException that names its resource id. A
 * binding holds only the final references that the private constructor receives once.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;

public final class DialogLiveMicActionBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so the layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AvatarFrameView. If the view under id avatarFrameView has another class, assigning
   * the lookup result in bind throws ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final ImageView ivBeautyUi;

  @NonNull
  public final ImageView ivContribution;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final ControlTextView tvContribution;

  @NonNull
  public final ControlTextView tvMute;

  @NonNull
  public final ControlTextView tvNickName;

  @NonNull
  public final ControlTextView tvVideo;

  @NonNull
  public final LinearLayout viewBeauty;

  @NonNull
  public final LinearLayout viewCamera;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewContribution;

  @NonNull
  public final LinearLayout viewEvent;

  @NonNull
  public final LinearLayout viewMute;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private DialogLiveMicActionBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ImageView ivBeautyUi,
      @NonNull ImageView ivContribution, @NonNull ImageView ivFollow, @NonNull ImageView ivMute,
      @NonNull ImageView ivStop, @NonNull ImageView ivVideo, @NonNull LinearLayout llAction,
      @NonNull ControlTextView tvContribution, @NonNull ControlTextView tvMute,
      @NonNull ControlTextView tvNickName, @NonNull ControlTextView tvVideo,
      @NonNull LinearLayout viewBeauty, @NonNull LinearLayout viewCamera,
      @NonNull LinearLayout viewContent, @NonNull LinearLayout viewContribution,
      @NonNull LinearLayout viewEvent, @NonNull LinearLayout viewMute) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.ivBeautyUi = ivBeautyUi;
    this.ivContribution = ivContribution;
    this.ivFollow = ivFollow;
    this.ivMute = ivMute;
    this.ivStop = ivStop;
    this.ivVideo = ivVideo;
    this.llAction = llAction;
    this.tvContribution = tvContribution;
    this.tvMute = tvMute;
    this.tvNickName = tvNickName;
    this.tvVideo = tvVideo;
    this.viewBeauty = viewBeauty;
    this.viewCamera = viewCamera;
    this.viewContent = viewContent;
    this.viewContribution = viewContribution;
    this.viewEvent = viewEvent;
    this.viewMute = viewMute;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which is the view a caller adds to a
   * window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static DialogLiveMicActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveMicActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent is used only to build LayoutParams of the
    // right type for the root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_live_mic_action, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view fails the same way in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static DialogLiveMicActionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step sets id first and breaks out of the block if that view is absent. Only reaching
    // the return at the end of the block means all eighteen views were found.
    missingId: {
      id = R.id.avatarFrameView;
      // findChildViewById searches the root's descendants and returns null when none of them
      // carries the id.
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.ivBeautyUi;
      ImageView ivBeautyUi = ViewBindings.findChildViewById(rootView, id);
      if (ivBeautyUi == null) {
        break missingId;
      }

      id = R.id.ivContribution;
      ImageView ivContribution = ViewBindings.findChildViewById(rootView, id);
      if (ivContribution == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivStop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tvContribution;
      ControlTextView tvContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tvMute;
      ControlTextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      ControlTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      ControlTextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.viewBeauty;
      LinearLayout viewBeauty = ViewBindings.findChildViewById(rootView, id);
      if (viewBeauty == null) {
        break missingId;
      }

      id = R.id.viewCamera;
      LinearLayout viewCamera = ViewBindings.findChildViewById(rootView, id);
      if (viewCamera == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewContribution;
      LinearLayout viewContribution = ViewBindings.findChildViewById(rootView, id);
      if (viewContribution == null) {
        break missingId;
      }

      id = R.id.viewEvent;
      LinearLayout viewEvent = ViewBindings.findChildViewById(rootView, id);
      if (viewEvent == null) {
        break missingId;
      }

      id = R.id.viewMute;
      LinearLayout viewMute = ViewBindings.findChildViewById(rootView, id);
      if (viewMute == null) {
        break missingId;
      }

      // Even after every lookup succeeds, this cast throws ClassCastException if bind was handed a
      // root that is not a LinearLayout.
      return new DialogLiveMicActionBinding((LinearLayout) rootView, avatarFrameView, ivBeautyUi,
          ivContribution, ivFollow, ivMute, ivStop, ivVideo, llAction, tvContribution, tvMute,
          tvNickName, tvVideo, viewBeauty, viewCamera, viewContent, viewContribution, viewEvent,
          viewMute);
    }
    // Reached only through a break. For example, if ivMute is absent, the four lookups before it
    // succeed and id is R.id.ivMute. getResourceName then yields a name of the form
    // package:id/ivMute for the message. Views after ivMute are never checked, so only the first
    // absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
