/*
 * Binds a small layout with a FrameLayout root holding an image and a text view to typed fields.
 * inflate loads layout_hper_hot_grid and passes the root to bind, which callers may also call on
 * an existing view; bind finds both children or throws NullPointerException naming the first
 * missing id.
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

public final class LayoutHperHotGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ControlTextView txtHot;

  private LayoutHperHotGridBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHot,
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
  public static LayoutHperHotGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHperHotGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.layout_hper_hot_grid, parent, false);
    // Only here is parent dereferenced, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHperHotGridBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      // The resource id is iv_hot while the field is ivHot; the two must stay in step if either
      // name changes.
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

      // Both lookups succeeded; a root that is not a FrameLayout fails at this cast.
      return new LayoutHperHotGridBinding((FrameLayout) rootView, ivHot, txtHot);
    }
    // id holds whichever of the two lookups failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
