/*
 * Holds typed references to the views of the dialog_gave_vip layout so callers can reach them
 * without repeated lookups. Both inflate overloads create the layout and pass its root to bind,
 * which can also wrap a view inflated elsewhere. bind finds a RecyclerView, three ControlTextView
 * fields and a LinearLayout by id, and builds the holder only when all five exist, so each public
 * field is set once and is non-null afterwards.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogGaveVipBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the view it receives to ConstraintLayout, so any
   * other root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvDays;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvPurchase;

  @NonNull
  public final LinearLayout viewTop;

  private DialogGaveVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvDays,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvPurchase,
      @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvDays = tvDays;
    this.tvNickname = tvNickname;
    this.tvPurchase = tvPurchase;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGaveVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root stays detached until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGaveVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent only supplies layout parameters,
    // and attaching happens below so bind always gets the layout root. With attachToParent true
    // the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_gave_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGaveVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in field order and the first null leaves the block with id still set to that
    // view; with tvDays absent, tvNickname onward is never checked and the message names tvDays.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDays;
      ControlTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      ControlTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new DialogGaveVipBinding((ConstraintLayout) rootView, recyclerView, tvDays, tvNickname,
          tvPurchase, viewTop);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
