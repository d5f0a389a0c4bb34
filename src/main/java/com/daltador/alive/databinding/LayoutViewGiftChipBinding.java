/*
 * Binds the gift chip layout: a LinearLayout root holding two TextViews, count and currency. bind
 * finds each by id, count first, and throws with the resource name of the first one missing. With
 * both found, it casts the root and returns the binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutViewGiftChipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView currency;

  /**
   * Private; bind is the only caller and has already checked both TextViews for null.
   */
  private LayoutViewGiftChipBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView currency) {
    this.rootView = rootView;
    this.count = count;
    this.currency = currency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewGiftChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewGiftChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching is done by addView so that bind gets
    // the inflated root, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_gift_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewGiftChipBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Checked before currency, so when both are absent the message names count.
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a missing TextView is reported before a
      // wrong root type would be.
      return new LayoutViewGiftChipBinding((LinearLayout) rootView, count, currency);
    }
    // id here is R.id.count or R.id.currency, whichever was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
