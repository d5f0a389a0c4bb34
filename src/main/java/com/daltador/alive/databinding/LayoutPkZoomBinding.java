/*
 * Binds the layout_pk_zoom layout, a FrameLayout root with two CircularImageView children from the
 * shapeimageview library. inflate hands the inflated root to bind, which requires both children
 * and throws a NullPointerException naming the first absent id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutPkZoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularImageView ivAvatarCustomer;

  @NonNull
  public final CircularImageView ivAvatarMain;

  /**
   * Private, so an instance comes only from bind after both lookups have returned views.
   */
  private LayoutPkZoomBinding(@NonNull FrameLayout rootView,
      @NonNull CircularImageView ivAvatarCustomer, @NonNull CircularImageView ivAvatarMain) {
    this.rootView = rootView;
    this.ivAvatarCustomer = ivAvatarCustomer;
    this.ivAvatarMain = ivAvatarMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below so that root stays the inflated FrameLayout;
    // attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.layout_pk_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkZoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // ivAvatarCustomer is checked before ivAvatarMain, so if both are missing the message names
    // R.id.ivAvatarCustomer.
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

      // The FrameLayout cast runs after both lookups; a root of another class throws a
      // ClassCastException rather than the missing-view error.
      return new LayoutPkZoomBinding((FrameLayout) rootView, ivAvatarCustomer, ivAvatarMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
