/*
 * Binds a bottom-sheet menu whose LinearLayout root holds a header text view and three included
 * items. Each item is wrapped in its own LayoutBottomSheetItemBinding, exposed as item1 to item3.
 * bind resolves item1, item2 and item3 in that order, binding each as soon as it is found, then
 * resolves txtHeader, and constructs the instance only when all four are present.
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

public final class LayoutClubInfoMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each itemN field is a nested binding over an included view, so its children are reached
   * through it rather than through this class.
   */
  @NonNull
  public final LayoutBottomSheetItemBinding item1;

  @NonNull
  public final LayoutBottomSheetItemBinding item2;

  @NonNull
  public final LayoutBottomSheetItemBinding item3;

  @NonNull
  public final TextView txtHeader;

  private LayoutClubInfoMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding item1, @NonNull LayoutBottomSheetItemBinding item2,
      @NonNull LayoutBottomSheetItemBinding item3, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubInfoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubInfoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A supplied parent affects only layout params. The addView below attaches the root and
    // requires parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_club_info_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubInfoMenuBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // Each item is bound before the next one is looked up. If item1 is present but item2 is
      // missing, item1's binding has already been created when bind breaks out naming item2.
      LayoutBottomSheetItemBinding binding_item1 = LayoutBottomSheetItemBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_item2 = LayoutBottomSheetItemBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_item3 = LayoutBottomSheetItemBinding.bind(item3);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new LayoutClubInfoMenuBinding((LinearLayout) rootView, binding_item1, binding_item2,
          binding_item3, txtHeader);
    }
    // id names whichever of item1, item2, item3 or txtHeader was last tried, which is the first
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
