/*
 * Binds the layout_num_fix_none_item tree, a ConstraintLayout root with one required
 * ControlTextView, tvText. inflate creates the tree and passes it to bind. bind returns a binding
 * when tvText is present and throws NullPointerException naming the id otherwise.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutNumFixNoneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControlTextView tvText;

  private LayoutNumFixNoneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumFixNoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumFixNoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent for layout params only. Adding to parent is done explicitly, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_num_fix_none_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumFixNoneItemBinding bind(@NonNull View rootView) {
    // Breaks to missingId with the id of the first required view that is not found.
    int id;
    missingId: {
      // This is the only required child, so any failure message names R.id.tvText.
      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new LayoutNumFixNoneItemBinding((ConstraintLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
