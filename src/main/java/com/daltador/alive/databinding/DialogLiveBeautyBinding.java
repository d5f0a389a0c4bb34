/*
 * Binds the dialog_live_beauty layout, whose root is a LinearLayout with no child views bound.
 * bind does no lookups: it checks rootView for null and stores the same view as both the root and
 * viewRoot.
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

public final class DialogLiveBeautyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, since bind passes one view for both.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private DialogLiveBeautyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBeautyBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check bind would return a binding holding null for
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout viewRoot = (LinearLayout) rootView;

    return new DialogLiveBeautyBinding((LinearLayout) rootView, viewRoot);
  }
}
