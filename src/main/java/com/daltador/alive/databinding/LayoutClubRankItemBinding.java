/*
 * Binds the layout_club_rank_item layout. inflate builds the tree and calls bind, which finds a
 * circular avatar, four text views and a level view by id. It wraps these, with the LinearLayout
 * root, in a holder. A missing view ends binding with a NullPointerException naming the first id
 * not found, so callers never receive a holder with a null field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutClubRankItemBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final ControlTextView tvValue1;

  @NonNull
  public final ControlTextView tvValue2;

  @NonNull
  public final LiveLevelLayout viewLevel;

  /**
   * Private, so only bind, after all six lookups succeed, creates the holder.
   */
  private LayoutClubRankItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvRank, @NonNull ControlTextView tvValue1,
      @NonNull ControlTextView tvValue2, @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.viewLevel = viewLevel;
  }

  /**
   * Returns the same root view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned for bind.
    View root = inflater.inflate(R.layout.layout_club_rank_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubRankItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the view being looked up. With avatar, nickname and tvRank found but tvValue1
    // absent, the block is left with id equal to R.id.tvValue1.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.tvValue1;
      ControlTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      ControlTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      // The last lookup; reaching the constructor below means none of the six returned null.
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException.
      return new LayoutClubRankItemBinding((LinearLayout) rootView, ivAvatar, tvNickname, tvRank,
          tvValue1, tvValue2, viewLevel);
    }
    // Maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
