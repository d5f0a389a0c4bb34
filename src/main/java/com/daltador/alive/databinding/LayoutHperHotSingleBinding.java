/*
 * Binds a single-item variant of the hot layout, a FrameLayout root holding an image and a text
 * view, to typed fields. inflate loads layout_hper_hot_single and hands the root to bind, which
 * callers can also use on an existing view. The child ids and field types match the grid variant,
 * so only the inflated layout resource differs.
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

public final class LayoutHperHotSingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ControlTextView txtHot;

  private LayoutHperHotSingleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHot,
      @NonNull ControlTextView txtHot) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.txtHot = txtHot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHperHotSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHperHotSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root, and parent, when present, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_hper_hot_single, parent, false);
    // parent is used only on this branch, so a null parent must come with attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHperHotSingleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      // The lookup uses R.id.iv_hot although the field is named ivHot; renaming either one breaks
      // the link.
      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.txtHot;
      ControlTextView txtHot = ViewBindings.findChildViewById(rootView, id);
      if (txtHot == null) {
        break missingId;
      }

      // Reached only after both children are found; the cast fails if the root is not a
      // FrameLayout.
      return new LayoutHperHotSingleBinding((FrameLayout) rootView, ivHot, txtHot);
    }
    // Converts the failing id into its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
