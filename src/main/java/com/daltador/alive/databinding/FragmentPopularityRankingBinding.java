/*
 * Binds the fragment_popularity_ranking layout, giving a FrameLayout root and twenty named
 * children: layouts, cards, circular images, plain images, a RecyclerView and eight text views.
 * bind resolves all twenty in the declared field order and stops as soon as one is missing,
 * reporting that id through a NullPointerException, so a built binding has every reference set.
 * The private constructor only stores what bind found. Callers get instances from inflate or bind
 * and read the public final fields.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class FragmentPopularityRankingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final CardView cvAvatar;

  @NonNull
  public final CardView cvMeAvatar;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final CircularImageView ivMeAvatar;

  @NonNull
  public final ImageView ivMeEnhance;

  @NonNull
  public final ImageView ivTopTag;

  @NonNull
  public final LinearLayout llLastWeekTop;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llPopularitasTotal;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvMeName;

  @NonNull
  public final TextView tvMePopularitas;

  @NonNull
  public final TextView tvMePopularitasTotal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPopularitas;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWantRank;

  /**
   * Takes the twenty children in the same order bind finds them. Adding a view means updating the
   * field list, this parameter list, the lookup chain and the constructor call together.
   */
  private FragmentPopularityRankingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull CardView cvAvatar, @NonNull CardView cvMeAvatar,
      @NonNull FrameLayout flAvatar, @NonNull CircularImageView ivAvatar,
      @NonNull CircularImageView ivMeAvatar, @NonNull ImageView ivMeEnhance,
      @NonNull ImageView ivTopTag, @NonNull LinearLayout llLastWeekTop,
      @NonNull LinearLayout llLevel, @NonNull LinearLayout llPopularitasTotal,
      @NonNull RecyclerView rvData, @NonNull TextView tvMeName, @NonNull TextView tvMePopularitas,
      @NonNull TextView tvMePopularitasTotal, @NonNull TextView tvName,
      @NonNull TextView tvPopularitas, @NonNull TextView tvRanking, @NonNull TextView tvTitle,
      @NonNull TextView tvWantRank) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.cvAvatar = cvAvatar;
    this.cvMeAvatar = cvMeAvatar;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.ivMeAvatar = ivMeAvatar;
    this.ivMeEnhance = ivMeEnhance;
    this.ivTopTag = ivTopTag;
    this.llLastWeekTop = llLastWeekTop;
    this.llLevel = llLevel;
    this.llPopularitasTotal = llPopularitasTotal;
    this.rvData = rvData;
    this.tvMeName = tvMeName;
    this.tvMePopularitas = tvMePopularitas;
    this.tvMePopularitasTotal = tvMePopularitasTotal;
    this.tvName = tvName;
    this.tvPopularitas = tvPopularitas;
    this.tvRanking = tvRanking;
    this.tvTitle = tvTitle;
    this.tvWantRank = tvWantRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopularityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the root returns detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes LayoutParams here. Attaching is a separate addView, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_popularity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularityRankingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clBottom;
      // ViewBindings.findChildViewById searches beneath rootView, so the root FrameLayout itself
      // never satisfies one of these lookups.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cvAvatar;
      CardView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.cvMeAvatar;
      CardView cvMeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvMeAvatar == null) {
        break missingId;
      }

      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The generic result is assigned straight to CircularImageView. If the layout puts a view of
      // another class under ivAvatar, this assignment throws ClassCastException instead of
      // breaking to the missing-id path.
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMeAvatar;
      CircularImageView ivMeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMeAvatar == null) {
        break missingId;
      }

      id = R.id.ivMeEnhance;
      ImageView ivMeEnhance = ViewBindings.findChildViewById(rootView, id);
      if (ivMeEnhance == null) {
        break missingId;
      }

      id = R.id.ivTopTag;
      ImageView ivTopTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTag == null) {
        break missingId;
      }

      id = R.id.llLastWeekTop;
      LinearLayout llLastWeekTop = ViewBindings.findChildViewById(rootView, id);
      if (llLastWeekTop == null) {
        break missingId;
      }

      id = R.id.llLevel;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.llPopularitasTotal;
      LinearLayout llPopularitasTotal = ViewBindings.findChildViewById(rootView, id);
      if (llPopularitasTotal == null) {
        break missingId;
      }

      id = R.id.rvData;
      // The RecyclerView is handed over without an adapter or layout manager; bind sets none, so
      // the caller must supply both.
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvMeName;
      TextView tvMeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeName == null) {
        break missingId;
      }

      id = R.id.tvMePopularitas;
      TextView tvMePopularitas = ViewBindings.findChildViewById(rootView, id);
      if (tvMePopularitas == null) {
        break missingId;
      }

      id = R.id.tvMePopularitasTotal;
      TextView tvMePopularitasTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMePopularitasTotal == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPopularitas;
      TextView tvPopularitas = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularitas == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWantRank;
      TextView tvWantRank = ViewBindings.findChildViewById(rootView, id);
      if (tvWantRank == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout. The argument order must match the constructor's
      // parameters: with eight TextViews and several pairs of same-typed views, a swap would
      // compile yet bind the wrong view to a field.
      return new FragmentPopularityRankingBinding((FrameLayout) rootView, clBottom, cvAvatar,
          cvMeAvatar, flAvatar, ivAvatar, ivMeAvatar, ivMeEnhance, ivTopTag, llLastWeekTop,
          llLevel, llPopularitasTotal, rvData, tvMeName, tvMePopularitas, tvMePopularitasTotal,
          tvName, tvPopularitas, tvRanking, tvTitle, tvWantRank);
    }
    // With twenty lookups, the message names only the earliest missing id in the chain, e.g.
    // tvTitle when both tvTitle and tvWantRank are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
