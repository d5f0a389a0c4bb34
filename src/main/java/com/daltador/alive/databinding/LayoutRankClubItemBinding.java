/*
 * Binds layout_rank_club_item, whose LinearLayout root is exposed both as the root and as
 * itemRoot, to two ImageView fields, a RoundedImageView and three ControlTextView fields. bind
 * checks the root type first, then looks up ivAction, ivIconUp, ivImage, tvNickname, tvRank and
 * tvValue in that order, stopping at the first absent one. inflate reaches the same path after
 * inflating.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutRankClubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root cast rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivIconUp;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final ControlTextView tvValue;

  private LayoutRankClubItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRoot, @NonNull ImageView ivAction, @NonNull ImageView ivIconUp,
      @NonNull RoundedImageView ivImage, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvRank, @NonNull ControlTextView tvValue) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivAction = ivAction;
    this.ivIconUp = ivIconUp;
    this.ivImage = ivImage;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so inflate returns the layout root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_rank_club_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankClubItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      // This cast runs before any ID is assigned. A root of another type therefore fails with
      // ClassCastException before any child is checked, and never reaches the error path below,
      // which needs id set.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivIconUp;
      ImageView ivIconUp = ViewBindings.findChildViewById(rootView, id);
      if (ivIconUp == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // The generic result is cast to the declared type on assignment. If ivImage in the layout is
      // not a RoundedImageView, ClassCastException is thrown here instead of the code breaking
      // out.
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRank;
      ControlTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvValue;
      ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new LayoutRankClubItemBinding((LinearLayout) rootView, itemRoot, ivAction, ivIconUp,
          ivImage, tvNickname, tvRank, tvValue);
    }
    // Only reachable after a break, so id is always the first child in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
