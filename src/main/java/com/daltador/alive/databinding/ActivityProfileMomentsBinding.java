/*
 * Maps the profile moments layout onto typed view fields. The inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child by id and either builds the
 * binding or throws. The binding holds the root, the content frame and the HUD root, so callers
 * can reach them without their own findViewById calls.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.HudRootView;

public final class ActivityProfileMomentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final HudRootView pnlHudRoot;

  @NonNull
  public final RelativeLayout pnlRoot;

  private ActivityProfileMomentsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout pnlContent, @NonNull HudRootView pnlHudRoot,
      @NonNull RelativeLayout pnlRoot) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlHudRoot = pnlHudRoot;
    this.pnlRoot = pnlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters. Attaching
    // is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile_moments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileMomentsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before it searches. A break therefore leaves id naming the first
    // view that was not found. For example, if pnlContent is found and pnlHudRoot is not, id is
    // R.id.pnlHudRoot and the message carries that resource name.
    missingId: {
      id = R.id.pnlContent;
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlHudRoot;
      HudRootView pnlHudRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlHudRoot == null) {
        break missingId;
      }

      // pnlRoot is the root view itself, taken by a cast rather than a search. If the root is not
      // a RelativeLayout, this cast throws ClassCastException.
      RelativeLayout pnlRoot = (RelativeLayout) rootView;

      return new ActivityProfileMomentsBinding((RelativeLayout) rootView, pnlContent, pnlHudRoot,
          pnlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
