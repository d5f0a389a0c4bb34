/*
 * Wraps the SquareFrameLayout inflated from layout_bubble_frame_item, along with its image view
 * and two text views, so callers reach those views through fields instead of repeated lookups.
 * Both inflate overloads inflate the layout and pass the result to bind. bind resolves the three
 * children and builds the instance, and it can also be called on a view that was inflated
 * elsewhere. Each field is set once in the private constructor and never reassigned.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.zhihu.matisse.internal.ui.widget.SquareFrameLayout;

public final class LayoutBubbleFrameItemBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvExpire;

  @NonNull
  public final ControlTextView tvUse;

  private LayoutBubbleFrameItemBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView ivImage, @NonNull ControlTextView tvExpire,
      @NonNull ControlTextView tvUse) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvExpire = tvExpire;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBubbleFrameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated without layout params taken from a parent and is left
    // detached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBubbleFrameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately below, so bind always receives the layout's own root and never the parent,
    // which inflating with attach set to true would return instead.
    View root = inflater.inflate(R.layout.layout_bubble_frame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBubbleFrameItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the first view not found.
    // For example, if ivImage is found but tvExpire is not, the exception names tvExpire and tvUse
    // is never searched.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      ControlTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvUse;
      ControlTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a SquareFrameLayout,
      // since none of the lookups above checks the root's own type.
      return new LayoutBubbleFrameItemBinding((SquareFrameLayout) rootView, ivImage, tvExpire,
          tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
