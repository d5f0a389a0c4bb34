/*
 * Binds layout_push_ware_menu, a LinearLayout root with a header TextView and two included rows,
 * itemHW and itemSW, each wrapped in a LayoutBottomSheetItemBinding. Both inflate overloads end in
 * bind. bind looks the children up in that order and constructs the holder only after all three
 * are found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutPushWareMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBottomSheetItemBinding itemHW;

  @NonNull
  public final LayoutBottomSheetItemBinding itemSW;

  @NonNull
  public final TextView txtHeader;

  private LayoutPushWareMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemHW, @NonNull LayoutBottomSheetItemBinding itemSW,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemHW = itemHW;
    this.itemSW = itemSW;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPushWareMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPushWareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the returned root is the layout's own view. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_push_ware_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPushWareMenuBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.itemHW;
      View itemHW = ViewBindings.findChildViewById(rootView, id);
      if (itemHW == null) {
        break missingId;
      }
      // Nested binding happens immediately, so a failure inside LayoutBottomSheetItemBinding.bind
      // is thrown before itemSW or txtHeader are checked.
      LayoutBottomSheetItemBinding binding_itemHW = LayoutBottomSheetItemBinding.bind(itemHW);

      id = R.id.itemSW;
      View itemSW = ViewBindings.findChildViewById(rootView, id);
      if (itemSW == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemSW = LayoutBottomSheetItemBinding.bind(itemSW);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a LinearLayout but still has all three children
      // throws ClassCastException here rather than a missing-ID error.
      return new LayoutPushWareMenuBinding((LinearLayout) rootView, binding_itemHW, binding_itemSW,
          txtHeader);
    }
    // id holds whichever lookup broke out, and getResourceName turns it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
