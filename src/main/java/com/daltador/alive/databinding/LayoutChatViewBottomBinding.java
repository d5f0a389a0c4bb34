/*
 * Gives typed access to the two children of the layout_chat_view_bottom layout, the ivStatus image
 * and the tvDateline text, under a LinearLayout root. inflate builds the tree from the layout and
 * passes the root to bind. bind finds both children and is the only place an instance is
 * constructed.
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

public final class LayoutChatViewBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDateline;

  private LayoutChatViewBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvDateline) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvDateline = tvDateline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatViewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatViewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the root takes layout params from parent while the root itself is
    // returned for bind. The explicit addView below then requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chat_view_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatViewBottomBinding bind(@NonNull View rootView) {
    int id;
    // ivStatus is checked before tvDateline, so if both are absent the exception names ivStatus.
    // If only tvDateline is absent, id has already moved on to R.id.tvDateline when the break
    // happens.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      TextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even when both
      // children were found.
      return new LayoutChatViewBottomBinding((LinearLayout) rootView, ivStatus, tvDateline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
