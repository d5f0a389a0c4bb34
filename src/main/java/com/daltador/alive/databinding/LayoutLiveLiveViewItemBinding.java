/*
 * Binds the views of the layout_live_live_view_item layout to typed public fields, so callers
 * reach its twelve child views without their own findViewById calls. Both inflate overloads end in
 * bind, which is also the entry point when the view tree was inflated elsewhere. bind looks the
 * children up one at a time in declaration order and throws a NullPointerException naming the
 * first id it cannot find, so an instance exists only when every field is non-null. getRoot
 * returns the ConstraintLayout root so it can be added to a container.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class LayoutLiveLiveViewItemBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind; bind casts it to ConstraintLayout only after all lookups
   * succeed, so a root of another type fails with ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final FrameLayout containerLabel;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivLiveSpecialEffect;

  @NonNull
  public final ImageView ivLuckyBag;

  @NonNull
  public final ImageView ivStand;

  @NonNull
  public final LinearLayout llMic;

  @NonNull
  public final LinearLayout llPeopleCount;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvOnline;

  @NonNull
  public final TXCloudVideoView videoView;

  private LayoutLiveLiveViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardRoot, @NonNull FrameLayout containerLabel, @NonNull ImageView ivCover,
      @NonNull ImageView ivLabel, @NonNull ImageView ivLiveSpecialEffect,
      @NonNull ImageView ivLuckyBag, @NonNull ImageView ivStand, @NonNull LinearLayout llMic,
      @NonNull LinearLayout llPeopleCount, @NonNull ControlTextView tvName,
      @NonNull ControlTextView tvOnline, @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.containerLabel = containerLabel;
    this.ivCover = ivCover;
    this.ivLabel = ivLabel;
    this.ivLiveSpecialEffect = ivLiveSpecialEffect;
    this.ivLuckyBag = ivLuckyBag;
    this.ivStand = ivStand;
    this.llMic = llMic;
    this.llPeopleCount = llPeopleCount;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLiveViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLiveViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from the parent's type, while attaching is left to the addView below; attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_live_live_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLiveViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the first missing view;
    // for example, if cardRoot is found but containerLabel is not, id equals R.id.containerLabel
    // and the ten later ids are never searched.
    missingId: {
      id = R.id.cardRoot;
      // findChildViewById returns null rather than throwing when no descendant of rootView has the
      // id, which is what the null check relies on.
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.containerLabel;
      FrameLayout containerLabel = ViewBindings.findChildViewById(rootView, id);
      if (containerLabel == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivLiveSpecialEffect;
      ImageView ivLiveSpecialEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveSpecialEffect == null) {
        break missingId;
      }

      id = R.id.ivLuckyBag;
      ImageView ivLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyBag == null) {
        break missingId;
      }

      id = R.id.ivStand;
      ImageView ivStand = ViewBindings.findChildViewById(rootView, id);
      if (ivStand == null) {
        break missingId;
      }

      id = R.id.llMic;
      LinearLayout llMic = ViewBindings.findChildViewById(rootView, id);
      if (llMic == null) {
        break missingId;
      }

      id = R.id.llPeopleCount;
      LinearLayout llPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (llPeopleCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      ControlTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.videoView;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new LayoutLiveLiveViewItemBinding((ConstraintLayout) rootView, cardRoot,
          containerLabel, ivCover, ivLabel, ivLiveSpecialEffect, ivLuckyBag, ivStand, llMic,
          llPeopleCount, tvName, tvOnline, videoView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
