/*
 * Binds the dialog_moment_gift_success layout to typed fields. inflate creates the view tree, and
 * bind pulls out an avatar shown by the CircularImageView class and an ImageView close button from
 * beneath a FrameLayout root. If either id is absent, bind throws a NullPointerException naming
 * the first one missing.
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
import com.github.siyamed.shapeimageview.CircularImageView;

public final class DialogMomentGiftSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private, so only bind creates instances, after both children have been found.
   */
  private DialogMomentGiftSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull CircularImageView ivAvatar, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMomentGiftSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMomentGiftSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent must be non-null when attachToParent is
    // true, because it is then added to directly.
    View root = inflater.inflate(R.layout.dialog_moment_gift_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMomentGiftSuccessBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // ivAvatar is checked before ivClose, so when both are absent the message names ivAvatar.
    missingId: {
      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Casting assumes a FrameLayout root; another root type fails here with a
      // ClassCastException.
      return new DialogMomentGiftSuccessBinding((FrameLayout) rootView, ivAvatar, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
