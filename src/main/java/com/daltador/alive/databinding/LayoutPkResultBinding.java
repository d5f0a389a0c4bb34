/*
 * Binds the layout_pk_result layout: a FrameLayout root and six required children. The inflate
 * overloads inflate without attaching, optionally add the root to a parent, then call bind. bind
 * finds each child by id and throws a NullPointerException naming the first missing one, so an
 * instance exists only with all seven references set.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.tencent.qgame.animplayer.AnimView;

public final class LayoutPkResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPkDrawAva;

  @NonNull
  public final ImageView ivPkFailAva;

  /**
   * llPkDraw and llPkFail are typed as FrameLayout, so the views at R.id.ll_pk_draw and
   * R.id.ll_pk_fail must be FrameLayouts or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FrameLayout llPkDraw;

  @NonNull
  public final FrameLayout llPkFail;

  @NonNull
  public final AnimView pkAnim;

  @NonNull
  public final TextView tvTimeDown;

  private LayoutPkResultBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPkDrawAva,
      @NonNull ImageView ivPkFailAva, @NonNull FrameLayout llPkDraw, @NonNull FrameLayout llPkFail,
      @NonNull AnimView pkAnim, @NonNull TextView tvTimeDown) {
    this.rootView = rootView;
    this.ivPkDrawAva = ivPkDrawAva;
    this.ivPkFailAva = ivPkFailAva;
    this.llPkDraw = llPkDraw;
    this.llPkFail = llPkFail;
    this.pkAnim = pkAnim;
    this.tvTimeDown = tvTimeDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated FrameLayout itself. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_pk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order written here. If both ll_pk_draw and pk_anim are missing, id holds
    // R.id.ll_pk_draw at the break and only that name reaches the exception.
    missingId: {
      id = R.id.iv_pk_draw_ava;
      ImageView ivPkDrawAva = ViewBindings.findChildViewById(rootView, id);
      if (ivPkDrawAva == null) {
        break missingId;
      }

      id = R.id.iv_pk_fail_ava;
      ImageView ivPkFailAva = ViewBindings.findChildViewById(rootView, id);
      if (ivPkFailAva == null) {
        break missingId;
      }

      id = R.id.ll_pk_draw;
      FrameLayout llPkDraw = ViewBindings.findChildViewById(rootView, id);
      if (llPkDraw == null) {
        break missingId;
      }

      id = R.id.ll_pk_fail;
      FrameLayout llPkFail = ViewBindings.findChildViewById(rootView, id);
      if (llPkFail == null) {
        break missingId;
      }

      id = R.id.pk_anim;
      AnimView pkAnim = ViewBindings.findChildViewById(rootView, id);
      if (pkAnim == null) {
        break missingId;
      }

      id = R.id.tv_time_down;
      TextView tvTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDown == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only here, after all six lookups; a root of another class
      // throws a ClassCastException instead of the missing-view error.
      return new LayoutPkResultBinding((FrameLayout) rootView, ivPkDrawAva, ivPkFailAva, llPkDraw,
          llPkFail, pkAnim, tvTimeDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
