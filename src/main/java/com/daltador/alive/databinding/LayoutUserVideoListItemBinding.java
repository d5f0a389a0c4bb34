/*
 * Inflates or wraps the layout_user_video_list_item layout and keeps typed references to two
 * images, a ControlTextView and a FrameLayout under a CardView root. The inflate overloads end in
 * bind. bind walks the four ids in order, throws at the first one it cannot find and otherwise
 * casts the root and builds the binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutUserVideoListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final FrameLayout viewUpload;

  /**
   * Reached only through bind, after every child lookup has returned non-null.
   */
  private LayoutUserVideoListItemBinding(@NonNull CardView rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivLabel, @NonNull ControlTextView tvText,
      @NonNull FrameLayout viewUpload) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLabel = ivLabel;
    this.tvText = tvText;
    this.viewUpload = viewUpload;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card's layout attributes are not applied until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens here so the card itself is bound. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_user_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserVideoListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run ivCover, ivLabel, tvText, viewUpload. If ivCover is found but ivLabel is not, id
    // is R.id.ivLabel at the break, and tvText and viewUpload are skipped.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewUpload;
      FrameLayout viewUpload = ViewBindings.findChildViewById(rootView, id);
      if (viewUpload == null) {
        break missingId;
      }

      // The CardView cast comes after all four lookups, so a missing child is reported before any
      // mismatch in the root's type.
      return new LayoutUserVideoListItemBinding((CardView) rootView, ivCover, ivLabel, tvText,
          viewUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
