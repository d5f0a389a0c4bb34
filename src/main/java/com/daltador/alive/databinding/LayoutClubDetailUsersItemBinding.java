/*
 * Binds a list item whose FrameLayout root contains an avatar image. The root is exposed twice:
 * through getRoot and as the public viewRoot field, both pointing at the same object. The inflate
 * overloads inflate the item layout and call bind, which resolves the avatar and then builds the
 * instance.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutClubDetailUsersItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Holds the same FrameLayout instance that getRoot returns, as assigned in bind.
   */
  @NonNull
  public final FrameLayout viewRoot;

  private LayoutClubDetailUsersItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull FrameLayout viewRoot) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubDetailUsersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubDetailUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a given parent only supplies layout params. Attaching is
    // handled right after and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_club_detail_users_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubDetailUsersItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // No lookup is done here: the root itself serves as viewRoot, so this cast and the one in
      // the constructor call throw ClassCastException together if the root is not a FrameLayout.
      FrameLayout viewRoot = (FrameLayout) rootView;

      return new LayoutClubDetailUsersItemBinding((FrameLayout) rootView, ivAvatar, viewRoot);
    }
    // Reached only when ivAvatar is missing, since viewRoot cannot be absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
