/*
 * Turns the dialog_new_medal_info layout into a typed holder of seven child views and its
 * LinearLayout root, including two RecyclerViews and the nested viewTop LinearLayout. The inflate
 * overloads build the tree and hand its root to bind. bind is the only path to the private
 * constructor, so every field is set once and is never null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogNewMedalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final LinearLayout viewTop;

  private DialogNewMedalInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLeft,
      @NonNull FrameLayout flRight, @NonNull ImageView ivBack, @NonNull RecyclerView rvData,
      @NonNull RecyclerView rvIndicator, @NonNull ControlTextView tvName,
      @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.flLeft = flLeft;
    this.flRight = flRight;
    this.ivBack = ivBack;
    this.rvData = rvData;
    this.rvIndicator = rvIndicator;
    this.tvName = tvName;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewMedalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone and is not attached; the caller adds it to a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewMedalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root pointing at the layout's top
    // view in both cases. attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_new_medal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewMedalInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so on the first null the labelled break leaves id set
    // to that view. With flLeft and flRight present but ivBack absent, the message ends with
    // ivBack's resource name.
    missingId: {
      id = R.id.flLeft;
      FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.flRight;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rvIndicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // rootView must be the LinearLayout itself; this cast is reached only once all lookups
      // succeed.
      return new DialogNewMedalInfoBinding((LinearLayout) rootView, flLeft, flRight, ivBack, rvData,
          rvIndicator, tvName, viewTop);
    }
    // getResourceName gives the package:type/entry form, so the message names the exact id that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
