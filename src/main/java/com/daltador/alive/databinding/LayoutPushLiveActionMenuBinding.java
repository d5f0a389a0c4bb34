/*
 * Binds layout_push_live_action_menu, a LinearLayout root that holds a header TextView and three
 * included rows, each wrapped in its own LayoutBottomSheetItemBinding. The inflate overloads
 * funnel into bind, which finds the children in a fixed order: itemHD, itemSD, itemVHD, then
 * txtHeader. Each row is bound as soon as it is found. The private constructor runs only when all
 * four are present, so the public fields are never null.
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

public final class LayoutPushLiveActionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBottomSheetItemBinding itemHD;

  @NonNull
  public final LayoutBottomSheetItemBinding itemSD;

  @NonNull
  public final LayoutBottomSheetItemBinding itemVHD;

  @NonNull
  public final TextView txtHeader;

  private LayoutPushLiveActionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemHD, @NonNull LayoutBottomSheetItemBinding itemSD,
      @NonNull LayoutBottomSheetItemBinding itemVHD, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemHD = itemHD;
    this.itemSD = itemSD;
    this.itemVHD = itemVHD;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPushLiveActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPushLiveActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the layout root itself. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_push_live_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPushLiveActionMenuBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.itemHD;
      // findChildViewById searches only below rootView, so an ID placed on the root itself counts
      // as missing.
      View itemHD = ViewBindings.findChildViewById(rootView, id);
      if (itemHD == null) {
        break missingId;
      }
      // The row is bound before the next ID is looked up, so an error from
      // LayoutBottomSheetItemBinding.bind surfaces ahead of any later missing ID.
      LayoutBottomSheetItemBinding binding_itemHD = LayoutBottomSheetItemBinding.bind(itemHD);

      id = R.id.itemSD;
      View itemSD = ViewBindings.findChildViewById(rootView, id);
      if (itemSD == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemSD = LayoutBottomSheetItemBinding.bind(itemSD);

      id = R.id.itemVHD;
      View itemVHD = ViewBindings.findChildViewById(rootView, id);
      if (itemVHD == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemVHD = LayoutBottomSheetItemBinding.bind(itemVHD);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new LayoutPushLiveActionMenuBinding((LinearLayout) rootView, binding_itemHD,
          binding_itemSD, binding_itemVHD, txtHeader);
    }
    // Names the first absent ID in lookup order. If both itemSD and txtHeader are missing, the
    // message reports itemSD, because the break leaves id at that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
