/*
 * Binds the layout_room_rank_item_head tree, rooted in a ConstraintLayout, to twenty-one typed
 * child views. They form three parallel sets sharing the suffixes 1, 2 and 3, with the value views
 * carrying two-digit suffixes whose first digit is the set's. inflate builds the tree and
 * delegates to bind. bind fetches every child by id, stopping and throwing at the first absent
 * one, and only then constructs the binding through the private constructor. Code that fills one
 * set must use the fields with the matching suffix throughout.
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
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRoomRankItemHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; it is the view bind was given, not a looked-up
   * child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, final and non-null once the binding exists, since the
   * constructor is only called after all lookups succeed.
   */
  @NonNull
  public final CircleImageView ivAvatar1;

  @NonNull
  public final CircleImageView ivAvatar2;

  @NonNull
  public final CircleImageView ivAvatar3;

  @NonNull
  public final ImageView ivNoble1;

  @NonNull
  public final ImageView ivNoble2;

  @NonNull
  public final ImageView ivNoble3;

  @NonNull
  public final SpecialNicknameView tvNickname1;

  @NonNull
  public final SpecialNicknameView tvNickname2;

  @NonNull
  public final SpecialNicknameView tvNickname3;

  @NonNull
  public final ControlTextView tvValue11;

  @NonNull
  public final ControlTextView tvValue12;

  @NonNull
  public final ControlTextView tvValue21;

  @NonNull
  public final ControlTextView tvValue22;

  @NonNull
  public final ControlTextView tvValue31;

  @NonNull
  public final ControlTextView tvValue32;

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

  /**
   * Twenty-two parameters: the root first, then the children in the same order bind looks them up.
   * Swapping two same-typed arguments, such as ivAvatar1 and ivAvatar2, would still compile, so
   * this order must be kept in step with the call in bind.
   */
  private LayoutRoomRankItemHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar1, @NonNull CircleImageView ivAvatar2,
      @NonNull CircleImageView ivAvatar3, @NonNull ImageView ivNoble1, @NonNull ImageView ivNoble2,
      @NonNull ImageView ivNoble3, @NonNull SpecialNicknameView tvNickname1,
      @NonNull SpecialNicknameView tvNickname2, @NonNull SpecialNicknameView tvNickname3,
      @NonNull ControlTextView tvValue11, @NonNull ControlTextView tvValue12,
      @NonNull ControlTextView tvValue21, @NonNull ControlTextView tvValue22,
      @NonNull ControlTextView tvValue31, @NonNull ControlTextView tvValue32,
      @NonNull FrameLayout viewItem1, @NonNull FrameLayout viewItem2,
      @NonNull FrameLayout viewItem3, @NonNull LiveLevelLayout viewLevel1,
      @NonNull LiveLevelLayout viewLevel2, @NonNull LiveLevelLayout viewLevel3) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivNoble1 = ivNoble1;
    this.ivNoble2 = ivNoble2;
    this.ivNoble3 = ivNoble3;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
    this.tvValue11 = tvValue11;
    this.tvValue12 = tvValue12;
    this.tvValue21 = tvValue21;
    this.tvValue22 = tvValue22;
    this.tvValue31 = tvValue31;
    this.tvValue32 = tvValue32;
    this.viewItem1 = viewItem1;
    this.viewItem2 = viewItem2;
    this.viewItem3 = viewItem3;
    this.viewLevel1 = viewLevel1;
    this.viewLevel2 = viewLevel2;
    this.viewLevel3 = viewLevel3;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the tree is built with no parent and attached
   * nowhere.
   */
  @NonNull
  public static LayoutRoomRankItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, the parent is passed to the inflater only for layout params. It is attached
   * separately by addView when attachToParent is true, which therefore needs a non-null parent.
   */
  @NonNull
  public static LayoutRoomRankItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_rank_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a ConstraintLayout holding all
   * twenty-one ids; it either returns a fully populated binding or throws.
   */
  @NonNull
  public static LayoutRoomRankItemHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Lookups are grouped by kind rather than by set: all avatars first, then nobles, nicknames,
    // values, items and levels. If ivNoble2 and tvNickname1 were both absent, the error would name
    // ivNoble2, because the block exits at the first null.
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

      id = R.id.ivNoble1;
      ImageView ivNoble1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble1 == null) {
        break missingId;
      }

      id = R.id.ivNoble2;
      ImageView ivNoble2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble2 == null) {
        break missingId;
      }

      id = R.id.ivNoble3;
      ImageView ivNoble3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble3 == null) {
        break missingId;
      }

      id = R.id.tvNickname1;
      SpecialNicknameView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tvNickname2;
      SpecialNicknameView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.tvNickname3;
      SpecialNicknameView tvNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname3 == null) {
        break missingId;
      }

      id = R.id.tvValue11;
      ControlTextView tvValue11 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue11 == null) {
        break missingId;
      }

      id = R.id.tvValue12;
      ControlTextView tvValue12 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue12 == null) {
        break missingId;
      }

      id = R.id.tvValue21;
      ControlTextView tvValue21 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue21 == null) {
        break missingId;
      }

      id = R.id.tvValue22;
      ControlTextView tvValue22 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue22 == null) {
        break missingId;
      }

      id = R.id.tvValue31;
      ControlTextView tvValue31 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue31 == null) {
        break missingId;
      }

      id = R.id.tvValue32;
      ControlTextView tvValue32 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue32 == null) {
        break missingId;
      }

      // The item FrameLayouts are looked up like any other child; a null here still stops before
      // the level views are checked.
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

      // The ConstraintLayout cast is the last step. A tree with the wrong root type and a missing
      // child fails with the missing-id NullPointerException, while one with every child but the
      // wrong root fails with ClassCastException.
      return new LayoutRoomRankItemHeadBinding((ConstraintLayout) rootView, ivAvatar1, ivAvatar2,
          ivAvatar3, ivNoble1, ivNoble2, ivNoble3, tvNickname1, tvNickname2, tvNickname3, tvValue11,
          tvValue12, tvValue21, tvValue22, tvValue31, tvValue32, viewItem1, viewItem2, viewItem3,
          viewLevel1, viewLevel2, viewLevel3);
    }
    // Reached only by a break; id then holds the last assigned id, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, for example one ending in
    // id/viewLevel3 when only that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
