/*
 * Binds an inflated live-item layout to one object whose final fields point at its child views.
 * The root is a ConstraintLayout holding a CardView, two FrameLayouts, four ImageViews, two
 * LinearLayouts, two ControlTextViews and a TextView. Both inflate methods inflate the layout and
 * pass the root to bind, which looks up every child by resource id before building the object. A
 * lookup that finds nothing ends binding with a NullPointerException naming that id, so a returned
 * binding has all twelve child fields set.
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

public final class LayoutLiveSingleItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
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

  @NonNull
  public final LinearLayout llMic;

  @NonNull
  public final LinearLayout llPeopleCount;

  /**
   * The declared type must match the class used for this id in the layout, because the unchecked
   * generic lookup in bind otherwise fails with a ClassCastException at assignment.
   */
  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvOnline;

  @NonNull
  public final TextView tvRecommendTitle;

  private LayoutLiveSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardRoot, @NonNull FrameLayout containerLabel,
      @NonNull FrameLayout flRecommend, @NonNull ImageView ivCover, @NonNull ImageView ivLabel,
      @NonNull ImageView ivLuckyBag, @NonNull ImageView ivStand, @NonNull LinearLayout llMic,
      @NonNull LinearLayout llPeopleCount, @NonNull ControlTextView tvName,
      @NonNull ControlTextView tvOnline, @NonNull TextView tvRecommendTitle) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.containerLabel = containerLabel;
    this.flRecommend = flRecommend;
    this.ivCover = ivCover;
    this.ivLabel = ivLabel;
    this.ivLuckyBag = ivLuckyBag;
    this.ivStand = ivStand;
    this.llMic = llMic;
    this.llPeopleCount = llPeopleCount;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root's layout params are built for the parent's type, but
    // with attach false so inflate returns the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.layout_live_single_item, parent, false);
    // With attachToParent true, a null parent makes addView throw, so that combination needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate routes go through bind, so a layout missing any required id fails here as well.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the ids below; the view itself must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static LayoutLiveSingleItemBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the view that was
    // not found.
    int id;
    // Labeled block: any failed lookup breaks out past the return to the error code below, and
    // only a full set of hits reaches the constructor.
    missingId: {
      // Lookups run in this fixed order, so if several ids are missing only the first is reported;
      // with ivCover and tvName both absent, the message names ivCover.
      id = R.id.cardRoot;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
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

      return new LayoutLiveSingleItemBinding((ConstraintLayout) rootView, cardRoot, containerLabel,
          flRecommend, ivCover, ivLabel, ivLuckyBag, ivStand, llMic, llPeopleCount, tvName, tvOnline,
          tvRecommendTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
