/*
 * Binds a fans card whose FrameLayout root is also the flFansCard field, with two text children
 * for info and level. bind casts the root first. It then finds tvInfo and tvLevel in that order
 * and throws on the first missing one.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutChatFansCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final FrameLayout flFansCard;

  @NonNull
  public final ControlTextView tvInfo;

  @NonNull
  public final ControlTextView tvLevel;

  private LayoutChatFansCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFansCard, @NonNull ControlTextView tvInfo,
      @NonNull ControlTextView tvLevel) {
    this.rootView = rootView;
    this.flFansCard = flFansCard;
    this.tvInfo = tvInfo;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatFansCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatFansCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_fans_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatFansCardBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing-view check. No break can occur before id is first assigned.
      FrameLayout flFansCard = (FrameLayout) rootView;

      id = R.id.tvInfo;
      ControlTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // If tvInfo is found but tvLevel is not, id holds R.id.tvLevel at the break and the message
      // names it.
      id = R.id.tvLevel;
      ControlTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new LayoutChatFansCardBinding((FrameLayout) rootView, flFansCard, tvInfo, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
