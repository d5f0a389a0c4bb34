/*
 * Gives typed access to the layout_gift_message views: a TextView, an EditText and a LinearLayout
 * panel under a LinearLayout root. inflate creates the tree and defers to bind, which returns a
 * holder only if all three ids are present and otherwise throws naming the first one absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutGiftMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOtherAmount;

  /**
   * The holder keeps no copy of this EditText's text, so current input must be read from the view
   * each time.
   */
  @NonNull
  public final EditText customAmount;

  @NonNull
  public final LinearLayout pnlEditAmount;

  private LayoutGiftMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOtherAmount, @NonNull EditText customAmount,
      @NonNull LinearLayout pnlEditAmount) {
    this.rootView = rootView;
    this.btnOtherAmount = btnOtherAmount;
    this.customAmount = customAmount;
    this.pnlEditAmount = pnlEditAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the inflated root as the value handed to bind; the
    // optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gift_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups go in field order. If customAmount is missing, id is R.id.customAmount at the break
    // and pnlEditAmount is never searched, so the message names only customAmount.
    missingId: {
      id = R.id.btnOtherAmount;
      TextView btnOtherAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAmount == null) {
        break missingId;
      }

      id = R.id.customAmount;
      EditText customAmount = ViewBindings.findChildViewById(rootView, id);
      if (customAmount == null) {
        break missingId;
      }

      id = R.id.pnlEditAmount;
      LinearLayout pnlEditAmount = ViewBindings.findChildViewById(rootView, id);
      if (pnlEditAmount == null) {
        break missingId;
      }

      // The holder is built only after all three views were found; the cast needs the layout's top
      // element to be a LinearLayout.
      return new LayoutGiftMessageBinding((LinearLayout) rootView, btnOtherAmount, customAmount,
          pnlEditAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
