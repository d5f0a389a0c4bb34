/*
 * Binds the layout_ad_main_banner_item layout: a FrameLayout root holding a cover image and a
 * second ImageView. The layout ids iv_cover and iv_show_red map to the camel-case fields, and bind
 * resolves both before building the binding.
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

public final class LayoutAdMainBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by R.id.iv_cover, so renaming the id in the layout means changing that lookup, not
   * this field.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivShowRed;

  private LayoutAdMainBannerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivShowRed) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivShowRed = ivShowRed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdMainBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdMainBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the same binding can be made for a parent that adds the view
    // later.
    View root = inflater.inflate(R.layout.layout_ad_main_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdMainBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cover is searched first, so when both images are missing, the cover's id is the one
      // reported.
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

      // Both children are non-null here; the FrameLayout cast is the last check.
      return new LayoutAdMainBannerItemBinding((FrameLayout) rootView, ivCover, ivShowRed);
    }
    // Builds the message from the resource name of whichever id broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
