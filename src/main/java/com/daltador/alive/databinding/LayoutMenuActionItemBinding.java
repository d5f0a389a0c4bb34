/*
 * Binds layout_menu_action_item, a LinearLayout root whose only tracked child is the view with the
 * ID itemContent. bind finds that child and passes it to LayoutBottomSheetItemContentBinding.bind.
 * The nested views are then reached through the itemContent field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutMenuActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View, so its views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final LayoutBottomSheetItemContentBinding itemContent;

  private LayoutMenuActionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemContentBinding itemContent) {
    this.rootView = rootView;
    this.itemContent = itemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_menu_action_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuActionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemContent;
      // Searched as a plain View, because the typed binding for it is built in the next step.
      View itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing itemContent is reported below under its own
      // ID before the nested bind is attempted.
      LayoutBottomSheetItemContentBinding binding_itemContent = LayoutBottomSheetItemContentBinding.bind(itemContent);

      return new LayoutMenuActionItemBinding((LinearLayout) rootView, binding_itemContent);
    }
    // Only reachable when itemContent was not found, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
