/*
 * Gives typed access to the views of layout_moment_comment_info_item: a ConstraintLayout root and
 * nineteen required children. These are the same sixteen IDs as
 * LayoutMomentCommentInfoItem2Binding plus linearReply, tvReply and tvReplyMore. Construction runs
 * only through bind, which both inflate overloads call after inflating. bind finds each child,
 * stops at the first absent ID, and only builds the object when every field can be filled with a
 * non-null view. A layout edit that drops or renames any of these IDs makes bind throw rather than
 * return a partly filled binding.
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
import com.daltador.alive.ui.view.live.GenderView;
import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMomentCommentInfoItemBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot. Typed as ConstraintLayout to match the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final FlexboxLayout linearInfo;

  /**
   * One of the three views this binding requires beyond the sixteen in
   * LayoutMomentCommentInfoItem2Binding; bind fails if the layout lacks it.
   */
  @NonNull
  public final LinearLayout linearReply;

  @NonNull
  public final LinearLayout linearTranslate;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyMore;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTranslateText;

  @NonNull
  public final GenderView viewGender;

  @NonNull
  public final LinearLayout viewLike;

  /**
   * Private so that bind, after checking each view for null, is the only way to build an instance;
   * the argument order must match the field order used in the return statement of bind.
   */
  private LayoutMomentCommentInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardAvatar, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull CircleImageView ivCountry,
      @NonNull ImageView ivExpand, @NonNull ImageView ivLike, @NonNull ImageView ivVip,
      @NonNull FlexboxLayout linearInfo, @NonNull LinearLayout linearReply,
      @NonNull LinearLayout linearTranslate, @NonNull ControlTextView tvDateline,
      @NonNull TextView tvLike, @NonNull ControlTextView tvNickname, @NonNull TextView tvReply,
      @NonNull TextView tvReplyMore, @NonNull TextView tvText, @NonNull TextView tvTranslateText,
      @NonNull GenderView viewGender, @NonNull LinearLayout viewLike) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCountry = ivCountry;
    this.ivExpand = ivExpand;
    this.ivLike = ivLike;
    this.ivVip = ivVip;
    this.linearInfo = linearInfo;
    this.linearReply = linearReply;
    this.linearTranslate = linearTranslate;
    this.tvDateline = tvDateline;
    this.tvLike = tvLike;
    this.tvNickname = tvNickname;
    this.tvReply = tvReply;
    this.tvReplyMore = tvReplyMore;
    this.tvText = tvText;
    this.tvTranslateText = tvTranslateText;
    this.viewGender = viewGender;
    this.viewLike = viewLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent, no attachment, so the returned root carries no layout parameters
   * from a container.
   */
  @NonNull
  public static LayoutMomentCommentInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call; the parent only supplies layout parameters,
   * and addView attaches the root when attachToParent is true. That case requires a non-null
   * parent, because addView is invoked on it without a check.
   */
  @NonNull
  public static LayoutMomentCommentInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_moment_comment_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws while the root is already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutMomentCommentInfoItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup break straight to the code that builds the message,
    // skipping the return. The value of id at that moment identifies the view that was not found,
    // because id is set before each search.
    missingId: {
      // Lookups go in field order, so with both ivExpand and tvReplyMore absent the exception
      // names ivExpand. ViewBindings.findChildViewById looks only among the children of rootView.
      id = R.id.cardAvatar;
      FrameLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.linearInfo;
      FlexboxLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      // First of the three checks for views that LayoutMomentCommentInfoItem2Binding does not look
      // for.
      id = R.id.linearReply;
      LinearLayout linearReply = ViewBindings.findChildViewById(rootView, id);
      if (linearReply == null) {
        break missingId;
      }

      id = R.id.linearTranslate;
      LinearLayout linearTranslate = ViewBindings.findChildViewById(rootView, id);
      if (linearTranslate == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvReplyMore;
      TextView tvReplyMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMore == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTranslateText;
      TextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      id = R.id.viewGender;
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      id = R.id.viewLike;
      LinearLayout viewLike = ViewBindings.findChildViewById(rootView, id);
      if (viewLike == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new LayoutMomentCommentInfoItemBinding((ConstraintLayout) rootView, cardAvatar,
          ivAvatar, ivAvatarFrame, ivCountry, ivExpand, ivLike, ivVip, linearInfo, linearReply,
          linearTranslate, tvDateline, tvLike, tvNickname, tvReply, tvReplyMore, tvText,
          tvTranslateText, viewGender, viewLike);
    }
    // getResourceName gives the full package:type/entry name of the failing ID, which is added to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
