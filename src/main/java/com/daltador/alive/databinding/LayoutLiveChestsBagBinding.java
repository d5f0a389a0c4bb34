/*
 * Binds a FrameLayout inflated from R.layout.layout_live_chests_bag to its two required children,
 * an ImageView and a TextView, and exposes both through final fields. Both inflate overloads end
 * in bind, which either returns both references or throws on the first one that is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutLiveChestsBagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLuckyBag;

  /**
   * Named tvTimer but looked up with R.id.tv_timer; the underscored form is the one to search for
   * in the layout.
   */
  @NonNull
  public final TextView tvTimer;

  private LayoutLiveChestsBagBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLuckyBag, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivLuckyBag = ivLuckyBag;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveChestsBagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes give no LayoutParams until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveChestsBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.layout_live_chests_bag, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveChestsBagBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivLuckyBag;
      ImageView ivLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyBag == null) {
        break missingId;
      }

      // If ivLuckyBag was absent, the block has already been left, so at most one id is reported
      // per call.
      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new LayoutLiveChestsBagBinding((FrameLayout) rootView, ivLuckyBag, tvTimer);
    }
    // The message names the entry, for example id/tv_timer, after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
