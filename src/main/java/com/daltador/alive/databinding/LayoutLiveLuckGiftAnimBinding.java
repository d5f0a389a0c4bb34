/*
 * Binds the layout_live_luck_gift_anim layout to five typed child fields under a FrameLayout root.
 * The inflate overloads inflate the resource without attaching, add it to the parent only on
 * request, and pass the root to bind. bind resolves ivAvatar, rl_main, tv_gift_text, tv_user_name
 * and viewLevel in that order, so the exception message always names the earliest missing one.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

public final class LayoutLiveLuckGiftAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ControlTextView tvGiftText;

  @NonNull
  public final ControlTextView tvUserName;

  @NonNull
  public final LiveLevelLayout viewLevel;

  /**
   * Only bind calls this, after each lookup has passed its null check.
   */
  private LayoutLiveLuckGiftAnimBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull RelativeLayout rlMain, @NonNull ControlTextView tvGiftText,
      @NonNull ControlTextView tvUserName, @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rlMain = rlMain;
    this.tvGiftText = tvGiftText;
    this.tvUserName = tvUserName;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLuckGiftAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLuckGiftAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_luck_gift_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLuckGiftAnimBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are written just before each search; if ivAvatar and rl_main are found but tv_gift_text
    // is not, the break leaves id at R.id.tv_gift_text and tv_user_name and viewLevel are skipped.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_gift_text;
      ControlTextView tvGiftText = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      ControlTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      // The result is assigned to LiveLevelLayout through the generic return of findChildViewById,
      // so a view with this id but of another class fails here with ClassCastException rather than
      // with the missing-view message.
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout is reached only after all five children exist.
      return new LayoutLiveLuckGiftAnimBinding((FrameLayout) rootView, ivAvatar, rlMain, tvGiftText,
          tvUserName, viewLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
