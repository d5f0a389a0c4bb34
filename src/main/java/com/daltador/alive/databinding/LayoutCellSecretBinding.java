/*
 * Wraps a layout whose root is itself the only bound view, so pnlSecretData and getRoot return the
 * same LinearLayout. No child lookup happens: bind only checks for null and casts.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class LayoutCellSecretBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pnlSecretData;

  private LayoutCellSecretBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pnlSecretData) {
    this.rootView = rootView;
    this.pnlSecretData = pnlSecretData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCellSecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCellSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_cell_secret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCellSecretBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout. Nothing inside the
    // root is searched.
    LinearLayout pnlSecretData = (LinearLayout) rootView;

    return new LayoutCellSecretBinding((LinearLayout) rootView, pnlSecretData);
  }
}
