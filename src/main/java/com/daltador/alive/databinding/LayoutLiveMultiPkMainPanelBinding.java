/*
 * Gives typed access to the views of a layout rooted at a ConstraintLayout: a RecyclerView, an
 * SVGAImageView, three ImageViews, two ControlTextViews, two FrameLayouts, a LinearLayout and a
 * plain View. The two static inflate overloads create the tree and pass it to bind, and bind may
 * also be called on an existing tree. All eleven children must be present or bind throws, so a
 * binding never exists half-filled. No field aliases the root.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutLiveMultiPkMainPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SVGAImageView svgaFrame;

  @NonNull
  public final ControlTextView tvResult;

  @NonNull
  public final ControlTextView tvStatus;

  @NonNull
  public final View viewLine;

  @NonNull
  public final FrameLayout viewLivePanel;

  @NonNull
  public final LinearLayout viewResult;

  @NonNull
  public final FrameLayout viewStatus;

  /**
   * Only bind calls this, and only after all eleven lookups returned non-null views, which is what
   * makes the NonNull annotations hold.
   */
  private LayoutLiveMultiPkMainPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivLabel, @NonNull ImageView ivResult,
      @NonNull RecyclerView recyclerView, @NonNull SVGAImageView svgaFrame,
      @NonNull ControlTextView tvResult, @NonNull ControlTextView tvStatus, @NonNull View viewLine,
      @NonNull FrameLayout viewLivePanel, @NonNull LinearLayout viewResult,
      @NonNull FrameLayout viewStatus) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLabel = ivLabel;
    this.ivResult = ivResult;
    this.recyclerView = recyclerView;
    this.svgaFrame = svgaFrame;
    this.tvResult = tvResult;
    this.tvStatus = tvStatus;
    this.viewLine = viewLine;
    this.viewLivePanel = viewLivePanel;
    this.viewResult = viewResult;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the same ConstraintLayout that bind received. Callers add this view to a hierarchy
   * themselves when they inflated without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveMultiPkMainPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflater.inflate is always told not to attach, and the optional addView below does it instead,
   * so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LayoutLiveMultiPkMainPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_multi_pk_main_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveMultiPkMainPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      // The lookup is generic and its type comes from the local variable, so a view with this id
      // that is not a RecyclerView causes ClassCastException rather than the missing-view
      // exception.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.svgaFrame;
      SVGAImageView svgaFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaFrame == null) {
        break missingId;
      }

      id = R.id.tvResult;
      ControlTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      ControlTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLivePanel;
      FrameLayout viewLivePanel = ViewBindings.findChildViewById(rootView, id);
      if (viewLivePanel == null) {
        break missingId;
      }

      id = R.id.viewResult;
      LinearLayout viewResult = ViewBindings.findChildViewById(rootView, id);
      if (viewResult == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      FrameLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast only after every child check passes, so a missing child is reported
      // before a wrong root type is.
      return new LayoutLiveMultiPkMainPanelBinding((ConstraintLayout) rootView, ivClose, ivLabel,
          ivResult, recyclerView, svgaFrame, tvResult, tvStatus, viewLine, viewLivePanel,
          viewResult, viewStatus);
    }
    // id still holds the lookup that failed, for example R.id.svgaFrame if the first four views
    // were found and svgaFrame was not. getResourceName expands it to a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
