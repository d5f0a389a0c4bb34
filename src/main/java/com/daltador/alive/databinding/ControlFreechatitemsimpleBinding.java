/*
 * Binds the control_freechatitemsimple layout, a FrameLayout root with one required ImageView,
 * imgAva. Inflate builds the tree, and bind resolves imgAva before constructing the holder.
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

public final class ControlFreechatitemsimpleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAva;

  private ControlFreechatitemsimpleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgAva) {
    this.rootView = rootView;
    this.imgAva = imgAva;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlFreechatitemsimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlFreechatitemsimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation and only when attachToParent is true; a
    // null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.control_freechatitemsimple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlFreechatitemsimpleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break means imgAva was not found, so the message always names it.
    missingId: {
      id = R.id.imgAva;
      ImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ControlFreechatitemsimpleBinding((FrameLayout) rootView, imgAva);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
