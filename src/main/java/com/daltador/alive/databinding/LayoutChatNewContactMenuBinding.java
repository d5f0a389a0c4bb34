/*
 * Binds the new-contact chat menu layout: a LinearLayout root with a header and two item rows.
 * bind finds each row by id and wraps it with LayoutBottomSheetItemBinding.bind, exposing the
 * results as itemArchiveAll and itemIgnoreAllMassages. It then finds txtHeader as a plain
 * TextView. The row binding type and the txtHeader id are the same as in
 * LayoutChatMessageMenuBinding.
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

public final class LayoutChatNewContactMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBottomSheetItemBinding itemArchiveAll;

  @NonNull
  public final LayoutBottomSheetItemBinding itemIgnoreAllMassages;

  @NonNull
  public final TextView txtHeader;

  private LayoutChatNewContactMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemArchiveAll,
      @NonNull LayoutBottomSheetItemBinding itemIgnoreAllMassages, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemArchiveAll = itemArchiveAll;
    this.itemIgnoreAllMassages = itemIgnoreAllMassages;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatNewContactMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatNewContactMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's root even when a parent is
    // given; attaching, if asked for, follows.
    View root = inflater.inflate(R.layout.layout_chat_new_contact_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatNewContactMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Views are checked in the order of the fields: itemArchiveAll, itemIgnoreAllMassages, then
    // txtHeader.
    missingId: {
      id = R.id.itemArchiveAll;
      View itemArchiveAll = ViewBindings.findChildViewById(rootView, id);
      if (itemArchiveAll == null) {
        break missingId;
      }
      // The row binding is built before the next lookup, so the returned object holds rows that
      // are already bound, not raw views.
      LayoutBottomSheetItemBinding binditemArchiveAll = LayoutBottomSheetItemBinding.bind(itemArchiveAll);

      id = R.id.itemIgnoreAllMassages;
      View itemIgnoreAllMassages = ViewBindings.findChildViewById(rootView, id);
      if (itemIgnoreAllMassages == null) {
        break missingId;
      }
      // The id name is spelled itemIgnoreAllMassages, and the layout must use exactly this
      // spelling or binding fails here.
      LayoutBottomSheetItemBinding binditemIgnoreAllMassages = LayoutBottomSheetItemBinding.bind(itemIgnoreAllMassages);

      // txtHeader is the last check; once it passes, all three views exist and the constructor
      // receives no nulls.
      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutChatNewContactMenuBinding((LinearLayout) rootView, binditemArchiveAll,
          binditemIgnoreAllMassages, txtHeader);
    }
    // Reached only through a break. id names the view that was missing; for example,
    // itemIgnoreAllMassages when the second row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
