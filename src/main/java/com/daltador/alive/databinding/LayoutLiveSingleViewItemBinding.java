/*
 * Binds an inflated live-item layout to one object whose final fields point at its child views.
 * The root is a ConstraintLayout holding a CardView, a FrameLayout, five ImageViews, three
 * LinearLayouts and five ControlTextViews. Both inflate methods inflate the layout and pass the
 * root to bind, which looks up each child by id and builds the object only when every required
 * lookup succeeds. Three children, llAnchorInfo, tvAnchorInfo and tvNR, are looked up without a
 * check, so their fields may hold null while the other twelve never do. A required child that
 * cannot be found ends bind with a NullPointerException naming its id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveSingleViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final FrameLayout containerLabel;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivLiveSpecialEffect;

  @NonNull
  public final ImageView ivLuckyBag;

  @NonNull
  public final ImageView ivStand;

  /**
   * May be null, because bind stores whatever the lookup returns, so check it before use.
   */
  @Nullable
  public final LinearLayout llAnchorInfo;

  @NonNull
  public final LinearLayout llMic;

  @NonNull
  public final LinearLayout llPeopleCount;

  /**
   * Nullable like llAnchorInfo: a missing view leaves this null instead of failing bind.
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
  public final ControlTextView viewWeeklyStar;

  private LayoutLiveSingleViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardRoot, @NonNull FrameLayout containerLabel, @NonNull ImageView ivCover,
      @NonNull ImageView ivLabel, @NonNull ImageView ivLiveSpecialEffect,
      @NonNull ImageView ivLuckyBag, @NonNull ImageView ivStand, @Nullable LinearLayout llAnchorInfo,
      @NonNull LinearLayout llMic, @NonNull LinearLayout llPeopleCount,
      @Nullable ControlTextView tvAnchorInfo, @Nullable ControlTextView tvNR,
      @NonNull ControlTextView tvName, @NonNull ControlTextView tvOnline,
      @NonNull ControlTextView viewWeeklyStar) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.containerLabel = containerLabel;
    this.ivCover = ivCover;
    this.ivLabel = ivLabel;
    this.ivLiveSpecialEffect = ivLiveSpecialEffect;
    this.ivLuckyBag = ivLuckyBag;
    this.ivStand = ivStand;
    this.llAnchorInfo = llAnchorInfo;
    this.llMic = llMic;
    this.llPeopleCount = llPeopleCount;
    this.tvAnchorInfo = tvAnchorInfo;
    this.tvNR = tvNR;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.viewWeeklyStar = viewWeeklyStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveSingleViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveSingleViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but with attach false, so the returned view is
    // the layout root; it is then attached by hand when asked.
    View root = inflater.inflate(R.layout.layout_live_single_view_item, parent, false);
    // With attachToParent true, a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static LayoutLiveSingleViewItemBinding bind(@NonNull View rootView) {
    // Tracks the last required id looked up; the error path turns it into a resource name.
    int id;
    missingId: {
      // Required lookups run in this order and stop at the first miss, so with ivCover and
      // tvOnline both absent the message names ivCover.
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

      id = R.id.ivLiveSpecialEffect;
      ImageView ivLiveSpecialEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveSpecialEffect == null) {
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

      // Optional view: absent in some layout variants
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

      // Uses the id constant directly instead of assigning id, so a missing view here neither
      // stops binding nor changes which id an error would report.
      ControlTextView tvAnchorInfo = ViewBindings.findChildViewById(rootView, R.id.tvAnchorInfo);

      // Same optional pattern: a null result is kept and passed through to the constructor.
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

      id = R.id.viewWeeklyStar;
      ControlTextView viewWeeklyStar = ViewBindings.findChildViewById(rootView, id);
      if (viewWeeklyStar == null) {
        break missingId;
      }

      return new LayoutLiveSingleViewItemBinding((ConstraintLayout) rootView, cardRoot,
          containerLabel, ivCover, ivLabel, ivLiveSpecialEffect, ivLuckyBag, ivStand, llAnchorInfo,
          llMic, llPeopleCount, tvAnchorInfo, tvNR, tvName, tvOnline, viewWeeklyStar);
    }
    // getResourceName throws Resources.NotFoundException if the id is not present in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
