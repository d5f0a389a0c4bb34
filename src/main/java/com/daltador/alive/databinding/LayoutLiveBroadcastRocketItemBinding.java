/*
 * Exposes the views of layout_live_broadcast_rocket_item as typed, non-null fields. Either inflate
 * overload inflates the layout and forwards the new root to bind; bind can also be called directly
 * on a root inflated elsewhere. bind looks up sixteen children by ID in a fixed order, takes the
 * root FrameLayout as flContainer, and constructs the object only when every lookup succeeds. The
 * first ID that is not found ends binding with a NullPointerException naming that resource.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.NoHorizontalScrollView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances exist only through bind; every field is final and assigned once in the private
 * constructor.
 */
public final class LayoutLiveBroadcastRocketItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clMulti;

  /**
   * This is the same view as rootView, because bind assigns the root itself here rather than a
   * child.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBroadcastBg;

  @NonNull
  public final ImageView ivBroadcastBg2;

  @NonNull
  public final ImageView ivLiveGift;

  @NonNull
  public final ImageView ivWin;

  @NonNull
  public final LinearLayout linearGiftNum;

  @NonNull
  public final LinearLayout llShowContent;

  @NonNull
  public final NoHorizontalScrollView svContent;

  @NonNull
  public final ControlTextView tvFrom;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final ControlTextView tvGold;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final SpecialNicknameView tvUserName;

  @NonNull
  public final ControlTextView tvWin;

  @NonNull
  public final ControlTextView viewAction;

  /**
   * The argument order must match the order in which bind passes its locals. Several adjacent
   * parameters share a type, so swapping two of them would still compile but would bind the wrong
   * view.
   */
  private LayoutLiveBroadcastRocketItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clMulti, @NonNull FrameLayout flContainer,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBroadcastBg,
      @NonNull ImageView ivBroadcastBg2, @NonNull ImageView ivLiveGift,
      @NonNull ImageView ivWin, @NonNull LinearLayout linearGiftNum,
      @NonNull LinearLayout llShowContent, @NonNull NoHorizontalScrollView svContent,
      @NonNull ControlTextView tvFrom, @NonNull TextView tvGo, @NonNull ControlTextView tvGold,
      @NonNull ControlTextView tvName, @NonNull SpecialNicknameView tvUserName,
      @NonNull ControlTextView tvWin, @NonNull ControlTextView viewAction) {
    this.rootView = rootView;
    this.clMulti = clMulti;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.ivBroadcastBg = ivBroadcastBg;
    this.ivBroadcastBg2 = ivBroadcastBg2;
    this.ivLiveGift = ivLiveGift;
    this.ivWin = ivWin;
    this.linearGiftNum = linearGiftNum;
    this.llShowContent = llShowContent;
    this.svContent = svContent;
    this.tvFrom = tvFrom;
    this.tvGo = tvGo;
    this.tvGold = tvGold;
    this.tvName = tvName;
    this.tvUserName = tvUserName;
    this.tvWin = tvWin;
    this.viewAction = viewAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveBroadcastRocketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a parent until
    // a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveBroadcastRocketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root that bind needs;
    // with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.layout_live_broadcast_rocket_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveBroadcastRocketItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Every break leaves the block with id holding the ID just searched; falling through to the
    // return means all sixteen views were found.
    missingId: {
      id = R.id.clMulti;
      ConstraintLayout clMulti = ViewBindings.findChildViewById(rootView, id);
      if (clMulti == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is bound by a cast. A root
      // that is not a FrameLayout throws ClassCastException, but only after clMulti has been
      // found.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBroadcastBg;
      ImageView ivBroadcastBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBroadcastBg == null) {
        break missingId;
      }

      id = R.id.ivBroadcastBg2;
      // As with every lookup, the result is typed by its variable, so a view with this ID of an
      // unrelated class throws ClassCastException instead of taking the missing-view path.
      ImageView ivBroadcastBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBroadcastBg2 == null) {
        break missingId;
      }

      id = R.id.iv_live_gift;
      ImageView ivLiveGift = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveGift == null) {
        break missingId;
      }

      id = R.id.iv_win;
      ImageView ivWin = ViewBindings.findChildViewById(rootView, id);
      if (ivWin == null) {
        break missingId;
      }

      id = R.id.linear_gift_num;
      LinearLayout linearGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (linearGiftNum == null) {
        break missingId;
      }

      id = R.id.llShowContent;
      LinearLayout llShowContent = ViewBindings.findChildViewById(rootView, id);
      if (llShowContent == null) {
        break missingId;
      }

      id = R.id.svContent;
      NoHorizontalScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_from;
      ControlTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      ControlTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      SpecialNicknameView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_win;
      ControlTextView tvWin = ViewBindings.findChildViewById(rootView, id);
      if (tvWin == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ControlTextView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, with flContainer and the
      // cast rootView being the same FrameLayout.
      return new LayoutLiveBroadcastRocketItemBinding((FrameLayout) rootView, clMulti, flContainer,
          ivAvatar, ivBroadcastBg, ivBroadcastBg2, ivLiveGift, ivWin, linearGiftNum, llShowContent,
          svContent, tvFrom, tvGo, tvGold, tvName, tvUserName, tvWin, viewAction);
    }
    // Example: a layout lacking linear_gift_num passes the first six lookups, breaks at that one,
    // and the message ends with its name in package:id/linear_gift_num form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
