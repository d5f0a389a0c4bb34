/*
 * Holds typed references to the views of the dialog_fans_club_member_info layout, a tree rooted in
 * a LinearLayout. Both inflate methods feed the inflated tree to bind. bind searches the root's
 * children for nineteen IDs in field order, stops at the first absent one with a
 * NullPointerException naming it, and otherwise passes all of them to the private constructor.
 * Compared with DialogFansClubBinding, it adds a progress bar, level and tip labels, an icon and a
 * second exp container. Its LiveFansCardLayout is found under the ID userFansCard.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.GradientTextViewLR;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;
import com.github.siyamed.shapeimageview.CircularImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, so code written against that interface can call getRoot without knowing
 * this concrete layout.
 */
public final class DialogFansClubMemberInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed through getRoot; bind casts it to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRank;

  @NonNull
  public final ConstraintLayout clUserExp;

  @NonNull
  public final FrameLayout flAvatar;

  /**
   * A ConstraintLayout guideline that only positions other children, yet bind fails if it is
   * absent, like any other field.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final CircularImageView ivTopAvatar;

  @NonNull
  public final ImageView ivUserFansClubIcon;

  @NonNull
  public final LinearLayout llGrowthProcess;

  @NonNull
  public final ConstraintLayout overlayContainer;

  /**
   * A plain ProgressBar; nothing in this class sets its range or progress, so callers fill it
   * after binding.
   */
  @NonNull
  public final ProgressBar pbUserExp;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextTip;

  @NonNull
  public final GradientTextViewLR tvRankNickName;

  @NonNull
  public final TextView tvUserLevel;

  /**
   * Same custom card class as liveFansCardLayout in DialogFansClubBinding, but looked up here by
   * the ID userFansCard.
   */
  @NonNull
  public final LiveFansCardLayout userFansCard;

  private DialogFansClubMemberInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRank, @NonNull ConstraintLayout clUserExp,
      @NonNull FrameLayout flAvatar, @NonNull Guideline guideLeft, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivHelp, @NonNull ImageView ivRank,
      @NonNull CircularImageView ivTopAvatar, @NonNull ImageView ivUserFansClubIcon,
      @NonNull LinearLayout llGrowthProcess, @NonNull ConstraintLayout overlayContainer,
      @NonNull ProgressBar pbUserExp, @NonNull RecyclerView recycleView,
      @NonNull TextView tvMemberCount, @NonNull TextView tvName, @NonNull TextView tvNextTip,
      @NonNull GradientTextViewLR tvRankNickName, @NonNull TextView tvUserLevel,
      @NonNull LiveFansCardLayout userFansCard) {
    this.rootView = rootView;
    this.clRank = clRank;
    this.clUserExp = clUserExp;
    this.flAvatar = flAvatar;
    this.guideLeft = guideLeft;
    this.ivAvatar = ivAvatar;
    this.ivHelp = ivHelp;
    this.ivRank = ivRank;
    this.ivTopAvatar = ivTopAvatar;
    this.ivUserFansClubIcon = ivUserFansClubIcon;
    this.llGrowthProcess = llGrowthProcess;
    this.overlayContainer = overlayContainer;
    this.pbUserExp = pbUserExp;
    this.recycleView = recycleView;
    this.tvMemberCount = tvMemberCount;
    this.tvName = tvName;
    this.tvNextTip = tvNextTip;
    this.tvRankNickName = tvRankNickName;
    this.tvUserLevel = tvUserLevel;
    this.userFansCard = userFansCard;
  }

  /**
   * Returns the same root on every call, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout_ attributes have no
   * container to build layout params from; the caller places the root.
   */
  @NonNull
  public static DialogFansClubMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false inside the inflater, so the parent only supplies layout params. The
   * root is added by addView only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogFansClubMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fans_club_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children of rootView for each ID in field order, from clRank to userFansCard, and
   * stops at the first one absent.
   */
  @NonNull
  public static DialogFansClubMemberInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out with id still set to the ID just searched; the return inside the
    // block runs only when all lookups have found a view.
    missingId: {
      id = R.id.clRank;
      // If the layout declares this ID on a view of a different class, the typed assignment throws
      // ClassCastException instead of breaking out.
      ConstraintLayout clRank = ViewBindings.findChildViewById(rootView, id);
      if (clRank == null) {
        break missingId;
      }

      id = R.id.clUserExp;
      ConstraintLayout clUserExp = ViewBindings.findChildViewById(rootView, id);
      if (clUserExp == null) {
        break missingId;
      }

      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.guideLeft;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ivTopAvatar;
      CircularImageView ivTopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTopAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserFansClubIcon;
      ImageView ivUserFansClubIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserFansClubIcon == null) {
        break missingId;
      }

      id = R.id.llGrowthProcess;
      LinearLayout llGrowthProcess = ViewBindings.findChildViewById(rootView, id);
      if (llGrowthProcess == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      ConstraintLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.pbUserExp;
      ProgressBar pbUserExp = ViewBindings.findChildViewById(rootView, id);
      if (pbUserExp == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvMemberCount;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNextTip;
      TextView tvNextTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTip == null) {
        break missingId;
      }

      id = R.id.tvRankNickName;
      GradientTextViewLR tvRankNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNickName == null) {
        break missingId;
      }

      id = R.id.tvUserLevel;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.userFansCard;
      LiveFansCardLayout userFansCard = ViewBindings.findChildViewById(rootView, id);
      if (userFansCard == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check: a tree with every child present but another root
      // type throws ClassCastException here.
      return new DialogFansClubMemberInfoBinding((LinearLayout) rootView, clRank, clUserExp,
          flAvatar, guideLeft, ivAvatar, ivHelp, ivRank, ivTopAvatar, ivUserFansClubIcon,
          llGrowthProcess, overlayContainer, pbUserExp, recycleView, tvMemberCount, tvName,
          tvNextTip, tvRankNickName, tvUserLevel, userFansCard);
    }
    // Example: if pbUserExp is the first absent view, id equals R.id.pbUserExp and the message
    // ends with the resource name for id/pbUserExp. recycleView and the views after it were never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
