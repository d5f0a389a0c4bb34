/*
 * Gives typed access to the six child views of the control_chooserole layout, plus its
 * LinearLayout root. Both inflate overloads build the view tree from that layout and pass its root
 * to bind. bind looks up each child by id, stops at the first one that is absent and throws with
 * that id's resource name. Only when all six are found does it call the private constructor, which
 * just stores them, and getRoot hands back the root bind was given.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlChooseroleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView btnLesson;

  @NonNull
  public final ControlTextView btnStart;

  @NonNull
  public final ImageView imgRoleType;

  @NonNull
  public final RelativeLayout pnlButtons;

  @NonNull
  public final LinearLayout pnlRoles;

  @NonNull
  public final LinearLayout pnlTop;

  private ControlChooseroleBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView btnLesson, @NonNull ControlTextView btnStart,
      @NonNull ImageView imgRoleType, @NonNull RelativeLayout pnlButtons,
      @NonNull LinearLayout pnlRoles, @NonNull LinearLayout pnlTop) {
    this.rootView = rootView;
    this.btnLesson = btnLesson;
    this.btnStart = btnStart;
    this.imgRoleType = imgRoleType;
    this.pnlButtons = pnlButtons;
    this.pnlRoles = pnlRoles;
    this.pnlTop = pnlTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChooseroleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChooseroleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the layout's own root
    // rather than parent; the parent still lets the inflater build fitting layout params.
    View root = inflater.inflate(R.layout.control_chooserole, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches addView on null and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChooseroleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break missingId jumps past the return to the throw below, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.btnLesson;
      ControlTextView btnLesson = ViewBindings.findChildViewById(rootView, id);
      if (btnLesson == null) {
        break missingId;
      }

      id = R.id.btnStart;
      ControlTextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.imgRoleType;
      ImageView imgRoleType = ViewBindings.findChildViewById(rootView, id);
      if (imgRoleType == null) {
        break missingId;
      }

      id = R.id.pnlButtons;
      RelativeLayout pnlButtons = ViewBindings.findChildViewById(rootView, id);
      if (pnlButtons == null) {
        break missingId;
      }

      id = R.id.pnlRoles;
      LinearLayout pnlRoles = ViewBindings.findChildViewById(rootView, id);
      if (pnlRoles == null) {
        break missingId;
      }

      id = R.id.pnlTop;
      LinearLayout pnlTop = ViewBindings.findChildViewById(rootView, id);
      if (pnlTop == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ControlChooseroleBinding((LinearLayout) rootView, btnLesson, btnStart, imgRoleType,
          pnlButtons, pnlRoles, pnlTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
