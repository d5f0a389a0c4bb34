/*
 * Binds the seven required views of the dialog_room_pk_ready layout to typed, non-null fields.
 * inflate creates the layout and passes it to bind. bind checks each id in field order and builds
 * the binding only when all are found; otherwise it throws, naming the first id that is missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.CircularImageView;

/**
 * Immutable holder of one inflated ready layout, created only through inflate or bind.
 */
public final class DialogRoomPkReadyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView ivAvatarCustomer;

  @NonNull
  public final CircularImageView ivAvatarMain;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvCountdown;

  @NonNull
  public final ControlTextView tvNicknameCustomer;

  @NonNull
  public final ControlTextView tvNicknameMain;

  /**
   * Found among the root's descendants, so this is a ConstraintLayout distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  private DialogRoomPkReadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView ivAvatarCustomer, @NonNull CircularImageView ivAvatarMain,
      @NonNull ImageView ivImage, @NonNull ControlTextView tvCountdown,
      @NonNull ControlTextView tvNicknameCustomer, @NonNull ControlTextView tvNicknameMain,
      @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.ivAvatarCustomer = ivAvatarCustomer;
    this.ivAvatarMain = ivAvatarMain;
    this.ivImage = ivImage;
    this.tvCountdown = tvCountdown;
    this.tvNicknameCustomer = tvNicknameCustomer;
    this.tvNicknameMain = tvNicknameMain;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomPkReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomPkReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attachment is manual, and it requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_pk_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomPkReadyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of the labelled block to the exception path, with id still
    // holding the id that could not be found.
    missingId: {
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

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      ControlTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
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

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new DialogRoomPkReadyBinding((ConstraintLayout) rootView, ivAvatarCustomer, ivAvatarMain,
          ivImage, tvCountdown, tvNicknameCustomer, tvNicknameMain, viewContent);
    }
    // For example, if ivImage is missing, id equals R.id.ivImage, and the message names that
    // resource. The lookups for tvCountdown and the views after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
