/*
 * Keeps a typed reference to the cover image in the layout_vip_recharge_banner_item layout, under
 * a FrameLayout root. inflate creates the tree and calls bind. bind throws if the image child is
 * missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutVipRechargeBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  private LayoutVipRechargeBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipRechargeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipRechargeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView attaches only on request, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_vip_recharge_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipRechargeBannerItemBinding bind(@NonNull View rootView) {
    // Records the id being searched for, for use in the failure message.
    int id;
    missingId: {
      // The layout id is iv_cover, while the field is ivCover.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast throws if the root passed to bind is not a FrameLayout.
      return new LayoutVipRechargeBannerItemBinding((FrameLayout) rootView, ivCover);
    }
    // Reached only if iv_cover was not found; its resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
