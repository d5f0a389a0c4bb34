/*
 * Binds the activity_base_layout layout: a RelativeLayout root holding a content panel, a
 * HudRootView and a loading ProgressBar. inflate produces the tree, and bind verifies the three
 * children in order. It then returns a holder whose fields stay fixed for its lifetime, or throws
 * with the first absent ID.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.HudRootView;

public final class ActivityBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout pnlContent;

  @NonNull
  public final HudRootView pnlHudRoot;

  @NonNull
  public final ProgressBar pnlLoadingProfile;

  private ActivityBaseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout pnlContent, @NonNull HudRootView pnlHudRoot,
      @NonNull ProgressBar pnlLoadingProfile) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlHudRoot = pnlHudRoot;
    this.pnlLoadingProfile = pnlLoadingProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the optional parent set layout parameters. When
    // attachToParent is true, the root is added afterwards, and bind still receives the root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break id names exactly the view that
    // was absent. Views later in the order are never searched in that case.
    missingId: {
      id = R.id.pnlContent;
      LinearLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlHudRoot;
      HudRootView pnlHudRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlHudRoot == null) {
        break missingId;
      }

      id = R.id.pnlLoadingProfile;
      ProgressBar pnlLoadingProfile = ViewBindings.findChildViewById(rootView, id);
      if (pnlLoadingProfile == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityBaseLayoutBinding((RelativeLayout) rootView, pnlContent, pnlHudRoot,
          pnlLoadingProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
