/*
 * Gives typed access to the banner layout, whose root is a ConstraintLayout holding one
 * ConvenientBanner. Callers create it by inflating through inflate, which ends in bind, or by
 * passing an existing root to bind. bind needs the convenientBanner view to be present and throws
 * a NullPointerException with its resource name otherwise.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.daltador.alive.R;

public final class LayoutRechargeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The banner widget from the ConvenientBanner library, found by id R.id.convenientBanner.
   */
  @NonNull
  public final ConvenientBanner convenientBanner;

  private LayoutRechargeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConvenientBanner convenientBanner) {
    this.rootView = rootView;
    this.convenientBanner = convenientBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always done unattached, so the returned view is this layout's root, which is
    // what bind expects. Attaching is a separate addView that fails on a null parent.
    View root = inflater.inflate(R.layout.layout_recharge_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeBannerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.convenientBanner;
      ConvenientBanner convenientBanner = ViewBindings.findChildViewById(rootView, id);
      if (convenientBanner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutRechargeBannerBinding((ConstraintLayout) rootView, convenientBanner);
    }
    // Only one lookup can fail here, so the message always names the convenientBanner id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
