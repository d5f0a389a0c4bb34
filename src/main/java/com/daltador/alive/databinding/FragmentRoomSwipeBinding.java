/*
 * Binds the fragment_room_swipe layout, a FrameLayout holding a single ViewStub. inflate builds
 * the tree and bind looks up the stub, either returning the binding or throwing with the stub's
 * resource name when it is missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentRoomSwipeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Once inflated, a ViewStub removes itself from its parent, so this binding must be created
   * while the stub is still in the tree. After that, the field keeps the detached stub object.
   */
  @NonNull
  public final ViewStub viewStubSwipe;

  private FragmentRoomSwipeBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub viewStubSwipe) {
    this.rootView = rootView;
    this.viewStubSwipe = viewStubSwipe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomSwipeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.viewStubSwipe;
      // A null result means the layout lacks this id or the stub has already been inflated and
      // replaced.
      ViewStub viewStubSwipe = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSwipe == null) {
        break missingId;
      }

      return new FragmentRoomSwipeBinding((FrameLayout) rootView, viewStubSwipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
