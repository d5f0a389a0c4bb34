/*
 * Wraps one invite child row: a LinearLayout root with three ControlTextView labels for dateline,
 * earning and top-up. Callers obtain it through inflate, which builds the layout and then calls
 * bind, or through bind on an existing root. The binding only holds the views and sets no text.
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

public final class LayoutInviteChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvEarning;

  @NonNull
  public final ControlTextView tvTopUp;

  private LayoutInviteChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvEarning,
      @NonNull ControlTextView tvTopUp) {
    this.rootView = rootView;
    this.tvDateline = tvDateline;
    this.tvEarning = tvEarning;
    this.tvTopUp = tvTopUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInviteChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInviteChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields layout params for parent while returning the row's
    // own root, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_invite_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInviteChildItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the exception below reports the first id that was not
    // found.
    int id;
    missingId: {
      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvEarning;
      ControlTextView tvEarning = ViewBindings.findChildViewById(rootView, id);
      if (tvEarning == null) {
        break missingId;
      }

      id = R.id.tvTopUp;
      ControlTextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed. A root that is not a LinearLayout still
      // throws a ClassCastException here.
      return new LayoutInviteChildItemBinding((LinearLayout) rootView, tvDateline, tvEarning,
          tvTopUp);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
