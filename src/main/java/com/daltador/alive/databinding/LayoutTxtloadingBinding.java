/*
 * Wraps a layout whose root is a single TextView, exposing it both as the binding root and as
 * txtLoading. Both inflate overloads end in bind.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class LayoutTxtloadingBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtLoading;

  private LayoutTxtloadingBinding(@NonNull TextView rootView, @NonNull TextView txtLoading) {
    this.rootView = rootView;
    this.txtLoading = txtLoading;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTxtloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTxtloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a non-null parent only supplies layout params and the root is
    // returned; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_txtloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTxtloadingBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so without this check a null root would yield a binding
    // holding null views instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView txtLoading = (TextView) rootView;

    return new LayoutTxtloadingBinding((TextView) rootView, txtLoading);
  }
}
