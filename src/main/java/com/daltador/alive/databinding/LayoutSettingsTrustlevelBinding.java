/*
 * Wraps a RelativeLayout-rooted settings layout whose one required child is a ViewTrustScore view.
 * Both inflate paths end in bind, which yields an instance only when that child is present.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ViewTrustScore;

public final class LayoutSettingsTrustlevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ViewTrustScore; a view of another class under viewLevel makes bind throw a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ViewTrustScore viewLevel;

  private LayoutSettingsTrustlevelBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewTrustScore viewLevel) {
    this.rootView = rootView;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsTrustlevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsTrustlevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout itself; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_trustlevel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsTrustlevelBinding bind(@NonNull View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.viewLevel;
      ViewTrustScore viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      return new LayoutSettingsTrustlevelBinding((RelativeLayout) rootView, viewLevel);
    }
    // Only viewLevel can fail, so id always equals R.id.viewLevel when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
