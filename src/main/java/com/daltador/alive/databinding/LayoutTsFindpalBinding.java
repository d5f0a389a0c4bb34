/*
 * Binds the layout_ts_findpal layout, a LinearLayout root holding two required views, btnClose and
 * txt. inflate creates the tree and passes its root to bind. bind finds both children by id,
 * btnClose first, and throws naming whichever one is missing first.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutTsFindpalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView txt;

  /**
   * Both views are required and both fields are final, so a constructed instance has no null field
   * and callers need no null checks.
   */
  private LayoutTsFindpalBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTsFindpalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTsFindpalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, if asked, is done by addView below,
    // so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_ts_findpal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTsFindpalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails at this cast after both ids have
      // been found.
      return new LayoutTsFindpalBinding((LinearLayout) rootView, btnClose, txt);
    }
    // If the id has no name in these resources, getResourceName throws instead, and that exception
    // replaces the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
