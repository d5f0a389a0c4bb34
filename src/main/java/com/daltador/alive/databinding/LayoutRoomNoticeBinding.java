/*
 * Binds the room notice layout, a LinearLayout root holding an edit icon, a label and the notice
 * text, with the root also exposed as viewRoot. inflate creates the tree and hands it to bind.
 * bind finds the icon, label and text in that order and throws a NullPointerException naming the
 * first missing id; the root is cast only once all three exist.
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

public final class LayoutRoomNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ControlTextView tvLabel;

  @NonNull
  public final ControlTextView tvText;

  /**
   * Same object as rootView, offered under a second name.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private LayoutRoomNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ControlTextView tvLabel, @NonNull ControlTextView tvText,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.tvLabel = tvLabel;
    this.tvText = tvText;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_room_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id already
    // set to the view that was not found.
    missingId: {
      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      ControlTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast happens here rather than up front, so a missing child is reported before a wrong
      // root type would be.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new LayoutRoomNoticeBinding((LinearLayout) rootView, ivEdit, tvLabel, tvText, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
