/*
 * Binds the layout_grade_rank_item_head layout, a ConstraintLayout holding three parallel slots,
 * to typed fields. Each slot has a CircleImageView avatar, a ControlTextView nickname, a
 * FrameLayout container and a LiveLevelLayout, and there is one shared ImageView. Both inflate
 * overloads pass the inflated root to bind. bind resolves all thirteen child ids in a fixed order
 * and builds the holder only when every one is found. Callers fill the slots through the numbered
 * fields; their suffix 1, 2 or 3 ties each avatar, nickname, container and level view to the same
 * slot.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutGradeRankItemHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The avatars come from the hdodenhof circleimageview library, unlike
   * LayoutGradeRankItemBinding, which uses the shapeimageview CircularImageView for the same role.
   */
  @NonNull
  public final CircleImageView ivAvatar1;

  @NonNull
  public final CircleImageView ivAvatar2;

  @NonNull
  public final CircleImageView ivAvatar3;

  /**
   * This single ImageView is not numbered and belongs to none of the three slots.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvNickname1;

  @NonNull
  public final ControlTextView tvNickname2;

  @NonNull
  public final ControlTextView tvNickname3;

  /**
   * Each viewItem FrameLayout is held alongside the views of its slot, so code that lays out or
   * toggles a whole slot can do it through this one container.
   */
  @NonNull
  public final FrameLayout viewItem1;

  @NonNull
  public final FrameLayout viewItem2;

  @NonNull
  public final FrameLayout viewItem3;

  @NonNull
  public final LiveLevelLayout viewLevel1;

  @NonNull
  public final LiveLevelLayout viewLevel2;

  @NonNull
  public final LiveLevelLayout viewLevel3;

  private LayoutGradeRankItemHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar1, @NonNull CircleImageView ivAvatar2,
      @NonNull CircleImageView ivAvatar3, @NonNull ImageView ivImage,
      @NonNull ControlTextView tvNickname1, @NonNull ControlTextView tvNickname2,
      @NonNull ControlTextView tvNickname3, @NonNull FrameLayout viewItem1,
      @NonNull FrameLayout viewItem2, @NonNull FrameLayout viewItem3,
      @NonNull LiveLevelLayout viewLevel1, @NonNull LiveLevelLayout viewLevel2,
      @NonNull LiveLevelLayout viewLevel3) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivImage = ivImage;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
    this.viewItem1 = viewItem1;
    this.viewItem2 = viewItem2;
    this.viewItem3 = viewItem3;
    this.viewLevel1 = viewLevel1;
    this.viewLevel2 = viewLevel2;
    this.viewLevel3 = viewLevel3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGradeRankItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGradeRankItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is the separate addView step, and it
    // needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_grade_rank_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGradeRankItemHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are grouped by kind rather than by slot: all avatars, then ivImage, then all nicknames,
    // containers and level views. If ivAvatar3 and tvNickname1 are both missing, the exception
    // names ivAvatar3 because avatars are checked first.
    missingId: {
      id = R.id.ivAvatar1;
      CircleImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      CircleImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      CircleImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvNickname1;
      ControlTextView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tvNickname2;
      ControlTextView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.tvNickname3;
      ControlTextView tvNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname3 == null) {
        break missingId;
      }

      id = R.id.viewItem1;
      FrameLayout viewItem1 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem1 == null) {
        break missingId;
      }

      id = R.id.viewItem2;
      FrameLayout viewItem2 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem2 == null) {
        break missingId;
      }

      id = R.id.viewItem3;
      FrameLayout viewItem3 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem3 == null) {
        break missingId;
      }

      // The three level views are looked up last, so a failure here means every other child was
      // already found.
      id = R.id.viewLevel1;
      LiveLevelLayout viewLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel1 == null) {
        break missingId;
      }

      id = R.id.viewLevel2;
      LiveLevelLayout viewLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel2 == null) {
        break missingId;
      }

      id = R.id.viewLevel3;
      LiveLevelLayout viewLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel3 == null) {
        break missingId;
      }

      // The constructor arguments follow the same kind-then-number order as the fields; swapping
      // two same-typed arguments would still compile but would bind the wrong slot. The root must
      // be a ConstraintLayout, or this cast throws.
      return new LayoutGradeRankItemHeadBinding((ConstraintLayout) rootView, ivAvatar1, ivAvatar2,
          ivAvatar3, ivImage, tvNickname1, tvNickname2, tvNickname3, viewItem1, viewItem2, viewItem3,
          viewLevel1, viewLevel2, viewLevel3);
    }
    // Only the last id written before the break reaches this point, so the message names exactly
    // one missing view, for example com.daltador.alive:id/viewItem2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
