/*
 * Binds the fragment_room_rank_item layout: a ranking list with a refresh container, a second
 * list, a claim label, and a row of views for the current user's own entry with avatar, nickname,
 * rank, value and level. inflate builds the tree from the layout and passes its root to bind. bind
 * checks all ten children in declaration order, returning a binding with every field set or
 * throwing for the first id not found. The root is a FrameLayout, and the refresh container is a
 * child found by id rather than the root itself.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRoomRankItemBinding implements ViewBinding {
  /**
   * bind casts the passed view to FrameLayout, so the layout's outermost element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivSelfAvatar;

  /**
   * Unlike the member list binding, this refresh container is a descendant of the root and has its
   * own id, so it goes through the same null check as the other views.
   */
  @NonNull
  public final SwipeRefreshLayout refreshView;

  /**
   * Typed as the app's RecyclerViewAtViewPager2, so the lookup below only works if the layout
   * declares that exact class or a subclass of it.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 rvRank;

  @NonNull
  public final RecyclerView rvSubItem;

  @NonNull
  public final ControlTextView tvClaim;

  @NonNull
  public final SpecialNicknameView tvSelfNickname;

  @NonNull
  public final ControlTextView tvSelfRank;

  @NonNull
  public final ControlTextView tvSelfValue;

  @NonNull
  public final LinearLayout viewSelf;

  @NonNull
  public final LiveLevelLayout viewSelfLevel;

  private FragmentRoomRankItemBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivSelfAvatar, @NonNull SwipeRefreshLayout refreshView,
      @NonNull RecyclerViewAtViewPager2 rvRank, @NonNull RecyclerView rvSubItem,
      @NonNull ControlTextView tvClaim, @NonNull SpecialNicknameView tvSelfNickname,
      @NonNull ControlTextView tvSelfRank, @NonNull ControlTextView tvSelfValue,
      @NonNull LinearLayout viewSelf, @NonNull LiveLevelLayout viewSelfLevel) {
    this.rootView = rootView;
    this.ivSelfAvatar = ivSelfAvatar;
    this.refreshView = refreshView;
    this.rvRank = rvRank;
    this.rvSubItem = rvSubItem;
    this.tvClaim = tvClaim;
    this.tvSelfNickname = tvSelfNickname;
    this.tvSelfRank = tvSelfRank;
    this.tvSelfValue = tvSelfValue;
    this.viewSelf = viewSelf;
    this.viewSelfLevel = viewSelfLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attach is false. The optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_room_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomRankItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step overwrites id before its search, so after a break id names the view that was
    // absent; if only viewSelfLevel is missing, the message names viewSelfLevel.
    missingId: {
      id = R.id.ivSelfAvatar;
      CircleImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.refreshView;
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

      id = R.id.tvSelfValue;
      ControlTextView tvSelfValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfValue == null) {
        break missingId;
      }

      id = R.id.viewSelf;
      LinearLayout viewSelf = ViewBindings.findChildViewById(rootView, id);
      if (viewSelf == null) {
        break missingId;
      }

      id = R.id.viewSelfLevel;
      // This is the last lookup, so reaching the constructor below means all ten views were found.
      LiveLevelLayout viewSelfLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfLevel == null) {
        break missingId;
      }

      return new FragmentRoomRankItemBinding((FrameLayout) rootView, ivSelfAvatar, refreshView,
          rvRank, rvSubItem, tvClaim, tvSelfNickname, tvSelfRank, tvSelfValue, viewSelf,
          viewSelfLevel);
    }
    // Converts the saved id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
