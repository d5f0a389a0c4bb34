/*
 * Gives typed access to the two child views of the fragment_grade_rank_item layout, whose root
 * must be a FrameLayout. inflate passes the inflated root to bind, which looks up refreshView and
 * then rvRank. bind builds the binding only when both are found; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.RecyclerViewAtViewPager2;

public final class FragmentGradeRankItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  /**
   * Declared as RecyclerViewAtViewPager2, so a plain RecyclerView under this id fails the
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 rvRank;

  private FragmentGradeRankItemBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout refreshView, @NonNull RecyclerViewAtViewPager2 rvRank) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvRank = rvRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGradeRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGradeRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens in the addView call below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_grade_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGradeRankItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      // Reached only after both lookups succeed. The cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new FragmentGradeRankItemBinding((FrameLayout) rootView, refreshView, rvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
