/*
 * Binds the layout_fragment_header_orange_normal layout, whose only view is a ControlTextView
 * acting as root and as txtToolbarHeader. The inflate overloads create that view and call bind,
 * which performs no ID lookup: after a null check it casts the root once and passes the same
 * reference for both fields. A caller holding the view from elsewhere can call bind directly.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutFragmentHeaderOrangeNormalBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  @NonNull
  public final ControlTextView txtToolbarHeader;

  private LayoutFragmentHeaderOrangeNormalBinding(@NonNull ControlTextView rootView,
      @NonNull ControlTextView txtToolbarHeader) {
    this.rootView = rootView;
    this.txtToolbarHeader = txtToolbarHeader;
  }

  @Override
  @NonNull
  public ControlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHeaderOrangeNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHeaderOrangeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes layout parameters, and the addView
    // step attaches the root when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_header_orange_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHeaderOrangeNormalBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException with the message
    // rootView, because the annotation does not guard at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and txtToolbarHeader are one object; the cast throws ClassCastException if the
    // layout's root is another view type.
    ControlTextView txtToolbarHeader = (ControlTextView) rootView;

    return new LayoutFragmentHeaderOrangeNormalBinding((ControlTextView) rootView,
        txtToolbarHeader);
  }
}
