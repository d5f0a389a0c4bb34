/*
 * Wraps the dialog_live_push_tip layout, exposing its CardView root and three ControlTextViews.
 * inflate creates the tree and passes it to bind. bind requires all three children and throws,
 * naming the first one it cannot find.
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

public final class DialogLivePushTipBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to CardView, so any other root class throws
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ControlTextView tvTitle;

  private DialogLivePushTipBinding(@NonNull CardView rootView, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvText, @NonNull ControlTextView tvTitle) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePushTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePushTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the explicit addView below attaches it when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_live_push_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePushTipBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run tvAction, tvText, tvTitle. With both tvText and tvTitle absent, the break
    // happens at tvText and only tvText is named.
    missingId: {
      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLivePushTipBinding((CardView) rootView, tvAction, tvText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
