/*
 * Binds the dialog_room_pk_accept layout: a ConstraintLayout root holding one CircularImageView
 * and four ControlTextView children, exposed as public final fields. Callers either inflate the
 * layout through one of the inflate overloads or hand an already inflated view to bind. Every path
 * goes through bind, which checks the five IDs in declaration order and constructs the binding
 * only when all are present. getRoot returns the same root view that bind received, so it is the
 * view to place in a dialog or parent.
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
import com.github.siyamed.shapeimageview.CircularImageView;

public final class DialogRoomPkAcceptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ControlTextView tvAccept;

  @NonNull
  public final ControlTextView tvCountdown;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvRefuse;

  private DialogRoomPkAcceptBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView ivAvatar, @NonNull ControlTextView tvAccept,
      @NonNull ControlTextView tvCountdown, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvRefuse) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAccept = tvAccept;
    this.tvCountdown = tvCountdown;
    this.tvNickname = tvNickname;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomPkAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomPkAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false uses parent for layout params without
    // attaching, so root is the layout's own top view; attaching is done by addView only when
    // asked.
    View root = inflater.inflate(R.layout.dialog_room_pk_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomPkAcceptBinding bind(@NonNull View rootView) {
    // The first missing child view ends the lookup and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      ControlTextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      ControlTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      ControlTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DialogRoomPkAcceptBinding((ConstraintLayout) rootView, ivAvatar, tvAccept,
          tvCountdown, tvNickname, tvRefuse);
    }
    // Only the first missing ID is reported: with tvCountdown and tvRefuse both absent, id stops
    // at R.id.tvCountdown and tvRefuse is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
