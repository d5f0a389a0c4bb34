/*
 * Binds the room member action menu layout: a LinearLayout root with a header TextView and two
 * nested bottom-sheet items, exposed as typed fields. inflate builds the view tree and hands it to
 * bind. bind looks up each required child in a fixed order, wraps the two items in their own
 * bindings, and throws a NullPointerException naming the first id it cannot find.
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

public final class LayoutRoomMemberActionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBottomSheetItemBinding itemAdmin;

  @NonNull
  public final LayoutBottomSheetItemBinding itemRemove;

  @NonNull
  public final TextView txtHeader;

  private LayoutRoomMemberActionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemAdmin,
      @NonNull LayoutBottomSheetItemBinding itemRemove, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemAdmin = itemAdmin;
    this.itemRemove = itemRemove;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomMemberActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomMemberActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build fitting layout params, while
    // the addView below does the attaching; that call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_room_member_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomMemberActionMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id set to the
    // first missing view, and that view's resource name goes into the exception.
    missingId: {
      id = R.id.itemAdmin;
      View itemAdmin = ViewBindings.findChildViewById(rootView, id);
      if (itemAdmin == null) {
        break missingId;
      }
      // The item is wrapped before the next lookup runs; if a later view is missing, this binding
      // is simply discarded when the exception is thrown.
      LayoutBottomSheetItemBinding binding_itemAdmin = LayoutBottomSheetItemBinding.bind(itemAdmin);

      id = R.id.itemRemove;
      View itemRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemRemove == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemRemove = LayoutBottomSheetItemBinding.bind(itemRemove);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new LayoutRoomMemberActionMenuBinding((LinearLayout) rootView, binding_itemAdmin,
          binding_itemRemove, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
