/*
 * Wraps the inflated chat group action menu, whose root is a LinearLayout, and holds typed
 * references to a header TextView and three included items. Each included item is exposed as a
 * nested LayoutBottomSheetItemBinding rather than a plain view. Both inflate overloads end in
 * bind. bind either returns a fully populated instance or throws with the name of the first
 * required id it could not find.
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

public final class LayoutChatGroupActionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by handing the child view found under this id to LayoutBottomSheetItemBinding.bind, so
   * the item's own views are reached through this nested binding.
   */
  @NonNull
  public final LayoutBottomSheetItemBinding conversationsPreferences;

  @NonNull
  public final LayoutBottomSheetItemBinding itemArchiveConversations;

  @NonNull
  public final LayoutBottomSheetItemBinding itemIgnoreAllMassages;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private, so bind is the only place instances are made, and only after every reference has
   * passed its null check.
   */
  private LayoutChatGroupActionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding conversationsPreferences,
      @NonNull LayoutBottomSheetItemBinding itemArchiveConversations,
      @NonNull LayoutBottomSheetItemBinding itemIgnoreAllMassages, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.conversationsPreferences = conversationsPreferences;
    this.itemArchiveConversations = itemArchiveConversations;
    this.itemIgnoreAllMassages = itemIgnoreAllMassages;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatGroupActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so the parent only supplies layout
   * parameters; the view is added by hand afterwards. Passing true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static LayoutChatGroupActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_group_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatGroupActionMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the return to the throw below. Because id is set just before each lookup,
    // it still holds the id that failed. findChildViewById searches only the children of rootView
    // and returns null when rootView is not a ViewGroup.
    missingId: {
      id = R.id.conversationsPreferences;
      View conversationsPreferences = ViewBindings.findChildViewById(rootView, id);
      if (conversationsPreferences == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_conversationsPreferences = LayoutBottomSheetItemBinding.bind(conversationsPreferences);

      id = R.id.itemArchiveConversations;
      View itemArchiveConversations = ViewBindings.findChildViewById(rootView, id);
      if (itemArchiveConversations == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemArchiveConversations = LayoutBottomSheetItemBinding.bind(itemArchiveConversations);

      id = R.id.itemIgnoreAllMassages;
      View itemIgnoreAllMassages = ViewBindings.findChildViewById(rootView, id);
      if (itemIgnoreAllMassages == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemIgnoreAllMassages = LayoutBottomSheetItemBinding.bind(itemIgnoreAllMassages);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutChatGroupActionMenuBinding((LinearLayout) rootView,
          binding_conversationsPreferences, binding_itemArchiveConversations,
          binding_itemIgnoreAllMassages, txtHeader);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
