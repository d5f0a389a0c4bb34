/*
 * Binds the views of the layout_live_broadcast_item layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and hands the new
 * root to bind. bind finds fourteen child views by ID in a fixed order and then builds the object
 * through the private constructor. It also reuses the root FrameLayout as flContainer, so
 * getRoot() and flContainer return the same view. An absent child aborts binding with an
 * exception, so every public field of a built instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.NoHorizontalScrollView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, reached directly or through inflate, and each field is assigned
 * once in the private constructor.
 */
public final class LayoutLiveBroadcastItemBinding implements ViewBinding {
  /**
   * This is the same object as flContainer; getRoot() returns it as the view a caller adds to a
   * hierarchy.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clMulti;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBroadcastBg;

  @NonNull
  public final ImageView ivLiveGift;

  @NonNull
  public final ImageView ivWin;

  @NonNull
  public final LinearLayout llShowContent;

  @NonNull
  public final NoHorizontalScrollView svContent;

  @NonNull
  public final ControlTextView tvFrom;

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

  @NonNull
  public final ImageView viewNumber;

  private LayoutLiveBroadcastItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clMulti, @NonNull FrameLayout flContainer,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBroadcastBg,
      @NonNull ImageView ivLiveGift, @NonNull ImageView ivWin,
      @NonNull LinearLayout llShowContent, @NonNull NoHorizontalScrollView svContent,
      @NonNull ControlTextView tvFrom, @NonNull ControlTextView tvGold,
      @NonNull ControlTextView tvName, @NonNull SpecialNicknameView tvUserName,
      @NonNull ControlTextView tvWin, @NonNull ControlTextView viewAction,
      @NonNull ImageView viewNumber) {
    this.rootView = rootView;
    this.clMulti = clMulti;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.ivBroadcastBg = ivBroadcastBg;
    this.ivLiveGift = ivLiveGift;
    this.ivWin = ivWin;
    this.llShowContent = llShowContent;
    this.svContent = svContent;
    this.tvFrom = tvFrom;
    this.tvGold = tvGold;
    this.tvName = tvName;
    this.tvUserName = tvUserName;
    this.tvWin = tvWin;
    this.viewAction = viewAction;
    this.viewNumber = viewNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveBroadcastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveBroadcastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false here, which makes the call return the item root that bind needs rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_live_broadcast_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveBroadcastItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id set to the
    // view that was not found; only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.clMulti;
      ConstraintLayout clMulti = ViewBindings.findChildViewById(rootView, id);
      if (clMulti == null) {
        break missingId;
      }

      // The root itself is bound as flContainer by a cast, because findChildViewById searches only
      // the root's descendants; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.ivAvatar;
      // findChildViewById takes its return type from the variable, so a view with this ID but an
      // unrelated class fails with ClassCastException rather than taking the missing-view path.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBroadcastBg;
      ImageView ivBroadcastBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBroadcastBg == null) {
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

      id = R.id.viewNumber;
      ImageView viewNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewNumber == null) {
        break missingId;
      }

      // rootView is cast again to the same FrameLayout already held in flContainer, so these two
      // constructor arguments are one object.
      return new LayoutLiveBroadcastItemBinding((FrameLayout) rootView, clMulti, flContainer,
          ivAvatar, ivBroadcastBg, ivLiveGift, ivWin, llShowContent, svContent, tvFrom, tvGold,
          tvName, tvUserName, tvWin, viewAction, viewNumber);
    }
    // getResourceName turns the numeric ID into package:id/name form. For example, if iv_win is
    // absent, the message ends in :id/iv_win, and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
