/*
 * Binds the referral layout, whose only named view is its RelativeLayout root. bind stores that
 * root twice, as the private root and as pnlContent, so both fields refer to one view.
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

public final class ActivityReferralBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout pnlContent;

  private ActivityReferralBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent here rather than by the inflater. A true attachToParent with a
    // null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralBinding bind(@NonNull View rootView) {
    // No child views are looked up, so apart from this null check the only failure left is the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // pnlContent is the root itself, cast to RelativeLayout. A root of another type throws
    // ClassCastException.
    RelativeLayout pnlContent = (RelativeLayout) rootView;

    return new ActivityReferralBinding((RelativeLayout) rootView, pnlContent);
  }
}
