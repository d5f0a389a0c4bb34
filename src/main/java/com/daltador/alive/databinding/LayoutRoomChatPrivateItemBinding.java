/*
 * Binds the layout_room_chat_private_item layout: a ConstraintLayout root with one ControlTextView
 * child, txtText. Both inflate overloads funnel into bind, which is also the entry point when the
 * view already exists. bind returns a binding only if txtText is found and otherwise throws with
 * that id's resource name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRoomChatPrivateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControlTextView txtText;

  private LayoutRoomChatPrivateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlTextView txtText) {
    this.rootView = rootView;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomChatPrivateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomChatPrivateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_chat_private_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomChatPrivateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtText;
      // findChildViewById searches only the root's descendants, so a txtText id placed on the root
      // itself would not be found and bind would throw.
      ControlTextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      return new LayoutRoomChatPrivateItemBinding((ConstraintLayout) rootView, txtText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id held in id, which here is always txtText
    // because it is the only lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
