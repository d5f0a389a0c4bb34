/*
 * Wraps the inflated fragment_moment_feeds layout, whose root is a CoordinatorLayout, and exposes
 * a custom AttractionsRecyclerView, a SwipeRefreshLayout and a TextView. inflate builds the tree
 * and passes it to bind. bind finds the three children by id in declaration order and either
 * returns a binding with all three set or throws, naming the first id it could not find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class FragmentMomentFeedsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AttractionsRecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView txtInfo;

  private FragmentMomentFeedsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AttractionsRecyclerView list, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.list = list;
    this.swipeContainer = swipeContainer;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind expects; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_moment_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentFeedsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // If list is present but swipeContainer is absent, id holds R.id.swipeContainer when the break
    // runs, that name goes into the exception, and txtInfo is never looked up.
    missingId: {
      id = R.id.list;
      AttractionsRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the view passed to bind is a
      // CoordinatorLayout.
      return new FragmentMomentFeedsBinding((CoordinatorLayout) rootView, list, swipeContainer,
          txtInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
