/*
 * Binds the dialog_hello_pal_policy layout, with a LinearLayout root, to three ControlTextView
 * children found by ID. Every inflate path ends in bind. bind checks all three in order and either
 * builds the immutable binding or throws NullPointerException with the missing view's resource
 * name.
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

public final class DialogHelloPalPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ControlTextView viewAgree;

  @NonNull
  public final ControlTextView viewDisagree;

  /**
   * Private; bind is the only caller and has already confirmed that all three views exist.
   */
  private DialogHelloPalPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvText, @NonNull ControlTextView viewAgree,
      @NonNull ControlTextView viewDisagree) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.viewAgree = viewAgree;
    this.viewDisagree = viewDisagree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelloPalPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelloPalPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the LinearLayout root; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.dialog_hello_pal_policy, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelloPalPolicyBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewAgree;
      ControlTextView viewAgree = ViewBindings.findChildViewById(rootView, id);
      if (viewAgree == null) {
        break missingId;
      }

      id = R.id.viewDisagree;
      ControlTextView viewDisagree = ViewBindings.findChildViewById(rootView, id);
      if (viewDisagree == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; any other root type throws ClassCastException.
      return new DialogHelloPalPolicyBinding((LinearLayout) rootView, tvText, viewAgree,
          viewDisagree);
    }
    // Reports the first missing ID in lookup order: tvText, then viewAgree, then viewDisagree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
