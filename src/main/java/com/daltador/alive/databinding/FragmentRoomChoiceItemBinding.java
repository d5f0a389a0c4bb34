/*
 * Binds the fragment_room_choice_item layout: a FrameLayout root with a RecyclerView, a
 * SwipeRefreshLayout and an included empty-state layout. inflate creates the tree unattached,
 * attaches it on request, and passes the root to bind. bind resolves the three IDs in order and
 * wraps the empty-state view in a LayoutRoomListEmptyBinding. Any missing ID ends the process with
 * a NullPointerException naming it.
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

public final class FragmentRoomChoiceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  /**
   * A nested binding for the included empty-state layout, built from the view found under
   * viewEmpty.
   */
  @NonNull
  public final LayoutRoomListEmptyBinding viewEmpty;

  private FragmentRoomChoiceItemBinding(@NonNull FrameLayout rootView,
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
  public static FragmentRoomChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_choice_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomChoiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout uses the snake_case IDs recycler_view and refresh_view, which are separate
      // resource IDs from recyclerView and refreshView used by other layouts.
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
      // Looked up as a plain View because it is only passed on to the nested binding, not stored
      // directly.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so the nested bind always receives a non-null
      // view.
      LayoutRoomListEmptyBinding binding_viewEmpty = LayoutRoomListEmptyBinding.bind(viewEmpty);

      return new FragmentRoomChoiceItemBinding((FrameLayout) rootView, recyclerView, refreshView,
          binding_viewEmpty);
    }
    // Reached only after a break, with id holding the failed lookup's resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
