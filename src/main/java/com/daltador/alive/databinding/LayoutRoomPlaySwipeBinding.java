/*
 * Binds the room play swipe layout, a ConstraintLayout root holding a RoomSwipeView, with the root
 * also exposed as viewStubSwipe. inflate builds the tree and passes it to bind. bind looks up the
 * swipe view and throws a NullPointerException naming its id if it is missing; otherwise it casts
 * the root for both root fields.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.RoomSwipeView;

public final class LayoutRoomPlaySwipeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoomSwipeView viewPlaySwipe;

  /**
   * Same ConstraintLayout as rootView, under another name.
   */
  @NonNull
  public final ConstraintLayout viewStubSwipe;

  private LayoutRoomPlaySwipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomSwipeView viewPlaySwipe, @NonNull ConstraintLayout viewStubSwipe) {
    this.rootView = rootView;
    this.viewPlaySwipe = viewPlaySwipe;
    this.viewStubSwipe = viewStubSwipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomPlaySwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomPlaySwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; the addView below needs parent to be non-null when
    // attaching.
    View root = inflater.inflate(R.layout.layout_room_play_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomPlaySwipeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.viewPlaySwipe;
      // Found among the root's children by id; a view of another class with this id throws
      // ClassCastException.
      RoomSwipeView viewPlaySwipe = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaySwipe == null) {
        break missingId;
      }

      // Reached only once the swipe view has been found.
      ConstraintLayout viewStubSwipe = (ConstraintLayout) rootView;

      return new LayoutRoomPlaySwipeBinding((ConstraintLayout) rootView, viewPlaySwipe,
          viewStubSwipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
