/*
 * Binds layout_live_gift_to, a FrameLayout tree with an avatar image, its frame image, a country
 * image and a nickname text. inflate builds the tree and passes it to bind, which requires four
 * children by id and reports the first absent one through a NullPointerException carrying its
 * resource name. The root is exposed twice, through getRoot() and through the viewRoot field.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutLiveGiftToBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvNickname;

  /**
   * Same object as the root view; bind fills it by casting, not by an id lookup.
   */
  @NonNull
  public final FrameLayout viewRoot;

  private LayoutLiveGiftToBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivCountry,
      @NonNull ControlTextView tvNickname, @NonNull FrameLayout viewRoot) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCountry = ivCountry;
    this.tvNickname = tvNickname;
    this.viewRoot = viewRoot;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveGiftToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveGiftToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root, which bind
    // expects; parent is still used for layout params.
    View root = inflater.inflate(R.layout.layout_live_gift_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveGiftToBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Placed after the four lookups, so a root that is not a FrameLayout fails only once all
      // children have been found.
      FrameLayout viewRoot = (FrameLayout) rootView;

      return new LayoutLiveGiftToBinding((FrameLayout) rootView, ivAvatar, ivAvatarFrame, ivCountry,
          tvNickname, viewRoot);
    }
    // id holds whichever of the four ids failed, e.g. R.id.ivCountry if only the country image is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
