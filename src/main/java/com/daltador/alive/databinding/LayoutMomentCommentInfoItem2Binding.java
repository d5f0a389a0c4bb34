/*
 * Gives typed access to the views of layout_moment_comment_info_item2: a ConstraintLayout root
 * plus sixteen required child views, each held in a final field. Both inflate overloads end in
 * bind, which looks up every child by ID and only then calls the private constructor. A binding
 * therefore never holds a null field, and a layout lacking any listed ID fails with a
 * NullPointerException instead.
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

public final class LayoutMomentCommentInfoItem2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the root to that class.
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

  @NonNull
  public final LinearLayout linearTranslate;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTranslateText;

  @NonNull
  public final GenderView viewGender;

  @NonNull
  public final LinearLayout viewLike;

  private LayoutMomentCommentInfoItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardAvatar, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull CircleImageView ivCountry,
      @NonNull ImageView ivExpand, @NonNull ImageView ivLike, @NonNull ImageView ivVip,
      @NonNull FlexboxLayout linearInfo, @NonNull LinearLayout linearTranslate,
      @NonNull ControlTextView tvDateline, @NonNull TextView tvLike,
      @NonNull ControlTextView tvNickname, @NonNull TextView tvText,
      @NonNull TextView tvTranslateText, @NonNull GenderView viewGender,
      @NonNull LinearLayout viewLike) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCountry = ivCountry;
    this.ivExpand = ivExpand;
    this.ivLike = ivLike;
    this.ivVip = ivVip;
    this.linearInfo = linearInfo;
    this.linearTranslate = linearTranslate;
    this.tvDateline = tvDateline;
    this.tvLike = tvLike;
    this.tvNickname = tvNickname;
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
   * Inflates with no parent, so the root's XML layout parameters are not applied and the view
   * comes back detached.
   */
  @NonNull
  public static LayoutMomentCommentInfoItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false so the root's layout parameters are
   * built for that parent, and attaching is then done by hand with addView. attachToParent set to
   * true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static LayoutMomentCommentInfoItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_moment_comment_info_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so when a required view is absent the root is already inside
    // the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutMomentCommentInfoItem2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes its ID into id before searching, so a break out of this labeled block
    // leaves id naming the view that was not found. ViewBindings.findChildViewById searches the
    // children of rootView, not rootView itself.
    missingId: {
      // Checks run in field order. If ivAvatar and tvText were both absent, the break happens at
      // ivAvatar and only that view is reported.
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

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new LayoutMomentCommentInfoItem2Binding((ConstraintLayout) rootView, cardAvatar,
          ivAvatar, ivAvatarFrame, ivCountry, ivExpand, ivLike, ivVip, linearInfo,
          linearTranslate, tvDateline, tvLike, tvNickname, tvText, tvTranslateText, viewGender,
          viewLike);
    }
    // Turns the numeric ID left in id into its full resource name, in package:type/entry form, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
