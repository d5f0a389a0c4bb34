/*
 * Gives typed access to the title and the accept and refuse controls of the
 * dialog_room_invite_accept layout, whose root is a FrameLayout. Both inflate overloads hand the
 * inflated root to bind, which finds the three children by id in order. If any is missing, bind
 * throws a NullPointerException naming the first absent id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogRoomInviteAcceptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ControlTextView viewAccept;

  @NonNull
  public final ControlTextView viewRefuse;

  private DialogRoomInviteAcceptBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle,
      @NonNull ControlTextView viewAccept, @NonNull ControlTextView viewRefuse) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewAccept = viewAccept;
    this.viewRefuse = viewRefuse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomInviteAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent only supplies layout parameters, then adds the root when
   * attachToParent is true. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static DialogRoomInviteAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_invite_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomInviteAcceptBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // If viewAccept is missing, id has just been set to R.id.viewAccept, the block is left, and
    // viewRefuse is never looked up.
    missingId: {
      id = R.id.tvTitle;
      // tvTitle accepts any TextView, while the two controls below must be ControlTextView or
      // their assignment throws ClassCastException.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAccept;
      ControlTextView viewAccept = ViewBindings.findChildViewById(rootView, id);
      if (viewAccept == null) {
        break missingId;
      }

      id = R.id.viewRefuse;
      ControlTextView viewRefuse = ViewBindings.findChildViewById(rootView, id);
      if (viewRefuse == null) {
        break missingId;
      }

      return new DialogRoomInviteAcceptBinding((FrameLayout) rootView, tvTitle, viewAccept,
          viewRefuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
