/*
 * Binds the control_chatinputimage layout to five typed child views plus its RelativeLayout root.
 * inflate produces the view tree and passes its root to bind. bind checks each id in a fixed order
 * and either builds the instance through the private constructor or throws, naming the first
 * absent id, so no field of a returned binding is null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlChatinputimageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain View, so any view class with the borderTop id satisfies the lookup.
   */
  @NonNull
  public final View borderTop;

  @NonNull
  public final LinearLayout btnGallery;

  @NonNull
  public final ImageView imgGallery;

  @NonNull
  public final LinearLayout pnlInput;

  /**
   * Must be a ControlTextView; a view of another class under this id makes bind throw a
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ControlTextView txt;

  private ControlChatinputimageBinding(@NonNull RelativeLayout rootView, @NonNull View borderTop,
      @NonNull LinearLayout btnGallery, @NonNull ImageView imgGallery,
      @NonNull LinearLayout pnlInput, @NonNull ControlTextView txt) {
    this.rootView = rootView;
    this.borderTop = borderTop;
    this.btnGallery = btnGallery;
    this.imgGallery = imgGallery;
    this.pnlInput = pnlInput;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatinputimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatinputimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root. parent
    // only shapes the layout params unless attachToParent is true, and in that case it must not be
    // null.
    View root = inflater.inflate(R.layout.control_chatinputimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatinputimageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: with borderTop, btnGallery and imgGallery present but pnlInput absent, the break
    // leaves id as R.id.pnlInput and txt is never looked up.
    missingId: {
      id = R.id.borderTop;
      View borderTop = ViewBindings.findChildViewById(rootView, id);
      if (borderTop == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      LinearLayout btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.imgGallery;
      ImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.pnlInput;
      LinearLayout pnlInput = ViewBindings.findChildViewById(rootView, id);
      if (pnlInput == null) {
        break missingId;
      }

      id = R.id.txt;
      ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Requires the root of the layout to be a RelativeLayout; the cast throws otherwise.
      return new ControlChatinputimageBinding((RelativeLayout) rootView, borderTop, btnGallery,
          imgGallery, pnlInput, txt);
    }
    // Turns the id left by the break into its full package:id/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
