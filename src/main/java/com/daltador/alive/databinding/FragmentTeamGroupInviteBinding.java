/*
 * Binds fragment_team_group_invite, rooted at a LinearLayout, to an EditText, two RecyclerViews, a
 * SwipeRefreshLayout and a ControlTextView. inflate creates the tree, optionally adds it to a
 * parent, and delegates to bind. bind collects the five children by id in field order and either
 * returns a fully populated binding or throws NullPointerException for the first id it cannot
 * find. All references are fixed at construction, so a new view tree needs a new binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentTeamGroupInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edWord;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * recyclerView and recyclerViewSearch are separate lists with separate ids; bind checks
   * recyclerView first, so if both are missing only recyclerView is named.
   */
  @NonNull
  public final RecyclerView recyclerViewSearch;

  /**
   * Like the other children, the SwipeRefreshLayout is found by searching the descendants of the
   * root, so bind does not depend on whether the lists sit inside it or beside it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final ControlTextView tvInviteText;

  private FragmentTeamGroupInviteBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edWord, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewSearch, @NonNull SwipeRefreshLayout refreshView,
      @NonNull ControlTextView tvInviteText) {
    this.rootView = rootView;
    this.edWord = edWord;
    this.recyclerView = recyclerView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.refreshView = refreshView;
    this.tvInviteText = tvInviteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamGroupInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team_group_invite, parent, false);
    // parent is read only when attachToParent is true, so a null parent is allowed together with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamGroupInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edWord;
      EditText edWord = ViewBindings.findChildViewById(rootView, id);
      if (edWord == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearch;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvInviteText;
      ControlTextView tvInviteText = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteText == null) {
        break missingId;
      }

      return new FragmentTeamGroupInviteBinding((LinearLayout) rootView, edWord, recyclerView,
          recyclerViewSearch, refreshView, tvInviteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
