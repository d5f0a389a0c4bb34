/*
 * Keeps typed references to the circular avatar and number text of the layout_visitor_lock layout,
 * whose root is a FrameLayout. inflate builds the tree and calls bind. bind requires both children
 * and throws, naming the first one missing.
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
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutVisitorLockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ControlTextView tvNum;

  private LayoutVisitorLockBinding(@NonNull FrameLayout rootView,
      @NonNull CircularImageView ivAvatar, @NonNull ControlTextView tvNum) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVisitorLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisitorLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than the inflater, so it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_visitor_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisitorLockBinding bind(@NonNull View rootView) {
    // Carries the id under lookup into the failure message.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNum;
      ControlTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast throws if the root passed to bind is not a FrameLayout.
      return new LayoutVisitorLockBinding((FrameLayout) rootView, ivAvatar, tvNum);
    }
    // If ivAvatar is found but tvNum is not, id is R.id.tvNum and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
