/*
 * Binds a menu layout with a header text and one included item row. bind finds the included row's
 * root by id and passes it to LayoutBottomSheetItemBinding.bind. As a result,
 * itemRemoveFromFavorites is a nested binding rather than a view. The outer root must be a
 * LinearLayout.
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

public final class LayoutFavoriteActionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding over the included row, not the row view itself.
   */
  @NonNull
  public final LayoutBottomSheetItemBinding itemRemoveFromFavorites;

  @NonNull
  public final TextView txtHeader;

  private LayoutFavoriteActionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemRemoveFromFavorites,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemRemoveFromFavorites = itemRemoveFromFavorites;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavoriteActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavoriteActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as this layout's own top view, so the LinearLayout cast in
    // bind holds.
    View root = inflater.inflate(R.layout.layout_favorite_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavoriteActionMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemRemoveFromFavorites;
      View itemRemoveFromFavorites = ViewBindings.findChildViewById(rootView, id);
      if (itemRemoveFromFavorites == null) {
        break missingId;
      }
      // The nested bind runs before txtHeader is checked, so any failure inside the included row
      // surfaces before a missing header would be reported.
      LayoutBottomSheetItemBinding binding_itemRemoveFromFavorites = LayoutBottomSheetItemBinding.bind(itemRemoveFromFavorites);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new LayoutFavoriteActionMenuBinding((LinearLayout) rootView,
          binding_itemRemoveFromFavorites, txtHeader);
    }
    // id is still R.id.itemRemoveFromFavorites or R.id.txtHeader, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
