/*
 * Binds the layout_tutorial_header layout, whose LinearLayout root doubles as the pnlTop field and
 * holds an ImageView, imgExpandCollapse, and a ControlTextView, txtName. bind looks up the two
 * children by id, takes pnlTop from the root by a cast, and builds the instance. The inflate
 * overloads only create the tree and call bind.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutTutorialHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgExpandCollapse;

  /**
   * Refers to the same object that getRoot() returns, so changes made through pnlTop affect the
   * whole header.
   */
  @NonNull
  public final LinearLayout pnlTop;

  @NonNull
  public final ControlTextView txtName;

  private LayoutTutorialHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgExpandCollapse, @NonNull LinearLayout pnlTop,
      @NonNull ControlTextView txtName) {
    this.rootView = rootView;
    this.imgExpandCollapse = imgExpandCollapse;
    this.pnlTop = pnlTop;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTutorialHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tutorial_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTutorialHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgExpandCollapse;
      ImageView imgExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapse == null) {
        break missingId;
      }

      // pnlTop needs no lookup because it is the root. id still holds R.id.imgExpandCollapse at
      // this point, but a failing cast throws a ClassCastException and never reaches the
      // missing-id message.
      LinearLayout pnlTop = (LinearLayout) rootView;

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when both children were found, so no field of the new instance is null.
      return new LayoutTutorialHeaderBinding((LinearLayout) rootView, imgExpandCollapse, pnlTop,
          txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
