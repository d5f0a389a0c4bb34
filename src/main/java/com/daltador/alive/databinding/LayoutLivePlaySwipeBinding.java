/*
 * Binds the layout_live_play_swipe tree, whose ConstraintLayout root holds a required
 * LiveSwipeView. Only viewPlaySwipe is looked up. viewStubSwipe is the root view itself, so
 * getRoot and viewStubSwipe return the same object.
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
import com.daltador.alive.ui.view.live.LiveSwipeView;

public final class LayoutLivePlaySwipeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveSwipeView viewPlaySwipe;

  /**
   * Same object as rootView; bind takes it from rootView instead of searching the children.
   */
  @NonNull
  public final ConstraintLayout viewStubSwipe;

  private LayoutLivePlaySwipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveSwipeView viewPlaySwipe, @NonNull ConstraintLayout viewStubSwipe) {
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
  public static LayoutLivePlaySwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePlaySwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.layout_live_play_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePlaySwipeBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is searched, so the exception can only ever name viewPlaySwipe.
    missingId: {
      id = R.id.viewPlaySwipe;
      LiveSwipeView viewPlaySwipe = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaySwipe == null) {
        break missingId;
      }

      // No null check is needed because rootView itself is used. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before the constructor runs.
      ConstraintLayout viewStubSwipe = (ConstraintLayout) rootView;

      return new LayoutLivePlaySwipeBinding((ConstraintLayout) rootView, viewPlaySwipe,
          viewStubSwipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
