/*
 * Wraps the layout_room_chat_into_item layout, whose root is a FrameLayout holding one required
 * text view. The inflate methods create the view and pass it to bind, which checks for the text
 * view and then either returns a binding or throws an exception naming the missing id.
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

public final class LayoutRoomChatIntoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ControlTextView txtText;

  /**
   * Same object as rootView: bind casts the root itself rather than searching its children.
   */
  @NonNull
  public final FrameLayout viewRoot;

  private LayoutRoomChatIntoItemBinding(@NonNull FrameLayout rootView,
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
  public static LayoutRoomChatIntoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomChatIntoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_room_chat_into_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomChatIntoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtText;
      ControlTextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      // No lookup is needed, so this step cannot break out; a root that is not a FrameLayout
      // throws ClassCastException instead.
      FrameLayout viewRoot = (FrameLayout) rootView;

      return new LayoutRoomChatIntoItemBinding((FrameLayout) rootView, txtText, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
