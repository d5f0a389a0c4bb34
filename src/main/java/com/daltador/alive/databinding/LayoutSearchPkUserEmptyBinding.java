/*
 * Binds the layout_search_pk_user_empty layout, a FrameLayout root with one required
 * ImageWithTextView child. inflate creates the tree and passes it to bind, which resolves that
 * child or throws.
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

public final class LayoutSearchPkUserEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxtGooglePay;

  private LayoutSearchPkUserEmptyBinding(@NonNull FrameLayout rootView,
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
  public static LayoutSearchPkUserEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchPkUserEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. attachToParent true requires a non-null parent,
    // because attaching happens through addView after inflation.
    View root = inflater.inflate(R.layout.layout_search_pk_user_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchPkUserEmptyBinding bind(@NonNull View rootView) {
    // A missing child view is reported by the id that was looked up last.
    int id;
    // The single lookup either succeeds and returns, or breaks out with id set to that child's id.
    missingId: {
      id = R.id.imgTxtGooglePay;
      ImageWithTextView imgTxtGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtGooglePay == null) {
        break missingId;
      }

      // Casting requires a FrameLayout root; any other root type throws ClassCastException.
      return new LayoutSearchPkUserEmptyBinding((FrameLayout) rootView, imgTxtGooglePay);
    }
    // The resource name of the missing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
