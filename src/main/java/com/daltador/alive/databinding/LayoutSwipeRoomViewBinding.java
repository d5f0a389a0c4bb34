/*
 * Turns the layout_swipe_room_view layout into a holder of typed view references. inflate builds
 * the view tree and passes its root to bind, which looks up the RecyclerViewPager by id and wraps
 * root and pager together. getRoot exposes the FrameLayout root and recyclerViewpager exposes the
 * pager.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.RecyclerViewPager;

public final class LayoutSwipeRoomViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerViewPager recyclerViewpager;

  private LayoutSwipeRoomViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerViewPager recyclerViewpager) {
    this.rootView = rootView;
    this.recyclerViewpager = recyclerViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwipeRoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwipeRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from it. Attaching is done
    // by addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_swipe_room_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwipeRoomViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.recycler_viewpager;
      RecyclerViewPager recyclerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewpager == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout, otherwise it throws
      // ClassCastException.
      return new LayoutSwipeRoomViewBinding((FrameLayout) rootView, recyclerViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
