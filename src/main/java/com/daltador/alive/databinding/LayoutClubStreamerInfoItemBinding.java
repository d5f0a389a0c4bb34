/*
 * Gives typed access to the views of layout_club_streamer_info_item, a LinearLayout root with two
 * ControlTextView children. inflate builds the tree, and bind checks both children by ID before
 * the private constructor stores them, so a returned instance never holds a null view.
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

public final class LayoutClubStreamerInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvBegin;

  @NonNull
  public final ControlTextView tvDateline;

  private LayoutClubStreamerInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvBegin, @NonNull ControlTextView tvDateline) {
    this.rootView = rootView;
    this.tvBegin = tvBegin;
    this.tvDateline = tvDateline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubStreamerInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubStreamerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_club_streamer_info_item, parent, false);
    // Adding here rather than letting the inflater attach keeps the bound view the inflated root
    // itself. A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubStreamerInfoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvBegin;
      ControlTextView tvBegin = ViewBindings.findChildViewById(rootView, id);
      if (tvBegin == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      // Both lookups passed; the root must be a LinearLayout or this cast throws.
      return new LayoutClubStreamerInfoItemBinding((LinearLayout) rootView, tvBegin, tvDateline);
    }
    // The failure path turns the ID left in id into its resource name, of the form
    // package:id/entry, and reports it in a NullPointerException rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
