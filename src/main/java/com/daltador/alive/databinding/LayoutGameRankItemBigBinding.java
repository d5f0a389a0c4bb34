/*
 * Binds the layout_game_rank_item_big layout: a FrameLayout root holding four image views, one of
 * them a CircleImageView, and three TextViews. Callers either inflate the layout or pass an
 * already inflated root to bind, and both paths end in bind. bind resolves all seven children in
 * field order and constructs the immutable binding only if none of them is null. Its fields and
 * lookups match LayoutGameRankItemBinding child for child; the two classes differ only in the
 * layout resource they inflate.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutGameRankItemBigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGoldIcon;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivRankIcon;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  private LayoutGameRankItemBigBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivGoldIcon, @NonNull CircleImageView ivHead, @NonNull ImageView ivRankIcon,
      @NonNull TextView tvGold, @NonNull TextView tvName, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivGoldIcon = ivGoldIcon;
    this.ivHead = ivHead;
    this.ivRankIcon = ivRankIcon;
    this.tvGold = tvGold;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameRankItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameRankItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This resource id is the only difference from LayoutGameRankItemBinding. bind accepts any
    // FrameLayout root that has the seven ids below.
    View root = inflater.inflate(R.layout.layout_game_rank_item_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameRankItemBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivGoldIcon;
      ImageView ivGoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldIcon == null) {
        break missingId;
      }

      id = R.id.ivHead;
      // A child with id ivHead must be a CircleImageView. The inferred cast throws a
      // ClassCastException if that id sits on a plain ImageView.
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivRankIcon;
      ImageView ivRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRankIcon == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      return new LayoutGameRankItemBigBinding((FrameLayout) rootView, ivBg, ivGoldIcon, ivHead,
          ivRankIcon, tvGold, tvName, tvRank);
    }
    // Reached only through a break, with id holding the first missing child. For example, if ivBg
    // is present and ivGoldIcon is absent, the message names ivGoldIcon, and ivHead and the later
    // ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
