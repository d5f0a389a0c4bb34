/*
 * Wraps the investor entry layout: a FrameLayout root holding an avatar, a nickname label, a text
 * label and two custom live layouts. inflate creates the layout and hands its root to bind. bind
 * checks the children in a fixed order and either returns a full binding or throws naming the
 * first missing id. flContainer and the root are the same FrameLayout.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutInvestorIntoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root. It is the root view cast, not a separate child.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final LiveIcoLayout viewIco;

  @NonNull
  public final LiveLevelLayout viewLevel;

  private LayoutInvestorIntoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvText,
      @NonNull LiveIcoLayout viewIco, @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
    this.viewIco = viewIco;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvestorIntoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvestorIntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns this layout's own root rather than parent. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_investor_into, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvestorIntoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws a ClassCastException
      // rather than the missing-view exception.
      FrameLayout flContainer = (FrameLayout) rootView;

      // Each lookup sets id first, so a break leaves id naming the child that was not found. For
      // example, a missing tv_text stops the search here after the avatar and nickname were found.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewIco;
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      return new LayoutInvestorIntoBinding((FrameLayout) rootView, flContainer, ivAvatar,
          tvNickname, tvText, viewIco, viewLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
