/*
 * Binds the layout_pk_start_anim layout: a FrameLayout root holding two avatar ImageViews, two
 * nickname TextViews, two LinearLayout containers and an SVGAImageView from the svgaplayer
 * library. inflate produces the root and hands it to bind. bind finds the seven children by id in
 * a fixed order, stops at the first missing one and throws a NullPointerException carrying its
 * resource name. Fields are public, final and non-null once construction succeeds.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutPkStartAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The customer and main sides each get an avatar, a nickname and a container field, looked up by
   * separate ids. bind checks them individually, so neither side can be left out of the layout.
   */
  @NonNull
  public final ImageView ivCustomerAvatar;

  @NonNull
  public final ImageView ivMainAvatar;

  /**
   * Typed as SVGAImageView, so the view at R.id.svgaFrame must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final SVGAImageView svgaFrame;

  @NonNull
  public final TextView tvCustomerNickname;

  @NonNull
  public final TextView tvMainNickname;

  @NonNull
  public final LinearLayout viewCustomer;

  @NonNull
  public final LinearLayout viewMain;

  private LayoutPkStartAnimBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCustomerAvatar, @NonNull ImageView ivMainAvatar,
      @NonNull SVGAImageView svgaFrame, @NonNull TextView tvCustomerNickname,
      @NonNull TextView tvMainNickname, @NonNull LinearLayout viewCustomer,
      @NonNull LinearLayout viewMain) {
    this.rootView = rootView;
    this.ivCustomerAvatar = ivCustomerAvatar;
    this.ivMainAvatar = ivMainAvatar;
    this.svgaFrame = svgaFrame;
    this.tvCustomerNickname = tvCustomerNickname;
    this.tvMainNickname = tvMainNickname;
    this.viewCustomer = viewCustomer;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkStartAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkStartAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout's root rather than parent. Attaching, when
    // requested, is done by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pk_start_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkStartAnimBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If several views are absent, only the first in this sequence is named. For example, missing
    // svgaFrame and viewMain reports svgaFrame, because the break leaves id at R.id.svgaFrame.
    missingId: {
      id = R.id.ivCustomerAvatar;
      ImageView ivCustomerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerAvatar == null) {
        break missingId;
      }

      id = R.id.ivMainAvatar;
      ImageView ivMainAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMainAvatar == null) {
        break missingId;
      }

      id = R.id.svgaFrame;
      SVGAImageView svgaFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaFrame == null) {
        break missingId;
      }

      id = R.id.tvCustomerNickname;
      TextView tvCustomerNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNickname == null) {
        break missingId;
      }

      id = R.id.tvMainNickname;
      TextView tvMainNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvMainNickname == null) {
        break missingId;
      }

      id = R.id.viewCustomer;
      LinearLayout viewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomer == null) {
        break missingId;
      }

      id = R.id.viewMain;
      LinearLayout viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      return new LayoutPkStartAnimBinding((FrameLayout) rootView, ivCustomerAvatar, ivMainAvatar,
          svgaFrame, tvCustomerNickname, tvMainNickname, viewCustomer, viewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
