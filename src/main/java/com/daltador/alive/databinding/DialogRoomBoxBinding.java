/*
 * Binds the dialog_room_box layout, whose root is a FrameLayout, to six required child views: two
 * images and four text views, including viewSure. inflate creates the layout and passes the root
 * to bind. bind checks the ids in order and returns a binding only when all are present, and
 * otherwise throws a NullPointerException naming the first missing one.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogRoomBoxBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout. bind's cast throws ClassCastException if the layout root
   * has any other type.
   */
  private final FrameLayout rootView;

  public final ImageView ivClose;

  public final ImageView ivIcon;

  public final TextView tvDes;

  public final TextView tvNum;

  public final TextView tvTitle;

  public final TextView viewSure;

  private DialogRoomBoxBinding(FrameLayout rootView, ImageView ivClose, ImageView ivIcon,
      TextView tvDes, TextView tvNum, TextView tvTitle, TextView viewSure) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvDes = tvDes;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.viewSure = viewSure;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogRoomBoxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRoomBoxBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent only shapes layout params here. Whether the root is attached is decided
    // afterwards by attachToParent.
    View root = inflater.inflate(R.layout.dialog_room_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRoomBoxBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of lookups sets which id is reported when several are missing. ivClose is
      // checked first and viewSure last.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSure;
      TextView viewSure = ViewBindings.findChildViewById(rootView, id);
      if (viewSure == null) {
        break missingId;
      }

      return new DialogRoomBoxBinding((FrameLayout) rootView, ivClose, ivIcon, tvDes, tvNum, tvTitle,
          viewSure);
    }
    // For example, if only tvNum is absent, the first three lookups succeed, id is R.id.tvNum, and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
