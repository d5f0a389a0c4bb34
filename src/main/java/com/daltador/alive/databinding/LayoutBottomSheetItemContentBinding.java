/*
 * Binds the layout_bottom_sheet_item_content layout, whose views are added straight into a parent
 * that the caller supplies rather than under a root of their own. Unlike the other bindings, it
 * has no parent-free inflate. inflate adds the content to the parent and binds that parent, so
 * getRoot returns the parent, and img and txt are found among its children.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutBottomSheetItemContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txt;

  private LayoutBottomSheetItemContentBinding(@NonNull View rootView, @NonNull ImageView img,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.img = img;
    this.txt = txt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the content is added into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so img and txt become children of parent; this
    // is why bind is given parent and the inflater's return value is ignored.
    inflater.inflate(R.layout.layout_bottom_sheet_item_content, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBottomSheetItemContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.img;
      // img is checked before txt, so if both are missing the error names img.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container holding both children can
      // be bound.
      return new LayoutBottomSheetItemContentBinding(rootView, img, txt);
    }
    // id holds whichever of the two children was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
