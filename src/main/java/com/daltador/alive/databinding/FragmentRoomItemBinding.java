/*
 * Binds the fragment_room_item layout: a FrameLayout root with a RecyclerView, a
 * SwipeRefreshLayout and an included empty-state section. bind resolves the two views directly,
 * then hands the view found under viewEmpty to LayoutRoomListEmptyBinding.bind. Callers therefore
 * reach that section's children through a nested binding instead of a plain view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentRoomItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  /**
   * This is a nested binding, not a View. Its root is the view found under R.id.viewEmpty.
   */
  @NonNull
  public final LayoutRoomListEmptyBinding viewEmpty;

  private FragmentRoomItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshView,
      @NonNull LayoutRoomListEmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids use underscores (recycler_view, refresh_view) while the fields use camel
      // case, so a change to an id in the layout must be matched by the reference here.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Looked up as a plain View because only its presence is checked here. The next line binds
      // its own children.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      LayoutRoomListEmptyBinding binding_viewEmpty = LayoutRoomListEmptyBinding.bind(viewEmpty);

      // Reached only when all three lookups returned views. The cast requires a FrameLayout root.
      return new FragmentRoomItemBinding((FrameLayout) rootView, recyclerView, refreshView,
          binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
