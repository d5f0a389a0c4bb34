/*
 * Gives typed access to the seven child views of the rank item layout, under a ConstraintLayout
 * root. Both inflate methods build the view tree and then hand it to bind. Callers with a view
 * tree they already inflated can call bind directly. bind looks up each child by id in a fixed
 * order and returns an instance only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

public final class LayoutRankRichPointItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final ImageWithTextView imgTxt;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final ImageView ivRankIcon;

  @NonNull
  public final LinearLayout llRankItem;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final ControlTextView tvRank;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each of the seven
   * views exists.
   */
  private LayoutRankRichPointItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ImageWithTextView imgTxt,
      @NonNull ImageView ivNoble, @NonNull ImageView ivRankIcon, @NonNull LinearLayout llRankItem,
      @NonNull SpecialNicknameView tvNickname, @NonNull ControlTextView tvRank) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.imgTxt = imgTxt;
    this.ivNoble = ivNoble;
    this.ivRankIcon = ivRankIcon;
    this.llRankItem = llRankItem;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankRichPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and nothing is
    // attached, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankRichPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the view afterwards, so the inflater returns this
    // layout's root rather than the parent, and bind gets the right view. The parent is still
    // passed so the root's layout params suit that container. If attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.layout_rank_rich_point_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankRichPointItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. Lookups run in this order, so with both ivNoble and tvRank absent the message names
    // ivNoble.
    missingId: {
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.imgTxt;
      ImageWithTextView imgTxt = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt == null) {
        break missingId;
      }

      id = R.id.ivNoble;
      ImageView ivNoble = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.ivRankIcon;
      ImageView ivRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRankIcon == null) {
        break missingId;
      }

      id = R.id.llRankItem;
      LinearLayout llRankItem = ViewBindings.findChildViewById(rootView, id);
      if (llRankItem == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRank;
      ControlTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even when every
      // child was found.
      return new LayoutRankRichPointItemBinding((ConstraintLayout) rootView, avatarFrameView,
          imgTxt, ivNoble, ivRankIcon, llRankItem, tvNickname, tvRank);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, which
    // keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
