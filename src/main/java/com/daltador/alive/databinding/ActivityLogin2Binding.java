/*
 * Binds the second login layout, whose ScrimInsetsFrameLayout root holds one required FrameLayout,
 * pnlFragment. bind checks that child and wraps both views. getRoot returns the root with its own
 * type, so callers can use its methods without casting.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ScrimInsetsFrameLayout;

public final class ActivityLogin2Binding implements ViewBinding {
  @NonNull
  private final ScrimInsetsFrameLayout rootView;

  @NonNull
  public final FrameLayout pnlFragment;

  private ActivityLogin2Binding(@NonNull ScrimInsetsFrameLayout rootView,
      @NonNull FrameLayout pnlFragment) {
    this.rootView = rootView;
    this.pnlFragment = pnlFragment;
  }

  @Override
  @NonNull
  public ScrimInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pnlFragment;
      FrameLayout pnlFragment = ViewBindings.findChildViewById(rootView, id);
      if (pnlFragment == null) {
        break missingId;
      }

      // If the layout's root is not a ScrimInsetsFrameLayout, this cast throws ClassCastException
      // instead of the missing-view error.
      return new ActivityLogin2Binding((ScrimInsetsFrameLayout) rootView, pnlFragment);
    }
    // This String local has the same name as the block label; Java keeps labels and variables in
    // separate namespaces, so both can use the name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
