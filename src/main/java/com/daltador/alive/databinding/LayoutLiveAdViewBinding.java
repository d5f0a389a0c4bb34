/*
 * Binds the layout_live_ad_view layout, whose root view is itself the LiveConvenientBanner, to a
 * typed holder. There are no child lookups, so bind cannot report a missing view, and rootView and
 * convenientBanner end up as the same object.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveConvenientBanner;

public final class LayoutLiveAdViewBinding implements ViewBinding {
  @NonNull
  private final LiveConvenientBanner rootView;

  @NonNull
  public final LiveConvenientBanner convenientBanner;

  private LayoutLiveAdViewBinding(@NonNull LiveConvenientBanner rootView,
      @NonNull LiveConvenientBanner convenientBanner) {
    this.rootView = rootView;
    this.convenientBanner = convenientBanner;
  }

  @Override
  @NonNull
  public LiveConvenientBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveAdViewBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the child lookups other bindings use; a null
    // root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here instead of a missing-view
    // error.
    LiveConvenientBanner convenientBanner = (LiveConvenientBanner) rootView;

    return new LayoutLiveAdViewBinding((LiveConvenientBanner) rootView, convenientBanner);
  }
}
