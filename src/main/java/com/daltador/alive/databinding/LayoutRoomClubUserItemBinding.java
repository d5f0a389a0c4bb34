/*
 * Wraps the layout_room_club_user_item layout, whose root is itself a CircleImageView, with no
 * children looked up. bind casts that root and stores it twice, as rootView and as ivAvatar.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRoomClubUserItemBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  private LayoutRoomClubUserItemBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomClubUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomClubUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_club_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomClubUserItemBinding bind(@NonNull View rootView) {
    // No lookup touches rootView here, so this explicit check is what turns a null argument into a
    // NullPointerException before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivAvatar and getRoot return the same object; a root of another view type throws
    // ClassCastException here.
    CircleImageView ivAvatar = (CircleImageView) rootView;

    return new LayoutRoomClubUserItemBinding((CircleImageView) rootView, ivAvatar);
  }
}
