/*
 * Wraps an inflated fragment_live_swipe layout whose FrameLayout root holds one required ViewStub.
 * inflate builds the tree and bind finds the stub, throwing NullPointerException with its resource
 * name if it is absent. The binding keeps a reference to the stub itself, not to any view the stub
 * later inflates.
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

public final class FragmentLiveSwipeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewStub viewStubSwipe;

  private FragmentLiveSwipeBinding(@NonNull FrameLayout rootView,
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
  public static FragmentLiveSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the layout's own root reaches bind. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentLiveSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveSwipeBinding bind(@NonNull View rootView) {
    // With only one required view, a direct check replaces the labeled block, and id still names
    // the missing view in the message.
    int id = R.id.viewStubSwipe;
    ViewStub viewStubSwipe = ViewBindings.findChildViewById(rootView, id);
    if (viewStubSwipe == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the stub is found, so a non-FrameLayout root fails here with
    // ClassCastException.
    return new FragmentLiveSwipeBinding((FrameLayout) rootView, viewStubSwipe);
  }
}
