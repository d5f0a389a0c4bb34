/*
 * Binds the layout_live_level layout, where the root FrameLayout also serves as llLevel and
 * contains a TextView with the ID tv_level. bind takes llLevel straight from the root without a
 * lookup, so only tv_level can be reported missing, and llLevel and getRoot return the same view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutLiveLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llLevel;

  @NonNull
  public final TextView tvLevel;

  private LayoutLiveLevelBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llLevel,
      @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.llLevel = llLevel;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llLevel is the root itself, so there is no child lookup and no missing-view check for it,
      // only the cast.
      FrameLayout llLevel = (FrameLayout) rootView;

      // The snake_case resource ID tv_level maps to the camel-case field tvLevel.
      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new LayoutLiveLevelBinding((FrameLayout) rootView, llLevel, tvLevel);
    }
    // id is always R.id.tv_level here, since that is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
