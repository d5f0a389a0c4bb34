/*
 * Binds the medal tip dialog layout, a LinearLayout root, to the flClose FrameLayout, the ivClose
 * ImageView and the llWearInfo LinearLayout. inflate loads the layout and passes its root to bind,
 * which looks up flClose, ivClose and llWearInfo in that order and throws a NullPointerException
 * naming the first one not found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogMedalTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llWearInfo;

  /**
   * Private, so bind is the only path that creates a binding, and it does so only when all three
   * views exist.
   */
  private DialogMedalTipBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flClose,
      @NonNull ImageView ivClose, @NonNull LinearLayout llWearInfo) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.ivClose = ivClose;
    this.llWearInfo = llWearInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedalTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is kept unattached so the returned view is the root bind expects, and when
    // attaching is requested it happens through addView on the parent.
    View root = inflater.inflate(R.layout.dialog_medal_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalTipBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.flClose;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llWearInfo;
      LinearLayout llWearInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWearInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new DialogMedalTipBinding((LinearLayout) rootView, flClose, ivClose, llWearInfo);
    }
    // If flClose is found but ivClose is not, execution lands here with ivClose's id, and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
