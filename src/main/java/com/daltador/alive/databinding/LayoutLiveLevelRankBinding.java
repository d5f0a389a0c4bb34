/*
 * Binds the layout_live_level_rank layout: a FrameLayout root containing an image, a LinearLayout
 * and a text, found by the IDs iv_level, ll_level and tv_level. Here llLevel is a separate child
 * found by lookup, not the root. bind checks the three children in that order and throws a
 * NullPointerException naming the first absent one; otherwise it returns a holder whose fields are
 * all non-null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutLiveLevelRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  /**
   * A child of the root found by ID, not the root itself.
   */
  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final TextView tvLevel;

  private LayoutLiveLevelRankBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLevel,
      @NonNull LinearLayout llLevel, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.llLevel = llLevel;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLevelRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLevelRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_level_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLevelRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is iv_level, ll_level, tv_level; the first missing one is the one reported.
      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The root must be a FrameLayout for the cast to succeed.
      return new LayoutLiveLevelRankBinding((FrameLayout) rootView, ivLevel, llLevel, tvLevel);
    }
    // id still holds the failed lookup's ID, which is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
