/*
 * Gives typed access to the retry image and reconnecting text of the error-state layout inflated
 * below. Both inflate overloads end in bind, which returns an instance only when both views are
 * found and otherwise throws naming the first id that is missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutChatstateerrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRetry;

  @NonNull
  public final TextView txtReconnecting;

  /**
   * The constructor is private, so instances come only from bind, after both lookups have
   * succeeded.
   */
  private LayoutChatstateerrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnRetry,
      @NonNull TextView txtReconnecting) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.txtReconnecting = txtReconnecting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatstateerrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatstateerrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the inflater returns the layout root for bind. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chatstateerror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatstateerrorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // btnRetry is checked before txtReconnecting, so if both are missing only btnRetry appears in
    // the message.
    missingId: {
      id = R.id.btnRetry;
      ImageView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.txtReconnecting;
      TextView txtReconnecting = ViewBindings.findChildViewById(rootView, id);
      if (txtReconnecting == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutChatstateerrorBinding((LinearLayout) rootView, btnRetry, txtReconnecting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
