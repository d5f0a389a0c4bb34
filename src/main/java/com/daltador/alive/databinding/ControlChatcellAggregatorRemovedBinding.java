/*
 * Binds the control_chatcell_aggregator_removed layout, whose LinearLayout root must contain two
 * children, pnlBubble and txt, to final fields. inflate builds the tree and delegates to bind,
 * which checks both ids before constructing the holder.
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

public final class ControlChatcellAggregatorRemovedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pnlBubble;

  @NonNull
  public final ControlTextView txt;

  private ControlChatcellAggregatorRemovedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pnlBubble, @NonNull ControlTextView txt) {
    this.rootView = rootView;
    this.pnlBubble = pnlBubble;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatcellAggregatorRemovedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is inflated unattached and then
   * added with parent.addView; the parent is still passed to the inflater so the root gets layout
   * params of its type.
   */
  @NonNull
  public static ControlChatcellAggregatorRemovedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_chatcell_aggregator_removed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatcellAggregatorRemovedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // pnlBubble is checked before txt, so if both are absent the message names pnlBubble and txt
    // is never looked up.
    missingId: {
      id = R.id.pnlBubble;
      LinearLayout pnlBubble = ViewBindings.findChildViewById(rootView, id);
      if (pnlBubble == null) {
        break missingId;
      }

      id = R.id.txt;
      ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new ControlChatcellAggregatorRemovedBinding((LinearLayout) rootView, pnlBubble, txt);
    }
    // The stored id becomes a readable package:id/entry name for the NullPointerException message,
    // for example one ending in id/txt when only txt is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
