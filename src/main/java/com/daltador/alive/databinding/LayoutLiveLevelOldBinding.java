/*
 * Binds the layout_live_level_old layout: a LinearLayout root that also serves as llLevel and
 * holds an image with the ID iv_level and a text with the ID tv_level. bind finds the image first,
 * takes llLevel from the root by cast, then finds the text. A missing child stops construction
 * with a NullPointerException that names it. llLevel and getRoot therefore refer to the same
 * LinearLayout.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutLiveLevelOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final TextView tvLevel;

  private LayoutLiveLevelOldBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevel,
      @NonNull LinearLayout llLevel, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.llLevel = llLevel;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLevelOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLevelOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; if attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_live_level_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLevelOldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_level is looked up before tv_level, so when both are missing the error names iv_level.
      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no null check and leaves id
      // unchanged; the root must be a LinearLayout.
      LinearLayout llLevel = (LinearLayout) rootView;

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new LayoutLiveLevelOldBinding((LinearLayout) rootView, ivLevel, llLevel, tvLevel);
    }
    // At this point id is either R.id.iv_level or R.id.tv_level, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
