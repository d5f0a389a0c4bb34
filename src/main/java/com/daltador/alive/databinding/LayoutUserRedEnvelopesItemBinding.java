/*
 * Inflates or wraps the layout_user_red_envelopes_item layout and keeps typed references to two
 * ControlTextView children, tvGold and tvNickname. Both inflate overloads delegate to bind. bind
 * verifies each child in order, reports the first missing one by resource name and casts the root
 * to LinearLayout.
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

public final class LayoutUserRedEnvelopesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvGold;

  @NonNull
  public final ControlTextView tvNickname;

  private LayoutUserRedEnvelopesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvGold, @NonNull ControlTextView tvNickname) {
    this.rootView = rootView;
    this.tvGold = tvGold;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserRedEnvelopesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params
    // until something adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserRedEnvelopesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater: the view is added here instead, so the
    // returned root is the item itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_red_envelopes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserRedEnvelopesItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // tvGold is checked before tvNickname. If both are absent, id still holds R.id.tvGold at the
    // break, so only tvGold is named.
    missingId: {
      id = R.id.tvGold;
      ControlTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root cast happens only once both children are found; a root that is not a LinearLayout
      // throws ClassCastException.
      return new LayoutUserRedEnvelopesItemBinding((LinearLayout) rootView, tvGold, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
