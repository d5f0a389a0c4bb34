/*
 * Binds the layout_active_in layout: a LinearLayout root holding three logo ImageViews. The root
 * also serves as the pnlActiveStatus field. Instances are built only in bind, after all three
 * images are found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutActiveInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogoHP;

  @NonNull
  public final ImageView imgLogoLP;

  @NonNull
  public final ImageView imgLogoTP;

  /**
   * Aliases the root, so changing its visibility hides the whole layout, the same as acting on
   * getRoot().
   */
  @NonNull
  public final LinearLayout pnlActiveStatus;

  private LayoutActiveInBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogoHP,
      @NonNull ImageView imgLogoLP, @NonNull ImageView imgLogoTP,
      @NonNull LinearLayout pnlActiveStatus) {
    this.rootView = rootView;
    this.imgLogoHP = imgLogoHP;
    this.imgLogoLP = imgLogoLP;
    this.imgLogoTP = imgLogoTP;
    this.pnlActiveStatus = pnlActiveStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActiveInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActiveInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view, so the explicit addView below
    // is the only attach.
    View root = inflater.inflate(R.layout.layout_active_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActiveInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order HP, LP, TP, and the first one absent is the one reported.
      id = R.id.imgLogoHP;
      ImageView imgLogoHP = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoHP == null) {
        break missingId;
      }

      id = R.id.imgLogoLP;
      ImageView imgLogoLP = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoLP == null) {
        break missingId;
      }

      id = R.id.imgLogoTP;
      ImageView imgLogoTP = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoTP == null) {
        break missingId;
      }

      // Cast after the three lookups, so a missing logo is reported before any wrong root type
      // would be.
      LinearLayout pnlActiveStatus = (LinearLayout) rootView;

      return new LayoutActiveInBinding((LinearLayout) rootView, imgLogoHP, imgLogoLP, imgLogoTP,
          pnlActiveStatus);
    }
    // Resolves the failed id to its resource name so the message names the view, not a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
