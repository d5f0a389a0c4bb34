/*
 * Binds the inflated layout_header tree, whose root is a LinearLayout, to its header text view and
 * a ViewStub for a badge. bind requires both children and throws a NullPointerException naming the
 * first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtHeader;

  /**
   * Held as the stub itself; this binding never inflates it and has no field for whatever view the
   * stub later produces.
   */
  @NonNull
  public final ViewStub viewStubBadge;

  private LayoutHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView txtHeader,
      @NonNull ViewStub viewStubBadge) {
    this.rootView = rootView;
    this.txtHeader = txtHeader;
    this.viewStubBadge = viewStubBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout
    // parameters for that parent without attaching it. Attachment, when asked for, happens on the
    // next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // txtHeader is checked before viewStubBadge, so if both are missing the message names
    // txtHeader.
    missingId: {
      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.viewStubBadge;
      ViewStub viewStubBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewStubBadge == null) {
        break missingId;
      }

      return new LayoutHeaderBinding((LinearLayout) rootView, txtHeader, viewStubBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
