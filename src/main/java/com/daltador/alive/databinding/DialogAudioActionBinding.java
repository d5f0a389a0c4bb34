/*
 * Binds the dialog_audio_action layout, the largest here with twelve required child views. Either
 * inflate method creates the tree, adds it to a parent only when asked, and passes the root to
 * bind. Bind looks up every child by ID in a fixed order and builds the binding from all twelve;
 * the first missing one stops the search and is reported by resource name in a
 * NullPointerException. Nothing is cached or shared between instances: each call to bind searches
 * the tree again and produces a new binding.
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

public final class DialogAudioActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the project's own view class; the view with this ID must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final ImageView ivContribution;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivStop;

  /**
   * One of four LinearLayouts found by ID below the root; because lookups search only the root's
   * descendants, none of them is the root itself even though all share its type.
   */
  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final ControlTextView tvContribution;

  @NonNull
  public final ControlTextView tvMute;

  @NonNull
  public final ControlTextView tvNickName;

  /**
   * viewContribution, viewEvent and viewMute are also LinearLayouts and are checked after the text
   * views, at the end of the lookup order.
   */
  @NonNull
  public final LinearLayout viewContribution;

  @NonNull
  public final LinearLayout viewEvent;

  @NonNull
  public final LinearLayout viewMute;

  /**
   * Private and called only from bind; its thirteen parameters are positional, so the argument
   * order in bind must match this list exactly or views of the same type would silently land in
   * the wrong fields.
   */
  private DialogAudioActionBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ImageView ivContribution,
      @NonNull ImageView ivFollow, @NonNull ImageView ivMute, @NonNull ImageView ivStop,
      @NonNull LinearLayout llAction, @NonNull ControlTextView tvContribution,
      @NonNull ControlTextView tvMute, @NonNull ControlTextView tvNickName,
      @NonNull LinearLayout viewContribution, @NonNull LinearLayout viewEvent,
      @NonNull LinearLayout viewMute) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.ivContribution = ivContribution;
    this.ivFollow = ivFollow;
    this.ivMute = ivMute;
    this.ivStop = ivStop;
    this.llAction = llAction;
    this.tvContribution = tvContribution;
    this.tvMute = tvMute;
    this.tvNickName = tvNickName;
    this.viewContribution = viewContribution;
    this.viewEvent = viewEvent;
    this.viewMute = viewMute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; the addView below attaches it only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_audio_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioActionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups go avatarFrameView, the four ImageViews, llAction, the three ControlTextViews, then
    // the three LinearLayouts; a failure at tvMute, for example, skips tvNickName and all three
    // LinearLayouts.
    missingId: {
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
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

      // Reached only after all twelve lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new DialogAudioActionBinding((LinearLayout) rootView, avatarFrameView, ivContribution,
          ivFollow, ivMute, ivStop, llAction, tvContribution, tvMute, tvNickName, viewContribution,
          viewEvent, viewMute);
    }
    // Only the first missing view is named; if both ivStop and viewMute are absent, the message
    // names ivStop, and viewMute shows up only once ivStop is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
