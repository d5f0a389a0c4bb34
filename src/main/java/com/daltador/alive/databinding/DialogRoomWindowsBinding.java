/*
 * Wraps dialog_room_windows, exposing its root FrameLayout, a circular image view ivImage and an
 * ImageView viewClose. The inflate overloads build the tree and hand it to bind. bind finds both
 * children or throws naming the first one missing. No listeners are set here, so any behaviour for
 * viewClose comes from the code holding the binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRoomWindowsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivImage;

  /**
   * Typed as ImageView, so a view with R.id.viewClose of an unrelated class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView viewClose;

  private DialogRoomWindowsBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView ivImage,
      @NonNull ImageView viewClose) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params while
    // bind still receives the root itself.
    View root = inflater.inflate(R.layout.dialog_room_windows, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomWindowsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // ivImage is checked first, so when both views are missing the error names ivImage.
    missingId: {
      id = R.id.ivImage;
      CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.viewClose;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogRoomWindowsBinding((FrameLayout) rootView, ivImage, viewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
