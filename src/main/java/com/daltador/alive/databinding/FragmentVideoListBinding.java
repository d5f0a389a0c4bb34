/*
 * Binds the layout fragment_video_list to a FrameLayout root with a RecyclerViewAtViewPager2, a
 * SwipeRefreshLayout and an inner FrameLayout. inflate builds the view tree and delegates to bind,
 * which looks up the three children in order. The object is built only when all three are found;
 * otherwise bind throws, naming the first missing ID.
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

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  /**
   * An inner FrameLayout found by ID, not the root. The ID lookup searches only beneath rootView,
   * so it never returns rootView itself even if the root carried this ID.
   */
  @NonNull
  public final FrameLayout rootContainer;

  /**
   * Private; instances come only from bind.
   */
  private FragmentVideoListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerViewAtViewPager2 recyclerView, @NonNull SwipeRefreshLayout refreshView,
      @NonNull FrameLayout rootContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the root is attached by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // Requires the project's RecyclerViewAtViewPager2 at this ID; a plain RecyclerView there
      // fails the cast on assignment.
      RecyclerViewAtViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      FrameLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast, separate from the rootContainer child.
      return new FragmentVideoListBinding((FrameLayout) rootView, recyclerView, refreshView,
          rootContainer);
    }
    // Reached only by a break, with id set to the first lookup that returned null; e.g.
    // refreshView when recyclerView was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
