/*
 * Binds the activity_packet_fragment layout: a LinearLayout root with six required descendants,
 * including two ControlTextViews, an AppBarLayout and an ImageView. Either inflate overload
 * inflates the layout and passes its root to bind, which finds each child by id and builds the
 * binding only when all six exist. Callers keep the returned object and use its public final
 * fields instead of calling findViewById.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPacketFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final AppBarLayout viewTop;

  private ActivityPacketFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout pnlHeader,
      @NonNull ControlTextView tvAction, @NonNull ControlTextView tvTitle,
      @NonNull ImageView viewBack, @NonNull AppBarLayout viewTop) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.pnlHeader = pnlHeader;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
    this.viewBack = viewBack;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPacketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPacketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards still lets the parent shape the
    // root's layout params; a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.activity_packet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPacketFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    // Lookups run in constructor order: flContainer, pnlHeader, tvAction, tvTitle, viewBack,
    // viewTop. Only the first missing one is reported, even if several are absent.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tvAction;
      // findChildViewById is generic, so the result is assigned to ControlTextView without a
      // visible cast; a view with this id of another type throws ClassCastException here.
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewTop;
      AppBarLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; a layout whose root is another type
      // throws ClassCastException.
      return new ActivityPacketFragmentBinding((LinearLayout) rootView, flContainer, pnlHeader,
          tvAction, tvTitle, viewBack, viewTop);
    }
    // Example: with every view present except viewTop, id ends as R.id.viewTop and getResourceName
    // turns it into the full package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
