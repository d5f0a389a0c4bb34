/*
 * Inflates or wraps the fans-club member list item layout and keeps direct references to its eight
 * required child views, so callers need no repeated id lookups. Callers either use an inflate
 * overload, which builds the view tree and hands its root to bind, or call bind on a tree they
 * already have. bind looks up each child by id in a fixed order. On the first miss it throws with
 * that id's resource name, so an instance exists only when every field is non-null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;

public final class FragmentFansClubMemberListItemBinding implements ViewBinding {
  /**
   * Private, and read through getRoot, which narrows the ViewBinding return type to LinearLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIndex;

  @NonNull
  public final LiveFansCardLayout liveFansCardLayout;

  @NonNull
  public final LinearLayout llMyRank;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvTip;

  private FragmentFansClubMemberListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIndex, @NonNull LiveFansCardLayout liveFansCardLayout,
      @NonNull LinearLayout llMyRank, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshView, @NonNull TextView tvIndex,
      @NonNull TextView tvIntimacy, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivIndex = ivIndex;
    this.liveFansCardLayout = liveFansCardLayout;
    this.llMyRank = llMyRank;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvIndex = tvIndex;
    this.tvIntimacy = tvIntimacy;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFansClubMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFansClubMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the inflater returns the inflated root rather
    // than the parent. A non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_fans_club_member_list_item, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFansClubMemberListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if ivIndex and liveFansCardLayout are found but llMyRank is not, the break leaves
    // with id equal to R.id.llMyRank and the remaining five lookups never run.
    missingId: {
      id = R.id.ivIndex;
      ImageView ivIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.liveFansCardLayout;
      LiveFansCardLayout liveFansCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveFansCardLayout == null) {
        break missingId;
      }

      id = R.id.llMyRank;
      LinearLayout llMyRank = ViewBindings.findChildViewById(rootView, id);
      if (llMyRank == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type would fail
      // here with ClassCastException.
      return new FragmentFansClubMemberListItemBinding((LinearLayout) rootView, ivIndex,
          liveFansCardLayout, llMyRank, recyclerView, refreshView, tvIndex, tvIntimacy, tvTip);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
