/*
 * Binds the layout_other_verify_item tree, a RelativeLayout root with five required children, to
 * public fields. The children are two ImageViews, two ControlTextViews and a plain View, viewLine.
 * inflate creates the tree and passes it to bind. bind resolves the children in a fixed order and
 * builds the binding only when none is missing; otherwise it throws NullPointerException naming
 * the first absent id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutOtherVerifyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ControlTextView tvVerify;

  /**
   * Typed as plain View, so any view class carrying the viewLine id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private LayoutOtherVerifyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivLogo, @NonNull ControlTextView tvTitle,
      @NonNull ControlTextView tvVerify, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
    this.tvVerify = tvVerify;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherVerifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherVerifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and never attaches. Attachment is done by
    // addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_other_verify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherVerifyItemBinding bind(@NonNull View rootView) {
    // Breaks to missingId with the id of the first required view that is not found.
    int id;
    // Order of checks: ivArrow, ivLogo, tvTitle, tvVerify, viewLine. When ivLogo and viewLine are
    // both missing, the message names ivLogo.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      ControlTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Because the target type is View, this lookup fails only when no view has the id, never
      // because of the view's class.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all five
      // children were found.
      return new LayoutOtherVerifyItemBinding((RelativeLayout) rootView, ivArrow, ivLogo, tvTitle,
          tvVerify, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
