/*
 * Binds the VIP user list item layout, a CardView root with a single required ControlTextView,
 * tvAction. Both inflate overloads inflate the layout detached and hand the root to bind. bind
 * either returns the binding or throws naming the missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRoomUserListVipItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ControlTextView tvAction;

  private LayoutRoomUserListVipItemBinding(@NonNull CardView rootView,
      @NonNull ControlTextView tvAction) {
    this.rootView = rootView;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomUserListVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomUserListVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; with attachToParent true, a null parent
    // makes addView below throw.
    View root = inflater.inflate(R.layout.layout_room_user_list_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomUserListVipItemBinding bind(@NonNull View rootView) {
    // A missing child view is reported by the id that was looked up last.
    int id;
    // With one lookup, the block either returns a binding or exits with id equal to R.id.tvAction.
    missingId: {
      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new LayoutRoomUserListVipItemBinding((CardView) rootView, tvAction);
    }
    // Only reached when tvAction was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
