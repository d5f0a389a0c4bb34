/*
 * Binds the fragment_moment_list_item layout, whose root is a SwipeRefreshLayout wrapping a
 * RecyclerViewAtViewPager2 and an included empty-state layout. bind looks up the included layout
 * and the list by id, wraps the included view in LayoutListEmptyBinding, and reuses the root
 * itself as refreshView. inflate always ends in bind.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.RecyclerViewAtViewPager2;

public final class FragmentMomentListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LayoutListEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  /**
   * This is the same object that getRoot returns, so either reference reaches the same widget.
   */
  @NonNull
  public final SwipeRefreshLayout refreshView;

  private FragmentMomentListItemBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutListEmptyBinding layoutEmpty, @NonNull RecyclerViewAtViewPager2 recyclerView,
      @NonNull SwipeRefreshLayout refreshView) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_moment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutListEmptyBinding binding_layoutEmpty = LayoutListEmptyBinding.bind(layoutEmpty);

      id = R.id.recyclerView;
      RecyclerViewAtViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, so the root cannot be found
      // by id and is cast instead. A root that is not a SwipeRefreshLayout fails here with
      // ClassCastException.
      SwipeRefreshLayout refreshView = (SwipeRefreshLayout) rootView;

      return new FragmentMomentListItemBinding((SwipeRefreshLayout) rootView, binding_layoutEmpty,
          recyclerView, refreshView);
    }
    // id here can only be layoutEmpty or recyclerView, because the refreshView step never breaks
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
