/*
 * Binds the layout_moment_info_comment_all view tree, a LinearLayout root holding one
 * ControlTextView that bind must find by id before any binding is returned.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutMomentInfoCommentAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvCommentAll;

  private LayoutMomentInfoCommentAllBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvCommentAll) {
    this.rootView = rootView;
    this.tvCommentAll = tvCommentAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params come from no container.
   */
  @NonNull
  public static LayoutMomentInfoCommentAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does when attachToParent is true, which requires parent
   * to be non-null.
   */
  @NonNull
  public static LayoutMomentInfoCommentAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_moment_info_comment_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single lookup: if tvCommentAll is absent, NullPointerException reports its resource name
   * instead of returning a binding with a null field.
   */
  @NonNull
  public static LayoutMomentInfoCommentAllBinding bind(@NonNull View rootView) {
    int id = R.id.tvCommentAll;
    ControlTextView tvCommentAll = ViewBindings.findChildViewById(rootView, id);
    if (tvCommentAll == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Fails with ClassCastException if the root is not a LinearLayout.
    return new LayoutMomentInfoCommentAllBinding((LinearLayout) rootView, tvCommentAll);
  }
}
