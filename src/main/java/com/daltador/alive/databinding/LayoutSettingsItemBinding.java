/*
 * Binds a settings item layout whose RelativeLayout root holds a tip image, two frames, a value
 * panel, and two ViewStubs for a badge and a summary. Both inflate overloads end in bind. bind
 * finds the six children in field order and either builds the binding or throws an exception
 * naming the first missing id. The stubs stay uninflated until a caller inflates them.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

/**
 * 基础设置项目
 */
public final class LayoutSettingsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final FrameLayout pnlImgHeader;

  @NonNull
  public final FrameLayout pnlImgNext;

  @NonNull
  public final LinearLayout pnlValue;

  /**
   * Both stub fields refer to the stubs themselves. After inflate() a stub is replaced in the
   * hierarchy while the field still points at it, so the inflated view must be kept from inflate's
   * return value.
   */
  @NonNull
  public final ViewStub viewStubBadge;

  @NonNull
  public final ViewStub viewStubSummary;

  private LayoutSettingsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTip,
      @NonNull FrameLayout pnlImgHeader, @NonNull FrameLayout pnlImgNext,
      @NonNull LinearLayout pnlValue, @NonNull ViewStub viewStubBadge,
      @NonNull ViewStub viewStubSummary) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.pnlImgHeader = pnlImgHeader;
    this.pnlImgNext = pnlImgNext;
    this.pnlValue = pnlValue;
    this.viewStubBadge = viewStubBadge;
    this.viewStubSummary = viewStubSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a given parent only supplies layout params. attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run ivTip, pnlImgHeader, pnlImgNext, pnlValue, viewStubBadge, viewStubSummary, with
    // id holding the current one. For example, if only viewStubSummary is missing, the five
    // earlier lookups succeed and the exception names viewStubSummary. If several are missing,
    // only the first in this order is reported.
    missingId: {
      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.pnlImgHeader;
      FrameLayout pnlImgHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlImgHeader == null) {
        break missingId;
      }

      id = R.id.pnlImgNext;
      FrameLayout pnlImgNext = ViewBindings.findChildViewById(rootView, id);
      if (pnlImgNext == null) {
        break missingId;
      }

      id = R.id.pnlValue;
      LinearLayout pnlValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlValue == null) {
        break missingId;
      }

      id = R.id.viewStubBadge;
      ViewStub viewStubBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewStubBadge == null) {
        break missingId;
      }

      id = R.id.viewStubSummary;
      ViewStub viewStubSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSummary == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six children were found. A root of
      // another type therefore throws ClassCastException, not the missing-id message.
      return new LayoutSettingsItemBinding((RelativeLayout) rootView, ivTip, pnlImgHeader,
          pnlImgNext, pnlValue, viewStubBadge, viewStubSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
