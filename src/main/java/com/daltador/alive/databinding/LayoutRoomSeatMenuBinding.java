/*
 * Binds the layout_room_seat_menu tree, a LinearLayout root holding a header TextView and two
 * items. Each item is found by id as a plain View and then wrapped by
 * LayoutBottomSheetItemBinding.bind. As a result, item1 and item2 are nested bindings that give
 * access to each item's own children. bind checks item1, item2 and txtHeader in that order and
 * throws on the first one missing.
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

public final class LayoutRoomSeatMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a view, so the item's widgets are reached through that binding's
   * own fields.
   */
  @NonNull
  public final LayoutBottomSheetItemBinding item1;

  @NonNull
  public final LayoutBottomSheetItemBinding item2;

  @NonNull
  public final TextView txtHeader;

  private LayoutRoomSeatMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding item1, @NonNull LayoutBottomSheetItemBinding item2,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomSeatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomSeatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_seat_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomSeatMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.item1;
      // Typed as a plain View because only LayoutBottomSheetItemBinding.bind inspects it; the null
      // check must come first so that call never receives null.
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // The nested bind runs before item2 is looked up, so anything it throws surfaces ahead of a
      // missing item2 or txtHeader.
      LayoutBottomSheetItemBinding binding_item1 = LayoutBottomSheetItemBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_item2 = LayoutBottomSheetItemBinding.bind(item2);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Pairs the two nested bindings with the header after all three lookups succeed; the root is
      // cast to LinearLayout only at this point.
      return new LayoutRoomSeatMenuBinding((LinearLayout) rootView, binding_item1, binding_item2,
          txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
