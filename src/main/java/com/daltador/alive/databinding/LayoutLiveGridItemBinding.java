/*
 * Binds layout_live_grid_item, a ConstraintLayout card tree with cover, label and status images,
 * count views and name text. inflate builds the tree and passes it to bind, which resolves
 * children by id in field order. Twelve children are required, and the first one missing ends the
 * lookup with a NullPointerException naming it. llAnchorInfo, tvAnchorInfo and tvNR may be absent
 * and are then stored as null, so callers must null-check those three fields before use; every
 * other field is non-null once bind returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final FrameLayout containerLabel;

  @NonNull
  public final FrameLayout flRecommend;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivLuckyBag;

  @NonNull
  public final ImageView ivStand;

  /**
   * Null when the inflated layout has no view with this id; bind does not fail for it.
   */
  @Nullable
  public final LinearLayout llAnchorInfo;

  @NonNull
  public final LinearLayout llMic;

  @NonNull
  public final LinearLayout llPeopleCount;

  /**
   * Like llAnchorInfo and tvNR, this may be null, since bind accepts its absence.
   */
  @Nullable
  public final ControlTextView tvAnchorInfo;

  @Nullable
  public final ControlTextView tvNR;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvOnline;

  @NonNull
  public final TextView tvRecommendTitle;

  private LayoutLiveGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardRoot, @NonNull FrameLayout containerLabel,
      @NonNull FrameLayout flRecommend, @NonNull ImageView ivCover, @NonNull ImageView ivLabel,
      @NonNull ImageView ivLuckyBag, @NonNull ImageView ivStand,
      @Nullable LinearLayout llAnchorInfo, @NonNull LinearLayout llMic,
      @NonNull LinearLayout llPeopleCount, @Nullable ControlTextView tvAnchorInfo,
      @Nullable ControlTextView tvNR, @NonNull ControlTextView tvName,
      @NonNull ControlTextView tvOnline, @NonNull TextView tvRecommendTitle) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.containerLabel = containerLabel;
    this.flRecommend = flRecommend;
    this.ivCover = ivCover;
    this.ivLabel = ivLabel;
    this.ivLuckyBag = ivLuckyBag;
    this.ivStand = ivStand;
    this.llAnchorInfo = llAnchorInfo;
    this.llMic = llMic;
    this.llPeopleCount = llPeopleCount;
    this.tvAnchorInfo = tvAnchorInfo;
    this.tvNR = tvNR;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the returned view is this layout's root, which
    // bind needs; parent must be non-null only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveGridItemBinding bind(@NonNull View rootView) {
    // Tracks only the required lookups: the optional ones below do not assign it, so a thrown
    // message never names an optional view.
    int id;
    // Required lookups break out of this block on null; the optional ones never do.
    missingId: {
      id = R.id.cardRoot;
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.containerLabel;
      FrameLayout containerLabel = ViewBindings.findChildViewById(rootView, id);
      if (containerLabel == null) {
        break missingId;
      }

      id = R.id.flRecommend;
      FrameLayout flRecommend = ViewBindings.findChildViewById(rootView, id);
      if (flRecommend == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivLuckyBag;
      ImageView ivLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyBag == null) {
        break missingId;
      }

      id = R.id.ivStand;
      ImageView ivStand = ViewBindings.findChildViewById(rootView, id);
      if (ivStand == null) {
        break missingId;
      }

      // Optional: absent in some layout variants
      LinearLayout llAnchorInfo = ViewBindings.findChildViewById(rootView, R.id.llAnchorInfo);

      id = R.id.llMic;
      LinearLayout llMic = ViewBindings.findChildViewById(rootView, id);
      if (llMic == null) {
        break missingId;
      }

      id = R.id.llPeopleCount;
      LinearLayout llPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (llPeopleCount == null) {
        break missingId;
      }

      // Looked up directly without recording its id, so its absence cannot make bind throw.
      ControlTextView tvAnchorInfo = ViewBindings.findChildViewById(rootView, R.id.tvAnchorInfo);

      // Same as tvAnchorInfo: a null here is stored as it is.
      ControlTextView tvNR = ViewBindings.findChildViewById(rootView, R.id.tvNR);

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      ControlTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvRecommendTitle;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // The root cast happens only after every required child has been found; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new LayoutLiveGridItemBinding((ConstraintLayout) rootView, cardRoot, containerLabel,
          flRecommend, ivCover, ivLabel, ivLuckyBag, ivStand, llAnchorInfo, llMic, llPeopleCount,
          tvAnchorInfo, tvNR, tvName, tvOnline, tvRecommendTitle);
    }
    // If tvName is absent, id holds R.id.tvName even though the optional tvAnchorInfo and tvNR
    // lookups ran just before it, so the message names id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
