/*
 * Binds the second context menu item layout, a LinearLayout row holding an ImageView and a
 * ControlTextView. bind resolves both by id, stops at the first one missing, and reports it by
 * resource name; otherwise it returns a binding whose two fields are guaranteed non-null.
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

public final class LayoutContextMenuItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ControlTextView txt;

  private LayoutContextMenuItem2Binding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ControlTextView txt) {
    this.rootView = rootView;
    this.img = img;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContextMenuItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the row gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContextMenuItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_context_menu_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContextMenuItem2Binding bind(@NonNull View rootView) {
    int id;
    // img is looked up first, so when both views are absent the error names img, not txt.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt;
      // The generic lookup assigns without an explicit cast, so the view with this id must be a
      // ControlTextView.
      ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The row root must be a LinearLayout for this cast to succeed.
      return new LayoutContextMenuItem2Binding((LinearLayout) rootView, img, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
