/*
 * Binds the layout_base_avatar_frame_view layout, a FrameLayout root holding a CardView, a
 * CircularImageView and a plain ImageView that are found by id. The inflate overloads inflate the
 * layout and pass its root to bind. bind checks each child in turn and builds the binding only
 * once all three are found. The first missing child stops the lookup and is reported by its
 * resource name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutBaseAvatarFrameViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvAvatar;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  private LayoutBaseAvatarFrameViewBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvAvatar, @NonNull CircularImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame) {
    this.rootView = rootView;
    this.cvAvatar = cvAvatar;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseAvatarFrameViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseAvatarFrameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the FrameLayout root rather than the
    // parent, and bind receives the right view; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_base_avatar_frame_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseAvatarFrameViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Children are checked in the order cvAvatar, ivAvatar, ivAvatarFrame, so if ivAvatar and
      // ivAvatarFrame are both missing, only ivAvatar is named and the last lookup never runs.
      id = R.id.cvAvatar;
      CardView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout's top element
      // to be a FrameLayout.
      return new LayoutBaseAvatarFrameViewBinding((FrameLayout) rootView, cvAvatar, ivAvatar,
          ivAvatarFrame);
    }
    // Reached only through a break, with id still holding the first child that was not found;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
