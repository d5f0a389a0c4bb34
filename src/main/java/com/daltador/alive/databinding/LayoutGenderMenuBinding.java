/*
 * Binds the layout_gender_menu layout: a LinearLayout root with a TextView header and two included
 * items, each wrapped in a LayoutBottomSheetItemBinding. bind finds each included item's root view
 * by id and passes it to that class's bind. The returned object therefore gives access to
 * txtHeader and to the item views through their nested bindings.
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

public final class LayoutGenderMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBottomSheetItemBinding itemFemale;

  @NonNull
  public final LayoutBottomSheetItemBinding itemMale;

  @NonNull
  public final TextView txtHeader;

  private LayoutGenderMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemFemale,
      @NonNull LayoutBottomSheetItemBinding itemMale, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemFemale = itemFemale;
    this.itemMale = itemMale;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGenderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the root is attached exactly once, by addView,
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gender_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGenderMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.itemFemale;
      View itemFemale = ViewBindings.findChildViewById(rootView, id);
      if (itemFemale == null) {
        break missingId;
      }
      // The nested bind runs before itemMale is searched, so anything it throws ends this method
      // early.
      LayoutBottomSheetItemBinding binding_itemFemale = LayoutBottomSheetItemBinding.bind(itemFemale);

      id = R.id.itemMale;
      View itemMale = ViewBindings.findChildViewById(rootView, id);
      if (itemMale == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemMale = LayoutBottomSheetItemBinding.bind(itemMale);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new LayoutGenderMenuBinding((LinearLayout) rootView, binding_itemFemale,
          binding_itemMale, txtHeader);
    }
    // For example, if itemFemale exists but itemMale does not, the nested binding for itemFemale
    // is already built. id is then R.id.itemMale, that name is reported, and the partly built
    // result is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
