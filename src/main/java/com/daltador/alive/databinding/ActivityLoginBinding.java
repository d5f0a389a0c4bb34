/*
 * Binds the login layout: a CoordinatorLayout root with a fragment container, an included progress
 * layout and a RelativeLayout, viewRefText. bind looks up the three in order. It hands the found
 * progress view to the included layout's own binding, so progressLayout exposes the included views
 * as a nested binding rather than as a plain View.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout pnlFragment;

  /**
   * This field is a nested binding, not a View; reach the included layout's root through
   * progressLayout.getRoot().
   */
  @NonNull
  public final LayoutFacadeaccestoservicesBinding progressLayout;

  @NonNull
  public final RelativeLayout viewRefText;

  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout pnlFragment, @NonNull LayoutFacadeaccestoservicesBinding progressLayout,
      @NonNull RelativeLayout viewRefText) {
    this.rootView = rootView;
    this.pnlFragment = pnlFragment;
    this.progressLayout = progressLayout;
    this.viewRefText = viewRefText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pnlFragment;
      FrameLayout pnlFragment = ViewBindings.findChildViewById(rootView, id);
      if (pnlFragment == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      // The view is looked up as a plain View because only its presence is checked here; the typed
      // views come from the nested bind on the next step.
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // This runs before viewRefText is checked, so any exception from the nested bind comes
      // before a missing viewRefText can be reported.
      LayoutFacadeaccestoservicesBinding binding_progressLayout = LayoutFacadeaccestoservicesBinding.bind(progressLayout);

      id = R.id.viewRefText;
      RelativeLayout viewRefText = ViewBindings.findChildViewById(rootView, id);
      if (viewRefText == null) {
        break missingId;
      }

      return new ActivityLoginBinding((CoordinatorLayout) rootView, pnlFragment,
          binding_progressLayout, viewRefText);
    }
    // For example, with pnlFragment present but progressLayout absent, id is R.id.progressLayout
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
