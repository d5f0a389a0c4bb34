/*
 * Binds the eleven required views of the dialog_room_pk_result layout to typed, non-null fields.
 * Either inflate overload creates the layout and hands it to bind. bind resolves each id in order,
 * then passes every view to the private constructor. If any id is absent, bind throws with the
 * name of the first one that is missing, so a binding is never built with only some of its views.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.CircularImageView;

/**
 * Immutable holder of one inflated result layout. Every field is set once in the private
 * constructor.
 */
public final class DialogRoomPkResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three numbered frames line up by number with imgAva1 to imgAva3 and with tvNickname1 to
   * tvNickname3.
   */
  @NonNull
  public final FrameLayout frameUser1;

  @NonNull
  public final FrameLayout frameUser2;

  @NonNull
  public final FrameLayout frameUser3;

  @NonNull
  public final CircularImageView imgAva1;

  @NonNull
  public final CircularImageView imgAva2;

  @NonNull
  public final CircularImageView imgAva3;

  /**
   * A single avatar kept apart from the three numbered ones. It pairs by name with tvNickname,
   * which has no number suffix.
   */
  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvNickname1;

  @NonNull
  public final ControlTextView tvNickname2;

  @NonNull
  public final ControlTextView tvNickname3;

  /**
   * The parameter order must match the call in bind. Adjacent parameters share types, so swapped
   * arguments would still compile but bind the wrong views.
   */
  private DialogRoomPkResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameUser1, @NonNull FrameLayout frameUser2,
      @NonNull FrameLayout frameUser3, @NonNull CircularImageView imgAva1,
      @NonNull CircularImageView imgAva2, @NonNull CircularImageView imgAva3,
      @NonNull CircularImageView ivAvatar, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvNickname1, @NonNull ControlTextView tvNickname2,
      @NonNull ControlTextView tvNickname3) {
    this.rootView = rootView;
    this.frameUser1 = frameUser1;
    this.frameUser2 = frameUser2;
    this.frameUser3 = frameUser3;
    this.imgAva1 = imgAva1;
    this.imgAva2 = imgAva2;
    this.imgAva3 = imgAva3;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomPkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout itself. It then attaches manually,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_pk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomPkResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Every failed lookup breaks out of this block to the exception path, so only a complete set
    // of views reaches the return.
    missingId: {
      // id is updated before each lookup so that the error path can name the view that failed.
      id = R.id.frameUser1;
      FrameLayout frameUser1 = ViewBindings.findChildViewById(rootView, id);
      if (frameUser1 == null) {
        break missingId;
      }

      id = R.id.frameUser2;
      FrameLayout frameUser2 = ViewBindings.findChildViewById(rootView, id);
      if (frameUser2 == null) {
        break missingId;
      }

      id = R.id.frameUser3;
      FrameLayout frameUser3 = ViewBindings.findChildViewById(rootView, id);
      if (frameUser3 == null) {
        break missingId;
      }

      id = R.id.imgAva1;
      CircularImageView imgAva1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAva1 == null) {
        break missingId;
      }

      id = R.id.imgAva2;
      CircularImageView imgAva2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAva2 == null) {
        break missingId;
      }

      id = R.id.imgAva3;
      CircularImageView imgAva3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAva3 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvNickname1;
      ControlTextView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tvNickname2;
      ControlTextView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.tvNickname3;
      ControlTextView tvNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname3 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast then throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogRoomPkResultBinding((ConstraintLayout) rootView, frameUser1, frameUser2,
          frameUser3, imgAva1, imgAva2, imgAva3, ivAvatar, tvNickname, tvNickname1, tvNickname2,
          tvNickname3);
    }
    // For example, if tvNickname2 is missing, the block breaks with id equal to R.id.tvNickname2,
    // and the message reports that resource name. tvNickname3 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
