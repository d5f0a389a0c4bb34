/*
 * Binds the control_find_value layout: a FrameLayout root holding an ImageView, a LinearLayout and
 * two ControlTextView children, tvText and txtValue. The inflate overloads produce the root and
 * pass it to bind. Bind resolves the four ids in order and only then builds the binding through
 * the private constructor.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlFindValueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout pnlValue;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ControlTextView txtValue;

  private ControlFindValueBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivVip,
      @NonNull LinearLayout pnlValue, @NonNull ControlTextView tvText,
      @NonNull ControlTextView txtValue) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.pnlValue = pnlValue;
    this.tvText = tvText;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlFindValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and lacks container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlFindValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_find_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlFindValueBinding bind(@NonNull View rootView) {
    int id;
    // If tvText resolves but txtValue does not, id still holds R.id.txtValue when the block is
    // left, and that name appears in the exception.
    missingId: {
      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.pnlValue;
      LinearLayout pnlValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlValue == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.txtValue;
      ControlTextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // Reached only when all four children are non-null; the cast requires a FrameLayout root.
      return new ControlFindValueBinding((FrameLayout) rootView, ivVip, pnlValue, tvText, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces here as a NullPointerException with its resource name, instead of
    // as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
