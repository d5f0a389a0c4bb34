/*
 * Binds a layout whose root LinearLayout is itself exposed as llLevel, alongside an ImageView and
 * a TextView found inside it. bind checks the two children in order and throws with the name of
 * the first missing one. inflate only creates the tree and forwards it to bind.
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

public final class LayoutLiveNewLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLevelBg;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final TextView tvLevel;

  private LayoutLiveNewLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevelBg,
      @NonNull LinearLayout llLevel, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.ivLevelBg = ivLevelBg;
    this.llLevel = llLevel;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveNewLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added after inflation
   * rather than by the inflater.
   */
  @NonNull
  public static LayoutLiveNewLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_new_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveNewLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivLevelBg;
      ImageView ivLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelBg == null) {
        break missingId;
      }

      // llLevel is the root, not a child, so it takes no lookup and cannot fail. getRoot and
      // llLevel return the same object.
      LinearLayout llLevel = (LinearLayout) rootView;

      // Looked up by R.id.tv_level, so the layout must use this exact id even though the field is
      // named tvLevel.
      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new LayoutLiveNewLevelBinding((LinearLayout) rootView, ivLevelBg, llLevel, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
