/*
 * Binds the layout_live_pk_invite_item2 tree, rooted at a FrameLayout, to an ImageView and two
 * ControlTextView children. Both inflate overloads build the tree and route it through bind. bind
 * is also the entry point for a view inflated elsewhere. The binding is constructed only after all
 * three children are found.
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

public final class LayoutLivePkInviteItem2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  /**
   * tvRandom and tvTitle share a type, so only their IDs tell them apart; if the layout swapped
   * the two IDs, bind would still succeed.
   */
  @NonNull
  public final ControlTextView tvRandom;

  @NonNull
  public final ControlTextView tvTitle;

  private LayoutLivePkInviteItem2Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivLabel,
      @NonNull ControlTextView tvRandom, @NonNull ControlTextView tvTitle) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.tvRandom = tvRandom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePkInviteItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePkInviteItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root, and parent, if given, only supplies layout params. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_live_pk_invite_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePkInviteItem2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivLabel, tvRandom, tvTitle; the first null breaks out with id still
    // set to that view's ID.
    missingId: {
      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tvRandom;
      ControlTextView tvRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvRandom == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout for this cast to succeed.
      return new LayoutLivePkInviteItem2Binding((FrameLayout) rootView, ivLabel, tvRandom, tvTitle);
    }
    // The resource name of the first missing ID goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
