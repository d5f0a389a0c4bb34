/*
 * Wraps the layout_swipe_view layout in a holder of typed views. Either inflate overload builds
 * the tree and calls bind, which resolves the RecyclerViewPager by id before the private
 * constructor stores root and pager in final fields. A failed lookup throws instead of returning a
 * partly filled holder.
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

public final class LayoutSwipeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerViewPager recyclerViewpager;

  private LayoutSwipeViewBinding(@NonNull FrameLayout rootView,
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
  public static LayoutSwipeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwipeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the layout root for bind. addView
    // then attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_swipe_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwipeViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.recycler_viewpager;
      RecyclerViewPager recyclerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewpager == null) {
        break missingId;
      }

      return new LayoutSwipeViewBinding((FrameLayout) rootView, recyclerViewpager);
    }
    // getResourceName yields a package:type/entry name, so the message reads like Missing required
    // view with ID: com.daltador.alive:id/recycler_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
