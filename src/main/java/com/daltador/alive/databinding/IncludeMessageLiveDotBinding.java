/*
 * Wraps the include_message_live_dot layout, whose root is a FrameLayout with no named children.
 * The binding only gives typed access to that root. bind performs no child lookups, so its only
 * checks are for a null root and the root's type.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class IncludeMessageLiveDotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private IncludeMessageLiveDotBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMessageLiveDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then optionally adds the root to the parent. A true flag requires a
   * non-null parent.
   */
  @NonNull
  public static IncludeMessageLiveDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_message_live_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMessageLiveDotBinding bind(@NonNull View rootView) {
    // There are no child ids to report, so a null root gets its own message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new IncludeMessageLiveDotBinding((FrameLayout) rootView);
  }
}
