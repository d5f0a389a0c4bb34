/*
 * Holds typed references to the views of the room user contribution layout, whose root must be a
 * FrameLayout. Either inflate overload reads the layout and hands the new root to bind. bind looks
 * up ten child views by id in a fixed order and fails on the first one that is absent. The private
 * constructor only stores what bind found, so every instance has all ten references set, all
 * pointing into the tree under getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRoomUserContributionItemBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the FrameLayout it was cast to; it is reachable only through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageWithTextView imgSelfTxt;

  @NonNull
  public final CircleImageView ivSelfAvatar;

  @NonNull
  public final ImageView ivSelfGender;

  @NonNull
  public final ImageView ivSelfNoble;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final SpecialNicknameView tvSelfNickname;

  @NonNull
  public final ControlTextView tvSelfRank;

  @NonNull
  public final LinearLayout viewSelf;

  @NonNull
  public final LiveLevelLayout viewSelfLevel;

  private FragmentRoomUserContributionItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageWithTextView imgSelfTxt, @NonNull CircleImageView ivSelfAvatar,
      @NonNull ImageView ivSelfGender, @NonNull ImageView ivSelfNoble,
      @NonNull SwipeRefreshLayout refreshView, @NonNull RecyclerView rvRank,
      @NonNull SpecialNicknameView tvSelfNickname, @NonNull ControlTextView tvSelfRank,
      @NonNull LinearLayout viewSelf, @NonNull LiveLevelLayout viewSelfLevel) {
    this.rootView = rootView;
    this.imgSelfTxt = imgSelfTxt;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivSelfGender = ivSelfGender;
    this.ivSelfNoble = ivSelfNoble;
    this.refreshView = refreshView;
    this.rvRank = rvRank;
    this.tvSelfNickname = tvSelfNickname;
    this.tvSelfRank = tvSelfRank;
    this.viewSelf = viewSelf;
    this.viewSelfLevel = viewSelfLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomUserContributionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomUserContributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater uses parent only to build layout params for the
    // root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_room_user_contribution_item, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRoomUserContributionItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, keeping its id for the error message.
    int id;
    // id always holds the id of the latest lookup, so after a break it names the view not found.
    // With ivSelfAvatar absent, for example, imgSelfTxt is found, id becomes R.id.ivSelfAvatar,
    // the check breaks, and the message names that resource.
    missingId: {
      id = R.id.imgSelfTxt;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      ImageWithTextView imgSelfTxt = ViewBindings.findChildViewById(rootView, id);
      if (imgSelfTxt == null) {
        break missingId;
      }

      id = R.id.ivSelfAvatar;
      CircleImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.ivSelfGender;
      ImageView ivSelfGender = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfGender == null) {
        break missingId;
      }

      id = R.id.ivSelfNoble;
      ImageView ivSelfNoble = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfNoble == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tvSelfNickname;
      SpecialNicknameView tvSelfNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfNickname == null) {
        break missingId;
      }

      id = R.id.tvSelfRank;
      ControlTextView tvSelfRank = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRank == null) {
        break missingId;
      }

      id = R.id.viewSelf;
      LinearLayout viewSelf = ViewBindings.findChildViewById(rootView, id);
      if (viewSelf == null) {
        break missingId;
      }

      id = R.id.viewSelfLevel;
      LiveLevelLayout viewSelfLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfLevel == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException here even
      // when all ten views exist.
      return new FragmentRoomUserContributionItemBinding((FrameLayout) rootView, imgSelfTxt,
          ivSelfAvatar, ivSelfGender, ivSelfNoble, refreshView, rvRank, tvSelfNickname, tvSelfRank,
          viewSelf, viewSelfLevel);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
