/*
 * Wraps the dialog_live_multi_pk_invite layout, whose root must be a LinearLayout with a
 * descendant RecyclerView under id recyclerView. Both inflate overloads end in bind. bind fails
 * with a NullPointerException naming that id when the RecyclerView is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogLiveMultiPkInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only exposes this RecyclerView; configuring it with an adapter or layout manager
   * is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private DialogLiveMultiPkInviteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveMultiPkInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveMultiPkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root. Attaching, when requested, is done by
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_multi_pk_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveMultiPkInviteBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id a break can report is R.id.recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root is not a LinearLayout.
      return new DialogLiveMultiPkInviteBinding((LinearLayout) rootView, recyclerView);
    }
    // Turns the id into its full resource name, of the form package:id/recyclerView, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
