/*
 * Binds the layout_live_tag_view_item layout: a LinearLayout root with a single ControlTextView.
 * Callers inflate or bind once and then use tvText directly; bind throws if that view is absent.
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

public final class LayoutLiveTagViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvText;

  /**
   * Private, so every instance comes from bind after its lookup has succeeded.
   */
  private LayoutLiveTagViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveTagViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveTagViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout parameters; attaching happens below and calls
    // addView on parent, so attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.layout_live_tag_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveTagViewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutLiveTagViewItemBinding((LinearLayout) rootView, tvText);
    }
    // Reached only after a break; the id is turned into its resource name so the exception names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
