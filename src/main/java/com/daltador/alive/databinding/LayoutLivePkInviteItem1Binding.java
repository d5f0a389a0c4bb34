/*
 * Binds the layout_live_pk_invite_item1 tree, whose root is a LinearLayout, to two required
 * children, ivRefresh and tvText. inflate builds the tree and delegates to bind, which finds each
 * child by ID and throws if either is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLivePkInviteItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ControlTextView tvText;

  private LayoutLivePkInviteItem1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRefresh, @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePkInviteItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Inflation itself never attaches, so the binding's root is the item, not the parent.
   */
  @NonNull
  public static LayoutLivePkInviteItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_pk_invite_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePkInviteItem1Binding bind(@NonNull View rootView) {
    // id keeps the ID being searched. On a miss it still holds that ID, so the exception names
    // ivRefresh or tvText, whichever was not found first.
    int id;
    missingId: {
      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast needs the supplied root to be a LinearLayout; any other type throws
      // ClassCastException here even after both children were found.
      return new LayoutLivePkInviteItem1Binding((LinearLayout) rootView, ivRefresh, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
