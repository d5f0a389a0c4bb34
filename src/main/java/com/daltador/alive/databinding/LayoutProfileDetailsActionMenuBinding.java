/*
 * Binds the layout_profile_details_action_menu layout, a LinearLayout root with a header TextView
 * and six entries, each wrapped by a LayoutBottomSheetItemBinding. bind finds each entry's view by
 * id and binds it at once with LayoutBottomSheetItemBinding.bind, so the item fields hold nested
 * bindings rather than raw views. Lookups, nested binds and the header search run in a fixed
 * order, and the constructor is reached only when all seven succeed.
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

public final class LayoutProfileDetailsActionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each item field is a whole LayoutBottomSheetItemBinding, so callers reach an entry's inner
   * views through that binding's own fields rather than through this class.
   */
  @NonNull
  public final LayoutBottomSheetItemBinding itemBlockItemUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemFollowUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemHideUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemRemoveUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemReportContent;

  @NonNull
  public final LayoutBottomSheetItemBinding itemReportUser;

  @NonNull
  public final TextView txtHeader;

  private LayoutProfileDetailsActionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemBlockItemUser,
      @NonNull LayoutBottomSheetItemBinding itemFollowUser,
      @NonNull LayoutBottomSheetItemBinding itemHideUser,
      @NonNull LayoutBottomSheetItemBinding itemRemoveUser,
      @NonNull LayoutBottomSheetItemBinding itemReportContent,
      @NonNull LayoutBottomSheetItemBinding itemReportUser, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemBlockItemUser = itemBlockItemUser;
    this.itemFollowUser = itemFollowUser;
    this.itemHideUser = itemHideUser;
    this.itemRemoveUser = itemRemoveUser;
    this.itemReportContent = itemReportContent;
    this.itemReportUser = itemReportUser;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileDetailsActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileDetailsActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView attaches when asked, and bind then walks the
    // nested entries.
    View root = inflater.inflate(R.layout.layout_profile_details_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileDetailsActionMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemBlockItemUser;
      // Found as a plain View, because only the nested bind below needs its concrete type.
      View itemBlockItemUser = ViewBindings.findChildViewById(rootView, id);
      if (itemBlockItemUser == null) {
        break missingId;
      }
      // The nested bind runs right after each lookup and before the next id is searched; any
      // exception it throws leaves this method at once, so later ids are never checked and the
      // missing-id message below is not built.
      LayoutBottomSheetItemBinding binding_itemBlockItemUser = LayoutBottomSheetItemBinding.bind(itemBlockItemUser);

      id = R.id.itemFollowUser;
      View itemFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (itemFollowUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemFollowUser = LayoutBottomSheetItemBinding.bind(itemFollowUser);

      id = R.id.itemHideUser;
      View itemHideUser = ViewBindings.findChildViewById(rootView, id);
      if (itemHideUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemHideUser = LayoutBottomSheetItemBinding.bind(itemHideUser);

      id = R.id.itemRemoveUser;
      View itemRemoveUser = ViewBindings.findChildViewById(rootView, id);
      if (itemRemoveUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemRemoveUser = LayoutBottomSheetItemBinding.bind(itemRemoveUser);

      id = R.id.itemReportContent;
      View itemReportContent = ViewBindings.findChildViewById(rootView, id);
      if (itemReportContent == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemReportContent = LayoutBottomSheetItemBinding.bind(itemReportContent);

      id = R.id.itemReportUser;
      View itemReportUser = ViewBindings.findChildViewById(rootView, id);
      if (itemReportUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemReportUser = LayoutBottomSheetItemBinding.bind(itemReportUser);

      // txtHeader is the only direct TextView and is checked last, after all six nested binds have
      // already run.
      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Receives the six nested bindings built above in place of the raw entry views.
      return new LayoutProfileDetailsActionMenuBinding((LinearLayout) rootView,
          binding_itemBlockItemUser, binding_itemFollowUser, binding_itemHideUser,
          binding_itemRemoveUser, binding_itemReportContent, binding_itemReportUser, txtHeader);
    }
    // When a break fires, id names the outer entry or header that was absent, for example
    // R.id.itemHideUser.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
