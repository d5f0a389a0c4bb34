/*
 * Gives typed access to the retry image and the two status texts of the offline-state layout
 * inflated below. Both inflate overloads end in bind, which checks the three views in a fixed
 * order and either returns an instance with all of them set or throws naming the first missing id.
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

public final class LayoutChatstateofflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView, not a Button; any click handling is set on it by the caller.
   */
  @NonNull
  public final ImageView btnRetry;

  @NonNull
  public final TextView txtOfflineMode;

  @NonNull
  public final TextView txtReconnecting;

  private LayoutChatstateofflineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnRetry, @NonNull TextView txtOfflineMode,
      @NonNull TextView txtReconnecting) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.txtOfflineMode = txtOfflineMode;
    this.txtReconnecting = txtReconnecting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatstateofflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatstateofflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so the inflater hands back the layout root for bind; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_chatstateoffline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatstateofflineBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Checks go btnRetry, txtOfflineMode, txtReconnecting and stop at the first miss: if the last
    // two were both absent, only txtOfflineMode would be reported.
    missingId: {
      id = R.id.btnRetry;
      ImageView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.txtOfflineMode;
      TextView txtOfflineMode = ViewBindings.findChildViewById(rootView, id);
      if (txtOfflineMode == null) {
        break missingId;
      }

      id = R.id.txtReconnecting;
      TextView txtReconnecting = ViewBindings.findChildViewById(rootView, id);
      if (txtReconnecting == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new LayoutChatstateofflineBinding((LinearLayout) rootView, btnRetry, txtOfflineMode,
          txtReconnecting);
    }
    // Reached only after a break, and reports the failed id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
