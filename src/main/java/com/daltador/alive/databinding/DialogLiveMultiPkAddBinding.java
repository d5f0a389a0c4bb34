/*
 * Gives typed access to a RecyclerView and two ControlTextViews in the dialog_live_multi_pk_add
 * layout. The inflate overloads inflate that layout without attaching it and delegate to bind.
 * bind finds the three views in field order and throws a NullPointerException naming the first one
 * that is absent.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogLiveMultiPkAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only holds this reference; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvAgree;

  @NonNull
  public final ControlTextView tvRefuse;

  /**
   * Private, so the only way to obtain an instance is bind, which guarantees all three views were
   * found.
   */
  private DialogLiveMultiPkAddBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvAgree,
      @NonNull ControlTextView tvRefuse) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvAgree = tvAgree;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveMultiPkAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveMultiPkAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent contributes only the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_live_multi_pk_add, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveMultiPkAddBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the error path, with id holding the failed
    // lookup.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      ControlTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      ControlTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogLiveMultiPkAddBinding((LinearLayout) rootView, recyclerView, tvAgree,
          tvRefuse);
    }
    // For example, if only tvRefuse is absent, recyclerView and tvAgree are found, id is
    // R.id.tvRefuse, and the message names id/tvRefuse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
