/*
 * Binds the layout_video_chat_apply_list row: a LinearLayout root with thirteen required children
 * of mixed platform and app view types, each exposed as a public final field. Callers either
 * inflate through one of the two overloads or pass an existing root to bind, and all three paths
 * converge on bind. bind resolves the children in declaration order and either returns a fully
 * populated binding or throws, naming the first absent id. The fields are final, so one binding
 * stays tied to the view tree it was built from.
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
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutVideoChatApplyListBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout only after all lookups succeed, so a root of
   * another type fails at construction, not during the searches.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ImageView ivSelf;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final ControlTextView tvCancel;

  @NonNull
  public final ControlTextView tvIgnore;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final GenderView viewGender;

  @NonNull
  public final LiveLevelLayout viewLevel;

  private LayoutVideoChatApplyListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardAvatar, @NonNull CircleImageView ivAvatar,
      @NonNull CircleImageView ivCountry, @NonNull ImageView ivSelf,
      @NonNull ImageView ivVipLevel, @NonNull LinearLayout llAgree, @NonNull TextView tvAgree,
      @NonNull ControlTextView tvCancel, @NonNull ControlTextView tvIgnore,
      @NonNull TextView tvIndex, @NonNull SpecialNicknameView tvNickname,
      @NonNull GenderView viewGender, @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivSelf = ivSelf;
    this.ivVipLevel = ivVipLevel;
    this.llAgree = llAgree;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvIgnore = tvIgnore;
    this.tvIndex = tvIndex;
    this.tvNickname = tvNickname;
    this.viewGender = viewGender;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's XML layout params are dropped and the caller must attach the
   * root itself.
   */
  @NonNull
  public static LayoutVideoChatApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoChatApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.layout_video_chat_apply_list, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoChatApplyListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.cardAvatar;
      // The generic lookup casts on assignment, so a view with this id but a class other than
      // FrameLayout throws ClassCastException rather than breaking out.
      FrameLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivSelf;
      ImageView ivSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivSelf == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.llAgree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      // The lookup searches the root's descendants, so tvAgree is found whether or not it sits
      // inside llAgree.
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ControlTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvIgnore;
      ControlTextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      // Must be a SpecialNicknameView here, while the invite list layout binds the same id
      // constant as a ControlTextView; each layout decides its own class.
      SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.viewGender;
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups return non-null views.
      return new LayoutVideoChatApplyListBinding((LinearLayout) rootView, cardAvatar, ivAvatar,
          ivCountry, ivSelf, ivVipLevel, llAgree, tvAgree, tvCancel, tvIgnore, tvIndex, tvNickname,
          viewGender, viewLevel);
    }
    // Example: if the first twelve lookups succeed and viewLevel is absent, id is R.id.viewLevel,
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
