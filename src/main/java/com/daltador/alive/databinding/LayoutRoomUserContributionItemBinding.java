/*
 * Binds one contribution list item, exposing its avatar, rank icon and rank text, nickname, gender
 * and noble icons, level view and image-with-text view as typed fields. inflate loads the item
 * layout and passes its root to bind. bind finds all eight children by ID and builds the binding
 * only if none is missing; otherwise it throws, naming the first absent child in lookup order.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRoomUserContributionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field order matches the lookup order in bind, which starts with imgTxt and ends with
   * viewLevel.
   */
  @NonNull
  public final ImageWithTextView imgTxt;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final LiveLevelLayout viewLevel;

  private LayoutRoomUserContributionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageWithTextView imgTxt, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivGender, @NonNull ImageView ivNoble, @NonNull ImageView ivRank,
      @NonNull SpecialNicknameView tvNickname, @NonNull ControlTextView tvRank,
      @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.imgTxt = imgTxt;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.ivNoble = ivNoble;
    this.ivRank = ivRank;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the item has no parent layout parameters and is not attached.
   */
  @NonNull
  public static LayoutRoomUserContributionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomUserContributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so attachToParent true needs a
    // non-null parent here.
    View root = inflater.inflate(R.layout.layout_room_user_contribution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomUserContributionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the missing view. For example, if
    // imgTxt, ivAvatar and ivGender are present but ivNoble is absent, the fourth lookup breaks
    // and the message names ivNoble.
    missingId: {
      id = R.id.imgTxt;
      ImageWithTextView imgTxt = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivNoble;
      ImageView ivNoble = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRank;
      ControlTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the item's root to be a
      // LinearLayout.
      return new LayoutRoomUserContributionItemBinding((LinearLayout) rootView, imgTxt, ivAvatar,
          ivGender, ivNoble, ivRank, tvNickname, tvRank, viewLevel);
    }
    // The resource name, not the raw integer ID, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
