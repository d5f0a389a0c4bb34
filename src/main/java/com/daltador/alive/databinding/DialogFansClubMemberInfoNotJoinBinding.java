/*
 * Gives typed, final references to the twelve named child views of the
 * dialog_fans_club_member_info_not_join layout and to its LinearLayout root. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up every view by id and
 * hands them all to the private constructor, which is the only way an instance is made. Because
 * bind throws on the first view it cannot find, an existing instance always holds all twelve
 * views. Fields are assigned once, so one binding stays tied to one inflated tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.GradientTextViewLR;
import com.github.siyamed.shapeimageview.CircularImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogFansClubMemberInfoNotJoinBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose covariant return type gives callers the
   * LinearLayout without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRank;

  @NonNull
  public final FrameLayout flAvatar;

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
  public final ConstraintLayout overlayContainer;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final GradientTextViewLR tvRankNickName;

  /**
   * Private, so bind is the single entry point, and the arguments are taken as the non-null views
   * bind has already checked.
   */
  private DialogFansClubMemberInfoNotJoinBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRank, @NonNull FrameLayout flAvatar,
      @NonNull Guideline guideLeft, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivHelp,
      @NonNull ImageView ivRank, @NonNull CircularImageView ivTopAvatar,
      @NonNull ConstraintLayout overlayContainer, @NonNull TextView tvJoin,
      @NonNull TextView tvMemberCount, @NonNull TextView tvName,
      @NonNull GradientTextViewLR tvRankNickName) {
    this.rootView = rootView;
    this.clRank = clRank;
    this.flAvatar = flAvatar;
    this.guideLeft = guideLeft;
    this.ivAvatar = ivAvatar;
    this.ivHelp = ivHelp;
    this.ivRank = ivRank;
    this.ivTopAvatar = ivTopAvatar;
    this.overlayContainer = overlayContainer;
    this.tvJoin = tvJoin;
    this.tvMemberCount = tvMemberCount;
    this.tvName = tvName;
    this.tvRankNickName = tvRankNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and without layout params from
   * any parent.
   */
  @NonNull
  public static DialogFansClubMemberInfoNotJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static DialogFansClubMemberInfoNotJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, while
    // still using a given parent to build layout params; attaching it by hand afterwards keeps
    // root pointing at the view bind expects.
    View root = inflater.inflate(R.layout.dialog_fans_club_member_info_not_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root: it is cast to LinearLayout below, so another view type
   * throws ClassCastException, and a tree from another layout ends in the missing-view exception.
   */
  @NonNull
  public static DialogFansClubMemberInfoNotJoinBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Views are checked in field order, so when several are missing only the first in this order
    // is reported; e.g. with flAvatar and tvName both absent, id still holds R.id.flAvatar when
    // the block is left.
    missingId: {
      id = R.id.clRank;
      ConstraintLayout clRank = ViewBindings.findChildViewById(rootView, id);
      if (clRank == null) {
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

      id = R.id.overlayContainer;
      ConstraintLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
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

      id = R.id.tvRankNickName;
      GradientTextViewLR tvRankNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNickName == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views, which is what keeps the
      // @NonNull fields true.
      return new DialogFansClubMemberInfoNotJoinBinding((LinearLayout) rootView, clRank, flAvatar,
          guideLeft, ivAvatar, ivHelp, ivRank, ivTopAvatar, overlayContainer, tvJoin,
          tvMemberCount, tvName, tvRankNickName);
    }
    // getResourceName turns the int id into its package:type/entry name so the message names the
    // view; an id unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
