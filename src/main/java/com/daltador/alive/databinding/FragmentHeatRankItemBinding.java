/*
 * Inflates or binds the fragment_heat_rank_item layout and exposes nine of its child views as
 * final typed fields: a refresh layout, a RecyclerView, and a group of self-prefixed avatar, text,
 * container and level views. Both inflate overloads end in bind, which resolves each id in a fixed
 * order and stops at the first one that is missing. The constructor is private, so bind is the
 * only way to build an instance, and every instance holds a non-null reference to every view.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentHeatRankItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivSelfAvatar;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final ControlTextView tvClaim;

  @NonNull
  public final ControlTextView tvSelfNickname;

  @NonNull
  public final ControlTextView tvSelfRank;

  @NonNull
  public final ControlTextView tvSelfValue;

  @NonNull
  public final LinearLayout viewSelf;

  @NonNull
  public final LiveLevelLayout viewSelfLevel;

  /**
   * Private so that only bind, after all nine lookups have succeeded, can create an instance; the
   * arguments are stored without further checks.
   */
  private FragmentHeatRankItemBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivSelfAvatar, @NonNull SwipeRefreshLayout refreshView,
      @NonNull RecyclerView rvRank, @NonNull ControlTextView tvClaim,
      @NonNull ControlTextView tvSelfNickname, @NonNull ControlTextView tvSelfRank,
      @NonNull ControlTextView tvSelfValue, @NonNull LinearLayout viewSelf,
      @NonNull LiveLevelLayout viewSelfLevel) {
    this.rootView = rootView;
    this.ivSelfAvatar = ivSelfAvatar;
    this.refreshView = refreshView;
    this.rvRank = rvRank;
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
  public static FragmentHeatRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached, so
    // the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeatRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent build layout params for the root; attaching is done
    // separately below so that bind always receives the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_heat_rank_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeatRankItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null result breaks to the throw. For example, if
    // tvClaim is absent, ivSelfAvatar, refreshView and rvRank resolve, id becomes R.id.tvClaim and
    // the block exits. The message then names tvClaim, and the five views after it are never
    // looked up.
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
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      ControlTextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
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

      // This line assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentHeatRankItemBinding((FrameLayout) rootView, ivSelfAvatar, refreshView,
          rvRank, tvClaim, tvSelfNickname, tvSelfRank, tvSelfValue, viewSelf, viewSelfLevel);
    }
    // Reached only through a break, so id names the view that failed; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
