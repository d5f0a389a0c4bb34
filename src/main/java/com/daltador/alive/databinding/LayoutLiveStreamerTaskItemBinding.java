/*
 * Binds an inflated LinearLayout holding a selection view, an image and two ControlTextViews to
 * final fields. Both inflate methods end in bind, which finds the four children by id and throws a
 * NullPointerException naming the first missing one, so no returned field is null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveStreamerTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id binds; code that needs a specific
   * widget must cast it.
   */
  @NonNull
  public final View cbSelect;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvDesc;

  @NonNull
  public final ControlTextView tvName;

  private LayoutLiveStreamerTaskItemBinding(@NonNull LinearLayout rootView, @NonNull View cbSelect,
      @NonNull ImageView ivImage, @NonNull ControlTextView tvDesc, @NonNull ControlTextView tvName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveStreamerTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveStreamerTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching, so the returned view is the
    // layout root; attaching, when asked, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_streamer_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root; any other root class makes the final cast throw
   * ClassCastException.
   */
  @NonNull
  public static LayoutLiveStreamerTaskItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This order decides which id is reported when several are missing: cbSelect first, tvName
      // last.
      id = R.id.cbSelect;
      View cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      ControlTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutLiveStreamerTaskItemBinding((LinearLayout) rootView, cbSelect, ivImage,
          tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
