/*
 * Binds the layout_precious_gift_info layout, a FrameLayout root holding an avatar image and two
 * text views. inflate builds the view tree and passes its root to bind, which resolves the three
 * ids in order and throws on the first one that is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutPreciousGiftInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvPreciousGiftNickname;

  @NonNull
  public final TextView tvPreciousGiftText;

  private LayoutPreciousGiftInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvPreciousGiftNickname, @NonNull TextView tvPreciousGiftText) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvPreciousGiftNickname = tvPreciousGiftNickname;
    this.tvPreciousGiftText = tvPreciousGiftText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreciousGiftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreciousGiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching happens through addView when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_precious_gift_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreciousGiftInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This layout's ids use underscores, so the lookup uses R.id.iv_avatar while the field is
      // named ivAvatar; renaming the field does not change which view is found.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_precious_gift_nickname;
      TextView tvPreciousGiftNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvPreciousGiftNickname == null) {
        break missingId;
      }

      id = R.id.tv_precious_gift_text;
      TextView tvPreciousGiftText = ViewBindings.findChildViewById(rootView, id);
      if (tvPreciousGiftText == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top-level view is a FrameLayout, the type getRoot
      // returns.
      return new LayoutPreciousGiftInfoBinding((FrameLayout) rootView, ivAvatar,
          tvPreciousGiftNickname, tvPreciousGiftText);
    }
    // If only tv_precious_gift_text is missing, id still holds R.id.tv_precious_gift_text when the
    // block is left, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
