/*
 * Binds an inflated LinearLayout holding four ControlTextViews, two titles and two values, to
 * final fields, reached through either inflate method or through bind. bind looks up the four
 * children in order and throws a NullPointerException naming the first one it cannot find, so a
 * returned binding has all four set.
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

public final class LayoutLiveSteamerTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvItemTitle1;

  @NonNull
  public final ControlTextView tvItemTitle2;

  @NonNull
  public final ControlTextView tvItemValue1;

  @NonNull
  public final ControlTextView tvItemValue2;

  private LayoutLiveSteamerTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvItemTitle1, @NonNull ControlTextView tvItemTitle2,
      @NonNull ControlTextView tvItemValue1, @NonNull ControlTextView tvItemValue2) {
    this.rootView = rootView;
    this.tvItemTitle1 = tvItemTitle1;
    this.tvItemTitle2 = tvItemTitle2;
    this.tvItemValue1 = tvItemValue1;
    this.tvItemValue2 = tvItemValue2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveSteamerTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveSteamerTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even with a parent, so inflate returns the layout root; the root is added to
    // parent only when attachToParent is true, and a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.layout_live_steamer_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a LinearLayout, or the cast before the constructor throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutLiveSteamerTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing id, skipping
    // the return.
    missingId: {
      id = R.id.tvItemTitle1;
      ControlTextView tvItemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle1 == null) {
        break missingId;
      }

      id = R.id.tvItemTitle2;
      ControlTextView tvItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle2 == null) {
        break missingId;
      }

      id = R.id.tvItemValue1;
      ControlTextView tvItemValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue1 == null) {
        break missingId;
      }

      id = R.id.tvItemValue2;
      ControlTextView tvItemValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue2 == null) {
        break missingId;
      }

      return new LayoutLiveSteamerTaskBinding((LinearLayout) rootView, tvItemTitle1, tvItemTitle2,
          tvItemValue1, tvItemValue2);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
