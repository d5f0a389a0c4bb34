/*
 * Binds the contribution list page: a FrameLayout root that contains a LiveSwipeRefreshLayout and
 * a RecyclerView. Callers either inflate it, optionally inside a parent, or bind an existing root.
 * bind fetches both children by id, the refresh view first, and throws naming whichever one is
 * missing first.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.LiveSwipeRefreshLayout;

public final class FragmentContributionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveSwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvRank;

  /**
   * Private, and bind is its only caller, so both child references are non-null.
   */
  private FragmentContributionItemBinding(@NonNull FrameLayout rootView,
      @NonNull LiveSwipeRefreshLayout refreshView, @NonNull RecyclerView rvRank) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvRank = rvRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment, so the caller is responsible for adding
   * getRoot to a container.
   */
  @NonNull
  public static FragmentContributionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contribution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContributionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.refreshView;
      LiveSwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      return new FragmentContributionItemBinding((FrameLayout) rootView, refreshView, rvRank);
    }
    // Worked case: if refreshView exists but rvRank does not, id was last set to rvRank's id
    // before the break, so the message ends with rvRank's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
