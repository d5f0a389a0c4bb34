/*
 * Binds the layout_live_banner_item layout to a typed holder over its CardView root and two
 * ImageView children. inflate builds the tree and calls bind. bind resolves R.id.iv_cover and then
 * R.id.iv_show_red, and constructs the binding only when both exist.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutLiveBannerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivShowRed;

  private LayoutLiveBannerItemBinding(@NonNull CardView rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivShowRed) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivShowRed = ivShowRed;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The addView below attaches the view, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveBannerItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // This lookup uses R.id.iv_cover, which is a different id from the R.id.ivCover that the ad
      // item binding resolves, even though both fill a field named ivCover.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_show_red;
      ImageView ivShowRed = ViewBindings.findChildViewById(rootView, id);
      if (ivShowRed == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException on this cast.
      return new LayoutLiveBannerItemBinding((CardView) rootView, ivCover, ivShowRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
