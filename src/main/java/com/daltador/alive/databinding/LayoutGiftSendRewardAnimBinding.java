/*
 * Holds typed references for layout_gift_send_reward_anim: the LinearLayout root and one
 * ControlTextView, tvValue. inflate creates the views and calls bind, which either returns a
 * holder with tvValue set or throws naming the id that could not be found.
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

public final class LayoutGiftSendRewardAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvValue;

  private LayoutGiftSendRewardAnimBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftSendRewardAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftSendRewardAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is what bind receives whether or not it is attached; attaching through
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_gift_send_reward_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftSendRewardAnimBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after the break can still read which id failed,
    // here always R.id.tvValue.
    int id;
    missingId: {
      id = R.id.tvValue;
      ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Built only when tvValue exists; the root must be a LinearLayout or the cast throws.
      return new LayoutGiftSendRewardAnimBinding((LinearLayout) rootView, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
