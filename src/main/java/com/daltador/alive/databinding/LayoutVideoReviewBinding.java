/*
 * Binds the video review layout, whose LinearLayout root doubles as the viewNeedVerification
 * field, so getRoot and that field return the same object. With no id lookups, bind succeeds for
 * any LinearLayout root whatever its children.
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

public final class LayoutVideoReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewNeedVerification;

  private LayoutVideoReviewBinding(@NonNull LinearLayout rootView,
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
  public static LayoutVideoReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but attaches through addView, so bind receives
    // the inflated root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoReviewBinding bind(@NonNull View rootView) {
    // The only check in bind; a null root fails here with the message rootView rather than at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a LinearLayout.
    LinearLayout viewNeedVerification = (LinearLayout) rootView;

    return new LayoutVideoReviewBinding((LinearLayout) rootView, viewNeedVerification);
  }
}
