/*
 * Wraps an inflated fragment_live_sub_item layout, whose LinearLayout root contains two
 * RecyclerViews, a SwipeRefreshLayout and an ImageView, all exposed as typed final fields. The
 * inflate overloads create the tree and pass its root to bind, which finds the four children by id
 * in order. bind stops at the first missing child with a NullPointerException naming it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentLiveSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSub;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final ImageView viewFilter;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all four
   * lookups have succeeded.
   */
  private FragmentLiveSubItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewSub,
      @NonNull SwipeRefreshLayout refreshView, @NonNull ImageView viewFilter) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerViewSub = recyclerViewSub;
    this.refreshView = refreshView;
    this.viewFilter = viewFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so the layout's own root reaches bind. parent supplies
   * layout params and must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentLiveSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveSubItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the throw after a break names the missing view.
    int id;
    // Each failed lookup breaks out of this block, skips the return and reaches the throw below.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSub;
      RecyclerView recyclerViewSub = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSub == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.viewFilter;
      ImageView viewFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewFilter == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root that is not a
      // LinearLayout throws ClassCastException only when all four children were found.
      return new FragmentLiveSubItemBinding((LinearLayout) rootView, recyclerView, recyclerViewSub,
          refreshView, viewFilter);
    }
    // Converts the id to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
