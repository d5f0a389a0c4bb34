/*
 * Binds the main layout: a RelativeLayout root holding a log frame, a log TextView, a LinearLayout
 * content panel, a HudRootView and an included navigation panel. bind resolves these children in
 * field order, wraps the included panel in its own binding and uses the root itself as pnlRoot. A
 * missing child stops the lookups and raises an exception naming that id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.HudRootView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLog;

  @NonNull
  public final LinearLayout pnlContent;

  @NonNull
  public final HudRootView pnlHudRoot;

  /**
   * This is a nested binding of the included navigation panel, not a View; its root view is
   * pnlInputNavigation.getRoot().
   */
  @NonNull
  public final ControlNavigationpanelBinding pnlInputNavigation;

  @NonNull
  public final RelativeLayout pnlRoot;

  @NonNull
  public final TextView tvLog;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flLog,
      @NonNull LinearLayout pnlContent, @NonNull HudRootView pnlHudRoot,
      @NonNull ControlNavigationpanelBinding pnlInputNavigation, @NonNull RelativeLayout pnlRoot,
      @NonNull TextView tvLog) {
    this.rootView = rootView;
    this.flLog = flLog;
    this.pnlContent = pnlContent;
    this.pnlHudRoot = pnlHudRoot;
    this.pnlInputNavigation = pnlInputNavigation;
    this.pnlRoot = pnlRoot;
    this.tvLog = tvLog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flLog;
      FrameLayout flLog = ViewBindings.findChildViewById(rootView, id);
      if (flLog == null) {
        break missingId;
      }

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

      id = R.id.pnlInputNavigation;
      // The view is found as a plain View; the next step turns it into a typed nested binding.
      View pnlInputNavigation = ViewBindings.findChildViewById(rootView, id);
      if (pnlInputNavigation == null) {
        break missingId;
      }
      ControlNavigationpanelBinding binding_pnlInputNavigation = ControlNavigationpanelBinding.bind(pnlInputNavigation);

      // The root is cast here and again in the constructor call, and both refer to one view, so
      // pnlRoot and getRoot() never differ.
      RelativeLayout pnlRoot = (RelativeLayout) rootView;

      // tvLog is checked after the nested bind, so a missing tvLog is reported only if every
      // earlier view, the navigation panel included, was found.
      id = R.id.tvLog;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, flLog, pnlContent, pnlHudRoot,
          binding_pnlInputNavigation, pnlRoot, tvLog);
    }
    // id holds the last id set before the failed lookup; for a missing pnlHudRoot that is
    // R.id.pnlHudRoot, because flLog and pnlContent were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
