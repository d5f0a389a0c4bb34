/*
 * Binds the fragment_room_choice layout, rooted in a ConstraintLayout, to seven typed children.
 * These are a banner container, a country section with its own list, the room list, a refresh
 * container and a room label row. inflate builds the tree without attaching it, optionally adds it
 * to the parent, then calls bind. bind resolves every ID in declaration order and stops at the
 * first missing one, reporting its resource name in a NullPointerException. The private
 * constructor runs only after all lookups succeed, so each public field is non-null on a returned
 * instance.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.NestedScrollableHost;
import com.daltador.alive.ui.view.live.RecyclerViewAtViewPager2;

public final class FragmentRoomChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Typed as the app's own NestedScrollableHost. The view declared under this ID must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NestedScrollableHost containerCountry;

  @NonNull
  public final RecyclerView recyclerViewCountry;

  /**
   * Uses the app's RecyclerViewAtViewPager2 type rather than a plain RecyclerView, so the layout
   * must declare exactly that class under recyclerViewRoom.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 recyclerViewRoom;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final LinearLayout viewCountry;

  @NonNull
  public final LinearLayout viewRoomLabel;

  private FragmentRoomChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull NestedScrollableHost containerCountry,
      @NonNull RecyclerView recyclerViewCountry, @NonNull RecyclerViewAtViewPager2 recyclerViewRoom,
      @NonNull SwipeRefreshLayout refreshView, @NonNull LinearLayout viewCountry,
      @NonNull LinearLayout viewRoomLabel) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.containerCountry = containerCountry;
    this.recyclerViewCountry = recyclerViewCountry;
    this.recyclerViewRoom = recyclerViewRoom;
    this.refreshView = refreshView;
    this.viewCountry = viewCountry;
    this.viewRoomLabel = viewRoomLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so the returned view is the layout's root, which bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_room_choice, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomChoiceBinding bind(@NonNull View rootView) {
    // Survives the labeled block so that after a break it identifies the lookup that failed. For
    // example, a missing viewCountry leaves id equal to R.id.viewCountry.
    int id;
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.containerCountry;
      NestedScrollableHost containerCountry = ViewBindings.findChildViewById(rootView, id);
      if (containerCountry == null) {
        break missingId;
      }

      id = R.id.recyclerViewCountry;
      RecyclerView recyclerViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCountry == null) {
        break missingId;
      }

      id = R.id.recyclerViewRoom;
      // The generic lookup infers the custom type from the assignment, so a differently typed view
      // at this ID fails here rather than later.
      RecyclerViewAtViewPager2 recyclerViewRoom = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRoom == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.viewCountry;
      LinearLayout viewCountry = ViewBindings.findChildViewById(rootView, id);
      if (viewCountry == null) {
        break missingId;
      }

      id = R.id.viewRoomLabel;
      LinearLayout viewRoomLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentRoomChoiceBinding((ConstraintLayout) rootView, bannerContainer,
          containerCountry, recyclerViewCountry, recyclerViewRoom, refreshView, viewCountry,
          viewRoomLabel);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the message
    // points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
