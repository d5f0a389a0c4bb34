/*
 * Wraps layout_luck_anim, a ConstraintLayout root with an SVGAImageView for SVGA animation and a
 * ControlTextView for text. inflate builds the tree from the layout resource, and bind resolves
 * svgaView and then tvText. The first missing view ends the lookup with a NullPointerException
 * naming its id, so a layout lacking both views reports only svgaView. Callers reach the views
 * through public final fields, which the private constructor sets once.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutLuckAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final ControlTextView tvText;

  private LayoutLuckAnimBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAImageView svgaView,
      @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.svgaView = svgaView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuckAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuckAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from the
    // parent. Any attachment is done by addView below, so the method returns a binding for the
    // inflated root.
    View root = inflater.inflate(R.layout.layout_luck_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuckAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.svgaView;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutLuckAnimBinding((ConstraintLayout) rootView, svgaView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
