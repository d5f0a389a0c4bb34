/*
 * Binds the rewards layout, whose only named view is its RelativeLayout root. bind stores that
 * root both as the private root and as pnlContent, so the two fields refer to one view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class ActivityRewardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout pnlContent;

  private ActivityRewardsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pnlContent) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. This method does so when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardsBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with the name of the argument. With no child lookups, there
    // is no other missing-view path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // pnlContent is the root cast to RelativeLayout. Any other root type throws
    // ClassCastException.
    RelativeLayout pnlContent = (RelativeLayout) rootView;

    return new ActivityRewardsBinding((RelativeLayout) rootView, pnlContent);
  }
}
