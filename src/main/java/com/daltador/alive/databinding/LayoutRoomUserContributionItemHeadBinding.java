/*
 * Binds the head variant of a contribution item, whose fields all end in 1. Beside the avatar,
 * nickname, gender, noble, level and image-with-text views, it holds a grade container and an item
 * frame. inflate loads the head layout and hands the root to bind. bind looks up the eight
 * children in field order and builds the binding only when all are present, throwing otherwise.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

public final class LayoutRoomUserContributionItemHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxt1;

  /**
   * Unlike LayoutRoomUserContributionItemBinding, the avatar here is typed as a plain ImageView,
   * not a CircleImageView.
   */
  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivGender1;

  @NonNull
  public final ImageView ivNoble1;

  /**
   * A container view; its own children are not bound here and are reached through this field.
   */
  @NonNull
  public final LinearLayout llGrade1;

  @NonNull
  public final SpecialNicknameView tvNickname1;

  /**
   * Another container, held as a FrameLayout; its children are likewise not bound.
   */
  @NonNull
  public final FrameLayout viewItem1;

  @NonNull
  public final LiveLevelLayout viewLevel1;

  private LayoutRoomUserContributionItemHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageWithTextView imgTxt1, @NonNull ImageView ivAvatar1,
      @NonNull ImageView ivGender1, @NonNull ImageView ivNoble1, @NonNull LinearLayout llGrade1,
      @NonNull SpecialNicknameView tvNickname1, @NonNull FrameLayout viewItem1,
      @NonNull LiveLevelLayout viewLevel1) {
    this.rootView = rootView;
    this.imgTxt1 = imgTxt1;
    this.ivAvatar1 = ivAvatar1;
    this.ivGender1 = ivGender1;
    this.ivNoble1 = ivNoble1;
    this.llGrade1 = llGrade1;
    this.tvNickname1 = tvNickname1;
    this.viewItem1 = viewItem1;
    this.viewLevel1 = viewLevel1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent leaves the root without parent layout parameters and unattached.
   */
  @NonNull
  public static LayoutRoomUserContributionItemHeadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomUserContributionItemHeadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; attaching happens in addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_room_user_contribution_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomUserContributionItemHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds whichever lookup is running, and a missing child breaks out with id on that child;
    // if only viewLevel1 is absent, all seven earlier lookups pass and the message names
    // viewLevel1.
    missingId: {
      id = R.id.imgTxt1;
      ImageWithTextView imgTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivGender1;
      ImageView ivGender1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGender1 == null) {
        break missingId;
      }

      id = R.id.ivNoble1;
      ImageView ivNoble1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble1 == null) {
        break missingId;
      }

      id = R.id.llGrade1;
      LinearLayout llGrade1 = ViewBindings.findChildViewById(rootView, id);
      if (llGrade1 == null) {
        break missingId;
      }

      id = R.id.tvNickname1;
      SpecialNicknameView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.viewItem1;
      FrameLayout viewItem1 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem1 == null) {
        break missingId;
      }

      id = R.id.viewLevel1;
      LiveLevelLayout viewLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel1 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new LayoutRoomUserContributionItemHeadBinding((LinearLayout) rootView, imgTxt1,
          ivAvatar1, ivGender1, ivNoble1, llGrade1, tvNickname1, viewItem1, viewLevel1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
