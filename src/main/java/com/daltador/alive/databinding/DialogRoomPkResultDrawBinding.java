/*
 * Wraps the dialog_room_pk_result_draw layout so callers get its root ConstraintLayout and six
 * child views as typed final fields instead of looking each one up. Both inflate overloads create
 * the view tree and pass it to bind. bind can also take a tree inflated elsewhere. It resolves
 * each child by id in a fixed order and builds the instance through the private constructor. An
 * instance holds only references into that one tree and never looks views up again.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class DialogRoomPkResultDrawBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout frameUserCustomer;

  @NonNull
  public final LinearLayout frameUserMain;

  @NonNull
  public final CircularImageView ivAvatarCustomer;

  @NonNull
  public final CircularImageView ivAvatarMain;

  @NonNull
  public final ControlTextView tvNicknameCustomer;

  @NonNull
  public final ControlTextView tvNicknameMain;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private DialogRoomPkResultDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout frameUserCustomer, @NonNull LinearLayout frameUserMain,
      @NonNull CircularImageView ivAvatarCustomer, @NonNull CircularImageView ivAvatarMain,
      @NonNull ControlTextView tvNicknameCustomer, @NonNull ControlTextView tvNicknameMain) {
    this.rootView = rootView;
    this.frameUserCustomer = frameUserCustomer;
    this.frameUserMain = frameUserMain;
    this.ivAvatarCustomer = ivAvatarCustomer;
    this.ivAvatarMain = ivAvatarMain;
    this.tvNicknameCustomer = tvNicknameCustomer;
    this.tvNicknameMain = tvNicknameMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomPkResultDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomPkResultDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the real parent with attach false lets the root take layout params from it
    // while still returning the layout's own root, which is what bind needs; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_room_pk_result_draw, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomPkResultDrawBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Each step assigns id before searching. Example: if both frames are found but
    // ivAvatarCustomer is not, bind stops at the third lookup with id still equal to
    // R.id.ivAvatarCustomer, so the message ends with id/ivAvatarCustomer.
    missingId: {
      id = R.id.frameUserCustomer;
      LinearLayout frameUserCustomer = ViewBindings.findChildViewById(rootView, id);
      if (frameUserCustomer == null) {
        break missingId;
      }

      id = R.id.frameUserMain;
      LinearLayout frameUserMain = ViewBindings.findChildViewById(rootView, id);
      if (frameUserMain == null) {
        break missingId;
      }

      id = R.id.ivAvatarCustomer;
      CircularImageView ivAvatarCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCustomer == null) {
        break missingId;
      }

      id = R.id.ivAvatarMain;
      CircularImageView ivAvatarMain = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarMain == null) {
        break missingId;
      }

      id = R.id.tvNicknameCustomer;
      ControlTextView tvNicknameCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameCustomer == null) {
        break missingId;
      }

      id = R.id.tvNicknameMain;
      ControlTextView tvNicknameMain = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout; it is
      // reached only after all six lookups succeed.
      return new DialogRoomPkResultDrawBinding((ConstraintLayout) rootView, frameUserCustomer,
          frameUserMain, ivAvatarCustomer, ivAvatarMain, tvNicknameCustomer, tvNicknameMain);
    }
    // getResourceName turns the failing id into its full package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
