/*
 * Binds the control_grid_pictures layout: a RelativeLayout root with nine HPImageView cells,
 * imgGrid1 to imgGrid9, and three LinearLayout rows, row1 to row3, all required. Callers either
 * inflate or bind an existing view. Bind resolves the twelve ids one at a time and passes them to
 * the private constructor in that same order, so each argument position must match the field it
 * assigns. The binding holds no state beyond these final references.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.controllers.moments.HPImageView;

public final class ControlGridPicturesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Image fields are declared and resolved from 1 to 9, separately from the rows; no relation
   * between an image and the row containing it is recorded here.
   */
  @NonNull
  public final HPImageView imgGrid1;

  @NonNull
  public final HPImageView imgGrid2;

  @NonNull
  public final HPImageView imgGrid3;

  @NonNull
  public final HPImageView imgGrid4;

  @NonNull
  public final HPImageView imgGrid5;

  @NonNull
  public final HPImageView imgGrid6;

  @NonNull
  public final HPImageView imgGrid7;

  @NonNull
  public final HPImageView imgGrid8;

  @NonNull
  public final HPImageView imgGrid9;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  private ControlGridPicturesBinding(@NonNull RelativeLayout rootView,
      @NonNull HPImageView imgGrid1, @NonNull HPImageView imgGrid2, @NonNull HPImageView imgGrid3,
      @NonNull HPImageView imgGrid4, @NonNull HPImageView imgGrid5, @NonNull HPImageView imgGrid6,
      @NonNull HPImageView imgGrid7, @NonNull HPImageView imgGrid8, @NonNull HPImageView imgGrid9,
      @NonNull LinearLayout row1, @NonNull LinearLayout row2, @NonNull LinearLayout row3) {
    this.rootView = rootView;
    this.imgGrid1 = imgGrid1;
    this.imgGrid2 = imgGrid2;
    this.imgGrid3 = imgGrid3;
    this.imgGrid4 = imgGrid4;
    this.imgGrid5 = imgGrid5;
    this.imgGrid6 = imgGrid6;
    this.imgGrid7 = imgGrid7;
    this.imgGrid8 = imgGrid8;
    this.imgGrid9 = imgGrid9;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlGridPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlGridPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, so bind receives the grid's own
    // root rather than parent. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.control_grid_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlGridPicturesBinding bind(@NonNull View rootView) {
    int id;
    // All nine images are checked before any row. A layout missing both imgGrid4 and row2
    // therefore reports imgGrid4, and lookups stop there without touching imgGrid5 onward.
    missingId: {
      id = R.id.imgGrid1;
      HPImageView imgGrid1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGrid1 == null) {
        break missingId;
      }

      id = R.id.imgGrid2;
      HPImageView imgGrid2 = ViewBindings.findChildViewById(rootView, id);
      if (imgGrid2 == null) {
        break missingId;
      }

      id = R.id.imgGrid3;
      HPImageView imgGrid3 = ViewBindings.findChildViewById(rootView, id);
      if (imgGrid3 == null) {
        break missingId;
      }

      id = R.id.imgGrid4;
      HPImageView imgGrid4 = ViewBindings.findChildViewById(rootView, id);
      if (imgGrid4 == null) {
        break missingId;
      }

      id = R.id.imgGrid5;
      HPImageView imgGrid5 = ViewBindings.findChildViewById(rootView, id);
      if (imgGrid5 == null) {
        break missingId;
      }

      id = R.id.imgGrid6;
      HPImageView imgGrid6 = ViewBindings.findChildViewById(rootView, id);
      if (imgGrid6 == null) {
        break missingId;
      }

      id = R.id.imgGrid7;
      HPImageView imgGrid7 = ViewBindings.findChildViewById(rootView, id);
      if (imgGrid7 == null) {
        break missingId;
      }

      id = R.id.imgGrid8;
      HPImageView imgGrid8 = ViewBindings.findChildViewById(rootView, id);
      if (imgGrid8 == null) {
        break missingId;
      }

      id = R.id.imgGrid9;
      HPImageView imgGrid9 = ViewBindings.findChildViewById(rootView, id);
      if (imgGrid9 == null) {
        break missingId;
      }

      // Rows are resolved last, so reaching here means every image cell was found.
      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; swapping two HPImageView
      // arguments would still compile but bind the wrong cells. The cast requires a RelativeLayout
      // root.
      return new ControlGridPicturesBinding((RelativeLayout) rootView, imgGrid1, imgGrid2, imgGrid3,
          imgGrid4, imgGrid5, imgGrid6, imgGrid7, imgGrid8, imgGrid9, row1, row2, row3);
    }
    // id names the first missing view among the twelve, and getResourceName turns it into readable
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
