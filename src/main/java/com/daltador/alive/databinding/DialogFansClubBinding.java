/*
 * Holds typed references to the views of the dialog_fans_club layout, so callers reach them as
 * fields instead of repeated lookups. Both inflate methods build the view tree from that layout
 * and end in bind. bind searches the root's children for each required ID, throws at the first one
 * absent, and otherwise passes every view to the private constructor. Every field is therefore set
 * once, final and non-null once a binding is returned. The root must be a LinearLayout because
 * bind casts it.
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
public final class DialogFansClubBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, kept private and reached through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRank;

  @NonNull
  public final FrameLayout flAvatar;

  /**
   * A ConstraintLayout guideline positions other children and draws nothing itself, yet bind still
   * treats it as required and fails without it.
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
  public final ImageView ivRecord;

  @NonNull
  public final CircularImageView ivTopAvatar;

  /**
   * Custom view type from the app's live UI package; its lookup succeeds only if the layout
   * declares this ID on that class or a subclass.
   */
  @NonNull
  public final LiveFansCardLayout liveFansCardLayout;

  @NonNull
  public final LinearLayout llGrowthProcess;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llModify;

  @NonNull
  public final ConstraintLayout overlayContainer;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final GradientTextViewLR tvRankNickName;

  private DialogFansClubBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRank,
      @NonNull FrameLayout flAvatar, @NonNull Guideline guideLeft,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivHelp, @NonNull ImageView ivRank,
      @NonNull ImageView ivRecord, @NonNull CircularImageView ivTopAvatar,
      @NonNull LiveFansCardLayout liveFansCardLayout, @NonNull LinearLayout llGrowthProcess,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llModify,
      @NonNull ConstraintLayout overlayContainer, @NonNull RecyclerView recycleView,
      @NonNull TextView tvIntimacy, @NonNull TextView tvMember, @NonNull TextView tvMemberCount,
      @NonNull TextView tvName, @NonNull GradientTextViewLR tvRankNickName) {
    this.rootView = rootView;
    this.clRank = clRank;
    this.flAvatar = flAvatar;
    this.guideLeft = guideLeft;
    this.ivAvatar = ivAvatar;
    this.ivHelp = ivHelp;
    this.ivRank = ivRank;
    this.ivRecord = ivRecord;
    this.ivTopAvatar = ivTopAvatar;
    this.liveFansCardLayout = liveFansCardLayout;
    this.llGrowthProcess = llGrowthProcess;
    this.llInfo = llInfo;
    this.llModify = llModify;
    this.overlayContainer = overlayContainer;
    this.recycleView = recycleView;
    this.tvIntimacy = tvIntimacy;
    this.tvMember = tvMember;
    this.tvMemberCount = tvMemberCount;
    this.tvName = tvName;
    this.tvRankNickName = tvRankNickName;
  }

  /**
   * Returns the same root instance on every call; the narrower LinearLayout return type saves
   * callers a cast from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from and the root is left unattached; the caller must place it, for example as dialog
   * content.
   */
  @NonNull
  public static DialogFansClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater with attach set to false, so it only supplies layout
   * params built from the root's layout attributes. When attachToParent is true, the root is then
   * added by addView, which needs a non-null parent.
   */
  @NonNull
  public static DialogFansClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fans_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up nineteen IDs among the children of rootView, in the same order as the fields. Once
   * one is missing, none of the later ones are searched.
   */
  @NonNull
  public static DialogFansClubBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // searched, so the code after the block knows which view was absent. The return inside the
    // block is reached only when all lookups succeed.
    missingId: {
      id = R.id.clRank;
      // If the layout declares this ID on a view of another class, the typed assignment throws
      // ClassCastException here instead of breaking out.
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

      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivTopAvatar;
      CircularImageView ivTopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTopAvatar == null) {
        break missingId;
      }

      id = R.id.liveFansCardLayout;
      LiveFansCardLayout liveFansCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveFansCardLayout == null) {
        break missingId;
      }

      id = R.id.llGrowthProcess;
      LinearLayout llGrowthProcess = ViewBindings.findChildViewById(rootView, id);
      if (llGrowthProcess == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llModify;
      LinearLayout llModify = ViewBindings.findChildViewById(rootView, id);
      if (llModify == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      ConstraintLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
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

      // The cast assumes rootView is a LinearLayout; any other root type throws ClassCastException
      // here, even after every child lookup has passed.
      return new DialogFansClubBinding((LinearLayout) rootView, clRank, flAvatar, guideLeft,
          ivAvatar, ivHelp, ivRank, ivRecord, ivTopAvatar, liveFansCardLayout, llGrowthProcess,
          llInfo, llModify, overlayContainer, recycleView, tvIntimacy, tvMember, tvMemberCount,
          tvName, tvRankNickName);
    }
    // Example: if ivHelp is the first absent view, id still equals R.id.ivHelp, and
    // getResourceName yields the full resource name ending in id/ivHelp, which completes the
    // message. ivRank and the views after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
