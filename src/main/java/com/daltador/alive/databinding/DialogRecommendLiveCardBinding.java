/*
 * Binds the dialog_recommend_live_card layout, with a ConstraintLayout root, to twelve required
 * child views. These include a card, a label container, several images, three text views and a
 * plain View. inflate builds the view tree and passes its root to bind, which looks each view up
 * by id in declaration order. bind returns a binding only when every lookup succeeds, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogRecommendLiveCardBinding implements ViewBinding {
  /**
   * Private root, handed out only by getRoot as a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final CardView cardRoot;

  public final LinearLayout containerLabel;

  public final FrameLayout flLive;

  public final ImageView ivClose;

  public final ImageView ivCover;

  public final ImageView ivGender;

  public final ImageView ivLive;

  public final ImageView ivLiveTag;

  public final TextView tvEnter;

  public final TextView tvInfo;

  public final TextView tvNickName;

  /**
   * Typed as plain View, so any view class under the vBottom id satisfies the lookup. Callers get
   * only View methods without a cast.
   */
  public final View vBottom;

  private DialogRecommendLiveCardBinding(ConstraintLayout rootView, CardView cardRoot,
      LinearLayout containerLabel, FrameLayout flLive, ImageView ivClose, ImageView ivCover,
      ImageView ivGender, ImageView ivLive, ImageView ivLiveTag, TextView tvEnter, TextView tvInfo,
      TextView tvNickName, View vBottom) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.containerLabel = containerLabel;
    this.flLive = flLive;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivGender = ivGender;
    this.ivLive = ivLive;
    this.ivLiveTag = ivLiveTag;
    this.tvEnter = tvEnter;
    this.tvInfo = tvInfo;
    this.tvNickName = tvNickName;
    this.vBottom = vBottom;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogRecommendLiveCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRecommendLiveCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false during inflation so that bind always receives the inflated root.
    // The caller's attachToParent flag alone decides whether addView runs, and it needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.dialog_recommend_live_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRecommendLiveCardBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Twelve lookups follow in a fixed order, and the first null ends the search. For example,
      // if ivGender and tvInfo are both absent, only ivGender is reported, because it is checked
      // first.
      id = R.id.cardRoot;
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.containerLabel;
      LinearLayout containerLabel = ViewBindings.findChildViewById(rootView, id);
      if (containerLabel == null) {
        break missingId;
      }

      id = R.id.flLive;
      FrameLayout flLive = ViewBindings.findChildViewById(rootView, id);
      if (flLive == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivLive;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.ivLiveTag;
      ImageView ivLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTag == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The cast requires the layout root to be a
      // ConstraintLayout, and another root type throws ClassCastException here.
      return new DialogRecommendLiveCardBinding((ConstraintLayout) rootView, cardRoot,
          containerLabel, flLive, ivClose, ivCover, ivGender, ivLive, ivLiveTag, tvEnter, tvInfo,
          tvNickName, vBottom);
    }
    // id still holds the failed lookup, and getResourceName expands it to the package:type/entry
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
