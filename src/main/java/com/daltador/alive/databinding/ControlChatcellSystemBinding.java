/*
 * Binds the control_chatcell_system layout, which must contain a RelativeLayout pnlBubble and a
 * ControlTextView txt under a LinearLayout root. inflate loads the layout, and bind looks up both
 * views in that order before building the holder.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlChatcellSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout pnlBubble;

  @NonNull
  public final ControlTextView txt;

  private ControlChatcellSystemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout pnlBubble, @NonNull ControlTextView txt) {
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
  public static ControlChatcellSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the layout file are not applied and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatcellSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root, not parent. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.control_chatcell_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatcellSystemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If pnlBubble is missing, the second lookup never runs, so the message names pnlBubble even
    // when txt is missing too.
    missingId: {
      id = R.id.pnlBubble;
      RelativeLayout pnlBubble = ViewBindings.findChildViewById(rootView, id);
      if (pnlBubble == null) {
        break missingId;
      }

      id = R.id.txt;
      ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, and a non-LinearLayout root throws
      // ClassCastException here.
      return new ControlChatcellSystemBinding((LinearLayout) rootView, pnlBubble, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
