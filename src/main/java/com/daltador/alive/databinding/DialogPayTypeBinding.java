/*
 * Inflates the dialog_pay_type layout and binds its two required views, tvPrice and viewGooglePay,
 * into one immutable object. The inflate overloads only create the view tree and then hand it to
 * bind. bind looks up each view under the root, casts the root to FrameLayout and throws a
 * NullPointerException naming the first view it cannot find.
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

public final class DialogPayTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ControlTextView tvPrice;

  @NonNull
  public final FrameLayout viewGooglePay;

  private DialogPayTypeBinding(@NonNull FrameLayout rootView, @NonNull ControlTextView tvPrice,
      @NonNull FrameLayout viewGooglePay) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.viewGooglePay = viewGooglePay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so layout params from parent still apply; a true attachToParent then
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayTypeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so if both views are absent only
      // tvPrice is named in the error.
      id = R.id.tvPrice;
      ControlTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.viewGooglePay;
      // The FrameLayout type here comes from the declared local, so a view with this id but
      // another class fails the assignment with a ClassCastException.
      FrameLayout viewGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (viewGooglePay == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws before a binding exists.
      return new DialogPayTypeBinding((FrameLayout) rootView, tvPrice, viewGooglePay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
