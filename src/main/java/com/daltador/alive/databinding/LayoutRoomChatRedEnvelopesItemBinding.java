/*
 * Gives typed access to the layout_room_chat_red_envelopes_item layout, a FrameLayout root with a
 * txtText child. An instance is built only through bind, called either directly or after inflate.
 * bind fails with a NullPointerException naming txtText if that child is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRoomChatRedEnvelopesItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ControlTextView txtText;

  /**
   * Refers to the root FrameLayout itself, so viewRoot and getRoot return the same view.
   */
  @NonNull
  public final FrameLayout viewRoot;

  private LayoutRoomChatRedEnvelopesItemBinding(@NonNull FrameLayout rootView,
      @NonNull ControlTextView txtText, @NonNull FrameLayout viewRoot) {
    this.rootView = rootView;
    this.txtText = txtText;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomChatRedEnvelopesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomChatRedEnvelopesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root even though the view is
    // not attached at this point. It is attached by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_room_chat_red_envelopes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomChatRedEnvelopesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtText;
      ControlTextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      // The root is reused as viewRoot, so there is no id to check for it.
      FrameLayout viewRoot = (FrameLayout) rootView;

      return new LayoutRoomChatRedEnvelopesItemBinding((FrameLayout) rootView, txtText, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
