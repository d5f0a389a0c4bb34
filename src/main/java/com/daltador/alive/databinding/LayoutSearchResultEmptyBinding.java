/*
 * Binds the layout_search_result_empty layout: a FrameLayout root wrapping one required
 * ImageWithTextView. The inflate overloads inflate it detached, optionally attach it, and then
 * call bind to resolve the child.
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
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class LayoutSearchResultEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxtGooglePay;

  private LayoutSearchResultEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageWithTextView imgTxtGooglePay) {
    this.rootView = rootView;
    this.imgTxtGooglePay = imgTxtGooglePay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested; addView below attaches it and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_search_result_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchResultEmptyBinding bind(@NonNull View rootView) {
    // A missing child view is reported by the id that was looked up last.
    int id;
    // Only one id is searched, so a failure always reports R.id.imgTxtGooglePay.
    missingId: {
      id = R.id.imgTxtGooglePay;
      ImageWithTextView imgTxtGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtGooglePay == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException before any binding
      // is built.
      return new LayoutSearchResultEmptyBinding((FrameLayout) rootView, imgTxtGooglePay);
    }
    // Reached only when the child lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
