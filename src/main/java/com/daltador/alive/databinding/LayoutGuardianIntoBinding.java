/*
 * Wraps the layout_guardian_into layout, rooted in a ConstraintLayout, and exposes an AnimView, an
 * SVGAImageView and a ControlTextView. Callers inflate through either inflate overload or pass an
 * existing root to bind. bind resolves the three views in order and builds the object only when
 * all of them exist; otherwise it throws with the resource name of the first missing id.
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
import com.tencent.qgame.animplayer.AnimView;

public final class LayoutGuardianIntoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimView playe;

  @NonNull
  public final SVGAImageView svgaFrame;

  @NonNull
  public final ControlTextView tvText;

  /**
   * Private; bind is the only caller and has already checked each view for null.
   */
  private LayoutGuardianIntoBinding(@NonNull ConstraintLayout rootView, @NonNull AnimView playe,
      @NonNull SVGAImageView svgaFrame, @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.playe = playe;
    this.svgaFrame = svgaFrame;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardianIntoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the detached root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianIntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as this layout's root even when
    // attaching, because the root is added to the parent separately.
    View root = inflater.inflate(R.layout.layout_guardian_into, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardianIntoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Views are checked in the order playe, svgaFrame, tvText; the first null one breaks out with
    // id set to that view's id.
    missingId: {
      id = R.id.playe;
      AnimView playe = ViewBindings.findChildViewById(rootView, id);
      if (playe == null) {
        break missingId;
      }

      id = R.id.svgaFrame;
      SVGAImageView svgaFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaFrame == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new LayoutGuardianIntoBinding((ConstraintLayout) rootView, playe, svgaFrame, tvText);
    }
    // getResourceName gives a qualified name, for example "com.daltador.alive:id/tvText" when tvText
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
