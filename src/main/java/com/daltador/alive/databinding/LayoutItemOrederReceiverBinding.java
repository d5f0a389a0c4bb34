/*
 * Wraps one row layout: a LinearLayout root with a rounded avatar image, a check image and a
 * full-name label. inflate builds the layout from R.layout.layout_item_oreder_receiver and calls
 * bind. bind finds the three children in order and throws naming the first that is missing. The
 * binding itself holds no selection state.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.MyRoundedImageView;

public final class LayoutItemOrederReceiverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRoundedImageView imgAvatar;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView txtFullName;

  private LayoutItemOrederReceiverBinding(@NonNull LinearLayout rootView,
      @NonNull MyRoundedImageView imgAvatar, @NonNull ImageView imgCheck,
      @NonNull TextView txtFullName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgCheck = imgCheck;
    this.txtFullName = txtFullName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrederReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrederReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the row's own root, which bind needs. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_item_oreder_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrederReceiverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the failing child. A missing
      // imgCheck, for example, is reported before txtFullName is ever looked up.
      id = R.id.imgAvatar;
      MyRoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.txtFullName;
      TextView txtFullName = ViewBindings.findChildViewById(rootView, id);
      if (txtFullName == null) {
        break missingId;
      }

      return new LayoutItemOrederReceiverBinding((LinearLayout) rootView, imgAvatar, imgCheck,
          txtFullName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
