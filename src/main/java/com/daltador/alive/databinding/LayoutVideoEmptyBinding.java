/*
 * Binds the video empty layout, whose single LinearLayout root bind exposes twice: through getRoot
 * and as viewNeedVerification. No child is looked up by id, so binding succeeds for any
 * LinearLayout root whatever its contents.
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

public final class LayoutVideoEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewNeedVerification;

  private LayoutVideoEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewNeedVerification) {
    this.rootView = rootView;
    this.viewNeedVerification = viewNeedVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but attaches through addView, so bind receives
    // the inflated root rather than the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoEmptyBinding bind(@NonNull View rootView) {
    // With no id lookups this is the only check; a null root fails here with the message rootView
    // instead of at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout's root is a LinearLayout; the same object then
    // fills both fields.
    LinearLayout viewNeedVerification = (LinearLayout) rootView;

    return new LayoutVideoEmptyBinding((LinearLayout) rootView, viewNeedVerification);
  }
}
