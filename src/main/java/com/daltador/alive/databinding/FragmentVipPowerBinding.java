/*
 * Wraps the fragment_vip_power layout, whose root is a NestedScrollView, and exposes its tip image
 * and SVGA image view. inflate delegates to bind, and bind finds both children, in order, before
 * it constructs the binding. A missing child stops construction and raises an exception naming its
 * id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentVipPowerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivNobleTip;

  /**
   * Non-null once built, because bind only constructs after this lookup returns a view.
   */
  @NonNull
  public final SVGAImageView svgaWing;

  private FragmentVipPowerBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivNobleTip, @NonNull SVGAImageView svgaWing) {
    this.rootView = rootView;
    this.ivNobleTip = ivNobleTip;
    this.svgaWing = svgaWing;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation stays unattached so the returned view is this layout's root. A true flag adds it to
   * the parent afterwards and needs that parent to be non-null.
   */
  @NonNull
  public static FragmentVipPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipPowerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // If ivNobleTip is missing, svgaWing is never looked up, so at most one missing id is
      // reported per call.
      id = R.id.ivNobleTip;
      ImageView ivNobleTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNobleTip == null) {
        break missingId;
      }

      id = R.id.svgaWing;
      SVGAImageView svgaWing = ViewBindings.findChildViewById(rootView, id);
      if (svgaWing == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView.
      return new FragmentVipPowerBinding((NestedScrollView) rootView, ivNobleTip, svgaWing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
