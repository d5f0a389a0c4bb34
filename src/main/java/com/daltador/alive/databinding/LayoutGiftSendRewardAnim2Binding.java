/*
 * Binds layout_gift_send_reward_anim2 to a holder for its LinearLayout root and its single
 * ControlTextView, tvValue. inflate builds the tree and hands the root to bind, which returns the
 * holder only if tvValue is found and otherwise throws naming the missing id.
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

public final class LayoutGiftSendRewardAnim2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvValue;

  private LayoutGiftSendRewardAnim2Binding(@NonNull LinearLayout rootView,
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
  public static LayoutGiftSendRewardAnim2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftSendRewardAnim2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching. When attachToParent is true, addView
    // attaches the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gift_send_reward_anim2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftSendRewardAnim2Binding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it stays in scope after the break, where it
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.tvValue;
      ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutGiftSendRewardAnim2Binding((LinearLayout) rootView, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
