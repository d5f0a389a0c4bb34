/*
 * Binds the room find result layout, a FrameLayout holding a RecyclerViewAtViewPager2 and an
 * included view with id viewEmpty that is wrapped in LayoutRoomListEmptyBinding. inflate forwards
 * to bind, which finds both children and builds the binding, or throws NullPointerException naming
 * the first missing id.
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
import com.daltador.alive.ui.view.live.RecyclerViewAtViewPager2;

public final class FragmentRoomFindResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  /**
   * Holds the binding of the included view found under id viewEmpty, not the view itself.
   */
  @NonNull
  public final LayoutRoomListEmptyBinding viewEmpty;

  private FragmentRoomFindResultBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerViewAtViewPager2 recyclerView, @NonNull LayoutRoomListEmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomFindResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomFindResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_find_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomFindResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id here is recycler_view while the field is recyclerView, so search the layout by the
      // underscore name.
      id = R.id.recycler_view;
      RecyclerViewAtViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Only the included layout's root was null-checked above; its own children are left to
      // LayoutRoomListEmptyBinding.bind.
      LayoutRoomListEmptyBinding binding_viewEmpty = LayoutRoomListEmptyBinding.bind(viewEmpty);

      // The cast requires the root passed to bind to be a FrameLayout.
      return new FragmentRoomFindResultBinding((FrameLayout) rootView, recyclerView,
          binding_viewEmpty);
    }
    // id holds R.id.recycler_view or R.id.viewEmpty, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
