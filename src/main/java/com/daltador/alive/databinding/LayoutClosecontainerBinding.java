/*
 * Binds a container layout whose root is a RelativeLayout, exposing an ImageView btnClose and two
 * FrameLayout panels, pnlContainer and pnlForeground. inflate builds the layout and hands it to
 * bind, which resolves the three children in that order and throws on the first absent one. This
 * class wires no click handling to btnClose; any behaviour is attached by callers through the
 * fields.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutClosecontainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout pnlContainer;

  @NonNull
  public final FrameLayout pnlForeground;

  private LayoutClosecontainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull FrameLayout pnlContainer,
      @NonNull FrameLayout pnlForeground) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.pnlContainer = pnlContainer;
    this.pnlForeground = pnlForeground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClosecontainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent makes addView throw. With false, a given parent only
   * supplies layout parameters to the inflated root.
   */
  @NonNull
  public static LayoutClosecontainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_closecontainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClosecontainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // pnlForeground is checked last. If only it is missing, btnClose and pnlContainer resolve, id
    // stays at R.id.pnlForeground, and the message names that panel.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.pnlContainer;
      FrameLayout pnlContainer = ViewBindings.findChildViewById(rootView, id);
      if (pnlContainer == null) {
        break missingId;
      }

      id = R.id.pnlForeground;
      FrameLayout pnlForeground = ViewBindings.findChildViewById(rootView, id);
      if (pnlForeground == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. The three arguments follow the
      // constructor's parameter order, and the two FrameLayout panels share a type, so swapping
      // them would still compile.
      return new LayoutClosecontainerBinding((RelativeLayout) rootView, btnClose, pnlContainer,
          pnlForeground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
