/*
 * Turns the dialog_room_notice_edit layout into an object whose final fields hold its LinearLayout
 * root, one EditText and two ControlTextView children. Both inflate overloads end in bind, which
 * resolves every child by ID before calling the private constructor, so a returned binding never
 * holds a null view. A missing ID fails right there with a NullPointerException.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogRoomNoticeEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvLimit;

  private DialogRoomNoticeEditBinding(@NonNull LinearLayout rootView, @NonNull EditText edInput,
      @NonNull ControlTextView tvAction, @NonNull ControlTextView tvLimit) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.tvAction = tvAction;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomNoticeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomNoticeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, which bind needs; the optional
    // addView afterwards still lets the parent's layout params apply.
    View root = inflater.inflate(R.layout.dialog_room_notice_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomNoticeEditBinding bind(@NonNull View rootView) {
    // The first missing child view ends the lookup and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      ControlTextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      return new DialogRoomNoticeEditBinding((LinearLayout) rootView, edInput, tvAction, tvLimit);
    }
    // If edInput is found but tvAction is not, id still holds R.id.tvAction, so the message names
    // tvAction's resource, ending in id/tvAction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
