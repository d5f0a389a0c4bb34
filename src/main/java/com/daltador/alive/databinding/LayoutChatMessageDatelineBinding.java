/*
 * Binds the date-line layout R.layout.layout_chat_message_dateline to typed fields. inflate builds
 * the view tree and hands its root to bind, which finds linearDateLine and tvTipDateLine by id and
 * keeps them with the ConstraintLayout root. The two audio message bindings nest this binding
 * through their viewDateline child, so their inner views need the same ids.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutChatMessageDatelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearDateLine;

  @NonNull
  public final TextView tvTipDateLine;

  private LayoutChatMessageDatelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearDateLine, @NonNull TextView tvTipDateLine) {
    this.rootView = rootView;
    this.linearDateLine = linearDateLine;
    this.tvTipDateLine = tvTipDateLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageDatelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageDatelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params that fit it. Attaching
    // happens in the step below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chat_message_dateline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMessageDatelineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, so when the block is left early, id names the first view that is
    // absent; reaching the end returns the binding instead.
    missingId: {
      id = R.id.linearDateLine;
      LinearLayout linearDateLine = ViewBindings.findChildViewById(rootView, id);
      if (linearDateLine == null) {
        break missingId;
      }

      id = R.id.tvTipDateLine;
      TextView tvTipDateLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDateLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view's root is not a ConstraintLayout.
      return new LayoutChatMessageDatelineBinding((ConstraintLayout) rootView, linearDateLine,
          tvTipDateLine);
    }
    // Turns the numeric id into its resource name, so a missing tvTipDateLine gives a message
    // ending in id/tvTipDateLine rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
