/*
 * Binds the moments filter layout: a LinearLayout root that is also exposed as pnlRoot, a
 * FrameLayout content container and a connection-state control. bind looks up the two children and
 * takes pnlRoot from the cast root. It throws an exception naming the id of any child it cannot
 * find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.connection.ControlConnectionState;

public final class ActivityMomentsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout pnlRoot;

  @NonNull
  public final ControlConnectionState pnlStates;

  private ActivityMomentsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull LinearLayout pnlRoot,
      @NonNull ControlConnectionState pnlStates) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.pnlRoot = pnlRoot;
    this.pnlStates = pnlStates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_moments_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentsFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id content_frame maps to the field contentFrame, and the failure message uses
      // the underscore name.
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // pnlRoot is the root itself, so it needs no lookup and cannot cause the missing-view error.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout pnlRoot = (LinearLayout) rootView;

      id = R.id.pnlStates;
      // pnlStates is checked after contentFrame, so when both are absent only content_frame is
      // reported.
      ControlConnectionState pnlStates = ViewBindings.findChildViewById(rootView, id);
      if (pnlStates == null) {
        break missingId;
      }

      return new ActivityMomentsFilterBinding((LinearLayout) rootView, contentFrame, pnlRoot,
          pnlStates);
    }
    // id here is always either R.id.content_frame or R.id.pnlStates, since those are the only two
    // ids looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
