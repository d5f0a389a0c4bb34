/*
 * Binds the layout_popupwindow_droptext layout, whose LinearLayout root holds a FrameLayout child;
 * inflate builds the tree and bind looks up that one child before building the instance.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutPopupwindowDroptextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final LinearLayout linearlayout;

  private LayoutPopupwindowDroptextBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull LinearLayout linearlayout) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.linearlayout = linearlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupwindowDroptextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupwindowDroptextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_popupwindow_droptext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupwindowDroptextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only framelayout is searched for, so a failure can name no other id.
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      // No lookup: linearlayout is the root view itself cast, so this field and getRoot return the
      // same object.
      LinearLayout linearlayout = (LinearLayout) rootView;

      return new LayoutPopupwindowDroptextBinding((LinearLayout) rootView, framelayout,
          linearlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
