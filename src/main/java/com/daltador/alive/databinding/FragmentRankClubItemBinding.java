/*
 * Binds the views of the fragment_rank_club_item layout to typed, final fields along one path:
 * inflate creates the view tree, bind checks and collects the children, and the private
 * constructor stores them. bind looks up each required child by id in turn. The first id it cannot
 * find ends the method with a NullPointerException naming that id, so a binding never exists with
 * a view left out.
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
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.RecyclerViewAtViewPager2;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds sixteen view references: the root plus fifteen children. Unlike FragmentRankClubBinding,
 * it has no second field for the root besides rootView, which getRoot returns.
 */
public final class FragmentRankClubItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivSelfAvatar;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerViewAtViewPager2 rvRank;

  @NonNull
  public final RecyclerView rvSubItem;

  @NonNull
  public final ControlTextView tvClaim;

  @NonNull
  public final ControlTextView tvIntroduce;

  @NonNull
  public final ControlTextView tvRewardClaim;

  @NonNull
  public final ControlTextView tvSelfNickname;

  @NonNull
  public final ControlTextView tvSelfRank;

  @NonNull
  public final ControlTextView tvSelfValue;

  @NonNull
  public final FrameLayout viewAvatar;

  @NonNull
  public final LinearLayout viewInfo;

  @NonNull
  public final LinearLayout viewSelf;

  @NonNull
  public final LiveLevelLayout viewSelfLevel;

  /**
   * Stores the arguments unchanged, since bind has already rejected any null among them.
   */
  private FragmentRankClubItemBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivSelfAvatar, @NonNull ImageView ivTip,
      @NonNull SwipeRefreshLayout refreshView, @NonNull RecyclerViewAtViewPager2 rvRank,
      @NonNull RecyclerView rvSubItem, @NonNull ControlTextView tvClaim,
      @NonNull ControlTextView tvIntroduce, @NonNull ControlTextView tvRewardClaim,
      @NonNull ControlTextView tvSelfNickname, @NonNull ControlTextView tvSelfRank,
      @NonNull ControlTextView tvSelfValue, @NonNull FrameLayout viewAvatar,
      @NonNull LinearLayout viewInfo, @NonNull LinearLayout viewSelf,
      @NonNull LiveLevelLayout viewSelfLevel) {
    this.rootView = rootView;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivTip = ivTip;
    this.refreshView = refreshView;
    this.rvRank = rvRank;
    this.rvSubItem = rvSubItem;
    this.tvClaim = tvClaim;
    this.tvIntroduce = tvIntroduce;
    this.tvRewardClaim = tvRewardClaim;
    this.tvSelfNickname = tvSelfNickname;
    this.tvSelfRank = tvSelfRank;
    this.tvSelfValue = tvSelfValue;
    this.viewAvatar = viewAvatar;
    this.viewInfo = viewInfo;
    this.viewSelf = viewSelf;
    this.viewSelfLevel = viewSelfLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached to anything and was inflated with no parent to supply
    // layout params, so the caller places getRoot() into its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root, not the parent.
    // Attaching happens on the next lines when it is asked for.
    View root = inflater.inflate(R.layout.fragment_rank_club_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankClubItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in this order, and only the first missing id is reported. If ivTip and
      // viewSelfLevel were both absent, the message would mention ivTip.
      id = R.id.ivSelfAvatar;
      CircleImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.refreshView;
      // A view with the requested id but of another class is not reported as missing. Instead, the
      // assignment to the typed local throws ClassCastException.
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerViewAtViewPager2 rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.rvSubItem;
      RecyclerView rvSubItem = ViewBindings.findChildViewById(rootView, id);
      if (rvSubItem == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      ControlTextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      ControlTextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvRewardClaim;
      ControlTextView tvRewardClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardClaim == null) {
        break missingId;
      }

      id = R.id.tvSelfNickname;
      ControlTextView tvSelfNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfNickname == null) {
        break missingId;
      }

      id = R.id.tvSelfRank;
      ControlTextView tvSelfRank = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRank == null) {
        break missingId;
      }

      id = R.id.tvSelfValue;
      ControlTextView tvSelfValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfValue == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      FrameLayout viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      LinearLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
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

      // The root is cast, not looked up, so a layout whose top element is not a FrameLayout fails
      // here with ClassCastException after all children were found.
      return new FragmentRankClubItemBinding((FrameLayout) rootView, ivSelfAvatar, ivTip,
          refreshView, rvRank, rvSubItem, tvClaim, tvIntroduce, tvRewardClaim, tvSelfNickname,
          tvSelfRank, tvSelfValue, viewAvatar, viewInfo, viewSelf, viewSelfLevel);
    }
    // Reached only by a break, with id holding the lookup that failed. getResourceName turns that
    // id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
