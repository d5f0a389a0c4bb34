/*
 * Binds the layout_moment_comment_info_item1 layout to typed final fields: a ConstraintLayout root
 * with sixteen child views, namely image views, two LinearLayouts, text views, a GenderView and a
 * plain View. inflate builds the tree and passes it to bind. bind finds every child by id in field
 * order and calls the private constructor only when all sixteen are present; otherwise it throws,
 * naming the first missing id. The binding holds no state beyond these view references and the
 * root, and each method may be called with no setup beyond having a LayoutInflater or an inflated
 * tree.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMomentCommentInfoItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final LinearLayout linearTranslate;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTranslateText;

  @NonNull
  public final GenderView viewGender;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup. The other
   * fields require their declared class.
   */
  @NonNull
  public final View viewLineTop;

  /**
   * Private, so bind is the only way to get an instance, and bind passes all seventeen arguments
   * only after checking each of the sixteen children for null.
   */
  private LayoutMomentCommentInfoItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardAvatar, @NonNull ImageView ivAction,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivAvatarFrame,
      @NonNull CircleImageView ivCountry, @NonNull ImageView ivExpand, @NonNull ImageView ivVip,
      @NonNull LinearLayout linearInfo, @NonNull LinearLayout linearTranslate,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvNickname,
      @NonNull TextView tvReplyNum, @NonNull TextView tvText, @NonNull TextView tvTranslateText,
      @NonNull GenderView viewGender, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.ivAction = ivAction;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCountry = ivCountry;
    this.ivExpand = ivExpand;
    this.ivVip = ivVip;
    this.linearInfo = linearInfo;
    this.linearTranslate = linearTranslate;
    this.tvDateline = tvDateline;
    this.tvNickname = tvNickname;
    this.tvReplyNum = tvReplyNum;
    this.tvText = tvText;
    this.tvTranslateText = tvTranslateText;
    this.viewGender = viewGender;
    this.viewLineTop = viewLineTop;
  }

  /**
   * Returns the same ConstraintLayout object that bind received, so the fields always refer to
   * views inside this root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentCommentInfoItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentCommentInfoItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root for bind,
    // while a non-null parent still supplies layout params. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_moment_comment_info_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentCommentInfoItem1Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // The sixteen lookups run in field order, and the block is left at the first null. For
    // example, if linearInfo and tvText are both missing, the loop stops at linearInfo, so id
    // still holds linearInfo's id when the exception is built.
    missingId: {
      id = R.id.cardAvatar;
      FrameLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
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
      // ivAvatar and ivCountry are both CircleImageViews, and the lookup's type is inferred from
      // the variable. A view with this id of another class throws ClassCastException here rather
      // than breaking out.
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.linearInfo;
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvReplyNum;
      TextView tvReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNum == null) {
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

      id = R.id.viewLineTop;
      // Looked up as a plain View, so unlike the other lookups this assignment cannot fail on the
      // view's class. Only an absent id breaks out.
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // Reached only after all sixteen views were found. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LayoutMomentCommentInfoItem1Binding((ConstraintLayout) rootView, cardAvatar,
          ivAction, ivAvatar, ivAvatarFrame, ivCountry, ivExpand, ivVip, linearInfo, linearTranslate,
          tvDateline, tvNickname, tvReplyNum, tvText, tvTranslateText, viewGender, viewLineTop);
    }
    // Turns the failing numeric id into its full resource name, so the NullPointerException
    // message points to the exact child the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
