/*
 * Binds the layout_live_user_list_vip_item layout: one ControlTextView, tvAction, under a CardView
 * root. Both inflate paths funnel into bind, which resolves tvAction by id and either returns a
 * binding or throws with the id's name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveUserListVipItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set only by the private constructor after bind has found it, so it stays non-null for the
   * binding's lifetime.
   */
  @NonNull
  public final ControlTextView tvAction;

  private LayoutLiveUserListVipItemBinding(@NonNull CardView rootView,
      @NonNull ControlTextView tvAction) {
    this.rootView = rootView;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveUserListVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no container layout parameters and is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveUserListVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes the inflater return the layout's own root; the addView below then attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_user_list_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveUserListVipItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      return new LayoutLiveUserListVipItemBinding((CardView) rootView, tvAction);
    }
    // Only reached after the break, with id still holding R.id.tvAction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
