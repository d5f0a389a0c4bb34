/*
 * Binds the activity_order_details layout, whose root is the only view it exposes: pnlContent is
 * the same RelativeLayout as getRoot(). There are no child lookups, so bind can fail only on a
 * null root or on a root that is not a RelativeLayout.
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

public final class ActivityOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout pnlContent;

  private ActivityOrderDetailsBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Rejects a null root with the message rootView; casting null would succeed, so without this
    // the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout pnlContent = (RelativeLayout) rootView;

    return new ActivityOrderDetailsBinding((RelativeLayout) rootView, pnlContent);
  }
}
