/*
 * Holds typed references to the views of an inflated layout whose root is a FrameLayout: one
 * ImageView and two ControlTextViews. inflate builds the tree and hands it to bind. bind resolves
 * the three children in a fixed order and either returns a fully populated binding or throws, so
 * callers can use every field without null checks.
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

public final class LayoutLiveMultiPkInviteItem2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ControlTextView tvRandom;

  @NonNull
  public final ControlTextView tvTitle;

  private LayoutLiveMultiPkInviteItem2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLabel, @NonNull ControlTextView tvRandom,
      @NonNull ControlTextView tvTitle) {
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
  public static LayoutLiveMultiPkInviteItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveMultiPkInviteItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_multi_pk_invite_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run ivLabel, tvRandom, tvTitle. The first one not found stops the chain, so the
   * exception names only that id even if later ones are also absent.
   */
  @NonNull
  public static LayoutLiveMultiPkInviteItem2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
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

      // The root must really be a FrameLayout, otherwise this cast throws ClassCastException
      // instead of the missing-view error.
      return new LayoutLiveMultiPkInviteItem2Binding((FrameLayout) rootView, ivLabel, tvRandom,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/tvTitle, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
