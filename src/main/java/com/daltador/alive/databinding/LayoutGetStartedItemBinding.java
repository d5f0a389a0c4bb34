/*
 * Wraps the layout_get_started_item layout in a typed holder. inflate builds the view tree and
 * passes its root to bind, which looks up the two ControlTextView children by id and keeps them
 * with the LinearLayout root. A holder exists only when both lookups succeed, so its fields need
 * no null checks.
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

public final class LayoutGetStartedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView txtHeader;

  @NonNull
  public final ControlTextView txtNote;

  private LayoutGetStartedItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView txtHeader, @NonNull ControlTextView txtNote) {
    this.rootView = rootView;
    this.txtHeader = txtHeader;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGetStartedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGetStartedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attach is false, so the inflater can size the root with the
    // parent's layout params. Attaching is done separately, which means attachToParent true needs
    // a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_get_started_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGetStartedItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block while id still holds that view's id, so the first
    // missing view is the one named. For example, if txtHeader is found but txtNote is not, the
    // message names txtNote.
    missingId: {
      id = R.id.txtHeader;
      ControlTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtNote;
      ControlTextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      return new LayoutGetStartedItemBinding((LinearLayout) rootView, txtHeader, txtNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
