/*
 * Binds the inflated layout_history_head tree, whose root is a LinearLayout, to its single
 * ControlTextView. With only one required child, bind checks it directly instead of using the
 * labelled-block pattern of the other bindings.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutHistoryHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvText;

  private LayoutHistoryHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoryHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.layout_history_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryHeadBinding bind(@NonNull View rootView) {
    // If tvText is missing, its resource name, of the form package:id/tvText, goes into the
    // NullPointerException message.
    int id = R.id.tvText;
    ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new LayoutHistoryHeadBinding((LinearLayout) rootView, tvText);
  }
}
