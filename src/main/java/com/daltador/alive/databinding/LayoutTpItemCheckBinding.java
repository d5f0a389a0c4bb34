/*
 * Binds the layout_tp_item_check layout, a LinearLayout root with a ToggleButton, an ImageView and
 * a ControlTextView, to final fields. Both inflate overloads end in bind, which finds the three
 * children by id in turn and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first one not found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutTpItemCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton chkButton;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ControlTextView txt;

  private LayoutTpItemCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton chkButton, @NonNull ImageView img, @NonNull ControlTextView txt) {
    this.rootView = rootView;
    this.chkButton = chkButton;
    this.img = img;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTpItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTpItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params without attaching, so the returned root is the item
    // view; addView attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tp_item_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTpItemCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checked in order chkButton, img, txt; with chkButton found and img missing, id is R.id.img
    // at the break and txt is never searched.
    missingId: {
      id = R.id.chkButton;
      ToggleButton chkButton = ViewBindings.findChildViewById(rootView, id);
      if (chkButton == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt;
      ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutTpItemCheckBinding((LinearLayout) rootView, chkButton, img, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
