/*
 * Binds the layout_live_recommend_adapter_item layout to typed public fields. Its ConstraintLayout
 * root holds a CardView, a FrameLayout, four ImageViews, two LinearLayouts and two
 * ControlTextViews. Both inflate overloads funnel into bind, which looks the ten children up by id
 * in field order and only then calls the private constructor, so every field of a returned binding
 * is non-null. The first child not found ends bind with a NullPointerException whose message
 * carries that child's resource name.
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

public final class LayoutLiveRecommendAdapterItemBinding implements ViewBinding {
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
  public final ImageView ivLuckyBag;

  @NonNull
  public final ImageView ivStand;

  @NonNull
  public final LinearLayout llMic;

  @NonNull
  public final LinearLayout llPeopleCount;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvOnline;

  /**
   * Arguments are positional and include runs of same-typed views (four ImageViews, two
   * LinearLayouts, two ControlTextViews). The order must stay aligned with the call in bind.
   */
  private LayoutLiveRecommendAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardRoot, @NonNull FrameLayout containerLabel, @NonNull ImageView ivCover,
      @NonNull ImageView ivLabel, @NonNull ImageView ivLuckyBag, @NonNull ImageView ivStand,
      @NonNull LinearLayout llMic, @NonNull LinearLayout llPeopleCount,
      @NonNull ControlTextView tvName, @NonNull ControlTextView tvOnline) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.containerLabel = containerLabel;
    this.ivCover = ivCover;
    this.ivLabel = ivLabel;
    this.ivLuckyBag = ivLuckyBag;
    this.ivStand = ivStand;
    this.llMic = llMic;
    this.llPeopleCount = llPeopleCount;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveRecommendAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveRecommendAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root. Attaching, when asked for,
    // happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_recommend_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveRecommendAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. If both cardRoot and tvOnline are missing, only cardRoot is
    // reported, because the first null breaks out at once.
    missingId: {
      id = R.id.cardRoot;
      // A view found under this id but of another class fails with ClassCastException on
      // assignment, not with the missing-view message.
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

      // Reached only with all ten children found; the cast needs the root to be a
      // ConstraintLayout.
      return new LayoutLiveRecommendAdapterItemBinding((ConstraintLayout) rootView, cardRoot,
          containerLabel, ivCover, ivLabel, ivLuckyBag, ivStand, llMic, llPeopleCount, tvName,
          tvOnline);
    }
    // id still holds the value set just before the failing lookup, so the name resolved here is
    // that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
