/*
 * Wraps the dialog_teens_mode layout: a FrameLayout root with tvAction and tvTeenMode
 * ControlTextView children. The inflate overloads create the tree and call bind. bind either
 * builds the binding from both children or throws, naming whichever it failed to find first.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogTeensModeBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, and getRoot returns it with that narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvTeenMode;

  private DialogTeensModeBinding(@NonNull FrameLayout rootView,
      @NonNull ControlTextView tvAction, @NonNull ControlTextView tvTeenMode) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvTeenMode = tvTeenMode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeensModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeensModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so the view handed to bind is this layout's FrameLayout
    // root.
    View root = inflater.inflate(R.layout.dialog_teens_mode, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeensModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    // tvAction is checked before tvTeenMode, so when both are absent only tvAction appears in the
    // exception.
    missingId: {
      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTeenMode;
      // A view with this id that is not a ControlTextView throws ClassCastException rather than
      // the missing-view error.
      ControlTextView tvTeenMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenMode == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new DialogTeensModeBinding((FrameLayout) rootView, tvAction, tvTeenMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
