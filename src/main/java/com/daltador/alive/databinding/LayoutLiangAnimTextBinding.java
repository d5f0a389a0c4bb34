/*
 * Binds the layout_liang_anim_text tree, rooted at a FrameLayout, to seven typed child references.
 * These include a CircleImageView and a LiveLevelLayout, which are not platform widgets. inflate
 * creates the tree and delegates to bind, which checks the ids in a fixed order and stops at the
 * first one not found. The private constructor fills every final field from those lookups, so a
 * caller holding an instance can use each view without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutLiangAnimTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivLiang;

  @NonNull
  public final LinearLayout linearBody;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final LiveLevelLayout viewLevel;

  private LayoutLiangAnimTextBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivLiang,
      @NonNull LinearLayout linearBody, @NonNull TextView tvNickname, @NonNull TextView tvText,
      @NonNull TextView tvUid, @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLiang = ivLiang;
    this.linearBody = linearBody;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
    this.tvUid = tvUid;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiangAnimTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiangAnimTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The explicit addView below runs only when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.layout_liang_anim_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiangAnimTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById returns whatever type the receiving variable declares. If the layout holds
    // a different widget type under one of these ids, the assignment throws ClassCastException
    // rather than taking the missing-view path.
    missingId: {
      // The resource ids mix styles (iv_avatar next to ivLiang) while the fields are all
      // camelCase, so renaming an id in the layout means changing the R.id constant used on the
      // matching line.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLiang;
      ImageView ivLiang = ViewBindings.findChildViewById(rootView, id);
      if (ivLiang == null) {
        break missingId;
      }

      id = R.id.linear_body;
      LinearLayout linearBody = ViewBindings.findChildViewById(rootView, id);
      if (linearBody == null) {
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

      id = R.id.tvUid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // Reached only after all seven views were found. The cast requires the layout root to be a
      // FrameLayout.
      return new LayoutLiangAnimTextBinding((FrameLayout) rootView, ivAvatar, ivLiang, linearBody,
          tvNickname, tvText, tvUid, viewLevel);
    }
    // id still holds the constant assigned just before the failed lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
