/*
 * Binds the layout_noble_top_up_broadcast_item tree to typed fields for its FrameLayout root, an
 * ImageView and a ControlTextView. Both inflate overloads end in bind, which looks up the two
 * children by id and builds the binding only when both exist. The root is also exposed as
 * flContainer, so that field and getRoot return the same view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutNobleTopUpBroadcastItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final ControlTextView tvText;

  private LayoutNobleTopUpBroadcastItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivNoble,
      @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivNoble = ivNoble;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNobleTopUpBroadcastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNobleTopUpBroadcastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attachment is
    // done by hand below. For that reason attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_noble_top_up_broadcast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNobleTopUpBroadcastItemBinding bind(@NonNull View rootView) {
    // The root doubles as flContainer, so a root that is not a FrameLayout fails with
    // ClassCastException here, before any id lookup.
    FrameLayout flContainer = (FrameLayout) rootView;

    // Breaks to missingId with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.ivNoble;
      ImageView ivNoble = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.tv_text;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutNobleTopUpBroadcastItemBinding((FrameLayout) rootView, flContainer, ivNoble,
          tvText);
    }
    // id still holds the last id set before the break. For example, it is R.id.tv_text when
    // ivNoble was found but tvText was not, and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
