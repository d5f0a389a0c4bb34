/*
 * Binds the layout_anchor_task_item layout: a LinearLayout root with four ControlTextViews and one
 * plain TextView. Inflating or binding an existing root both run through bind, which looks up the
 * five children in a fixed order. The binding is built only if none is missing, and the first
 * absent id is reported.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutAnchorTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvGo;

  @NonNull
  public final ControlTextView tvReceived;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ControlTextView tvValue;

  /**
   * Declared as a plain TextView, unlike the other four fields, so any TextView subclass under
   * R.id.tvView satisfies the lookup.
   */
  @NonNull
  public final TextView tvView;

  private LayoutAnchorTaskItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvGo, @NonNull ControlTextView tvReceived,
      @NonNull ControlTextView tvTitle, @NonNull ControlTextView tvValue,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.tvGo = tvGo;
    this.tvReceived = tvReceived;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnchorTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnchorTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters; attaching happens in the branch below.
    View root = inflater.inflate(R.layout.layout_anchor_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnchorTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups is tvGo, tvReceived, tvTitle, tvValue and then tvView. For example, if
    // only tvTitle is missing, tvGo and tvReceived resolve, id becomes R.id.tvTitle, and the block
    // breaks before tvValue is searched.
    missingId: {
      id = R.id.tvGo;
      ControlTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvReceived;
      ControlTextView tvReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvView;
      // A view under this id that is not a TextView fails with ClassCastException at this
      // assignment.
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new LayoutAnchorTaskItemBinding((LinearLayout) rootView, tvGo, tvReceived, tvTitle,
          tvValue, tvView);
    }
    // Reached only after a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
