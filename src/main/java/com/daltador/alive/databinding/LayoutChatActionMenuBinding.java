/*
 * Binds a menu layout made of a header text and three included item layouts. Each item is found by
 * ID under the LinearLayout root and handed to LayoutBottomSheetItemBinding.bind, so those fields
 * hold nested bindings rather than raw views. Lookups run in a fixed order: favorites, archive,
 * ignore, then header. The first absent ID stops the chain and becomes the error message.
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

public final class LayoutChatActionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the child view found under R.id.itemAddToFavorites, not the view
   * itself.
   */
  @NonNull
  public final LayoutBottomSheetItemBinding itemAddToFavorites;

  @NonNull
  public final LayoutBottomSheetItemBinding itemArchiveUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemIgnoreUser;

  @NonNull
  public final TextView txtHeader;

  private LayoutChatActionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemAddToFavorites,
      @NonNull LayoutBottomSheetItemBinding itemArchiveUser,
      @NonNull LayoutBottomSheetItemBinding itemIgnoreUser, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemAddToFavorites = itemAddToFavorites;
    this.itemArchiveUser = itemArchiveUser;
    this.itemIgnoreUser = itemIgnoreUser;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_chat_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatActionMenuBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.itemAddToFavorites;
      // This child is looked up as a plain View because it is passed on to the nested bind instead
      // of being stored directly.
      View itemAddToFavorites = ViewBindings.findChildViewById(rootView, id);
      if (itemAddToFavorites == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so if it throws, the later IDs are never
      // checked.
      LayoutBottomSheetItemBinding binditemAddToFavorites = LayoutBottomSheetItemBinding.bind(itemAddToFavorites);

      id = R.id.itemArchiveUser;
      View itemArchiveUser = ViewBindings.findChildViewById(rootView, id);
      if (itemArchiveUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binditemArchiveUser = LayoutBottomSheetItemBinding.bind(itemArchiveUser);

      id = R.id.itemIgnoreUser;
      View itemIgnoreUser = ViewBindings.findChildViewById(rootView, id);
      if (itemIgnoreUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binditemIgnoreUser = LayoutBottomSheetItemBinding.bind(itemIgnoreUser);

      id = R.id.txtHeader;
      // txtHeader is the only child of this layout that is stored as a raw view.
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last step, after every lookup has succeeded. A root
      // of another type throws ClassCastException here.
      return new LayoutChatActionMenuBinding((LinearLayout) rootView, binditemAddToFavorites,
          binditemArchiveUser, binditemIgnoreUser, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
