/*
 * Binds the room member list item, a LinearLayout row showing an admin mark, avatar, nickname,
 * gender, level and an action icon. inflate creates the row and passes it to bind. bind resolves
 * the six children in declaration order and throws a NullPointerException naming the first one
 * that is absent, so the row binding is only built when all six are found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRoomMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdmin;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ImageView viewAction;

  @NonNull
  public final GenderView viewGender;

  @NonNull
  public final LiveLevelLayout viewLevel;

  private LayoutRoomMemberItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdmin,
      @NonNull CircleImageView ivAvatar, @NonNull ControlTextView tvNickname,
      @NonNull ImageView viewAction, @NonNull GenderView viewGender,
      @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.ivAdmin = ivAdmin;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.viewAction = viewAction;
    this.viewGender = viewGender;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the row gets no parent-derived layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_member_item, parent, false);
    // addView is called on parent without a null check, so attachToParent must only be true when a
    // parent is supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomMemberItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, and a null result breaks past the constructor with id
    // still naming that view; for example, a missing tvNickname after the avatar was found reports
    // tvNickname's resource name.
    missingId: {
      id = R.id.ivAdmin;
      ImageView ivAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      // The lookup's type comes from the receiving variable, so a view with this id but a
      // different class fails with ClassCastException.
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ImageView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewGender;
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout or this cast
      // throws.
      return new LayoutRoomMemberItemBinding((LinearLayout) rootView, ivAdmin, ivAvatar, tvNickname,
          viewAction, viewGender, viewLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
