/*
 * Binds layout_video_chat_item: a LinearLayout root with two text views, a separator view and an
 * inner ConstraintLayout, each required. Both inflate overloads end in bind, which looks the
 * children up by id in declaration order and throws, naming the first absent id, if any is
 * missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutVideoChatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvTranslateText;

  @NonNull
  public final ControlTextView txtText;

  @NonNull
  public final View viewLine;

  /**
   * This is a ConstraintLayout found by id under the root, not the root itself; getRoot returns
   * the enclosing LinearLayout.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private LayoutVideoChatItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvTranslateText, @NonNull ControlTextView txtText,
      @NonNull View viewLine, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.tvTranslateText = tvTranslateText;
    this.txtText = txtText;
    this.viewLine = viewLine;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_chat_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoChatItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.tvTranslateText;
      ControlTextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      id = R.id.txtText;
      ControlTextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Typed as a plain View, so any view class with this id passes; only its absence fails.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewRoot;
      ConstraintLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutVideoChatItemBinding((LinearLayout) rootView, tvTranslateText, txtText,
          viewLine, viewRoot);
    }
    // Example: if only viewRoot is missing, the three earlier lookups succeed, id is
    // R.id.viewRoot, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
