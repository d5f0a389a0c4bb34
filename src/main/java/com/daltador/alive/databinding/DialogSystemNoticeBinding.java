/*
 * Wraps the dialog_system_notice layout: a FrameLayout root holding an icon, title, content,
 * countdown and confirm text, plus a viewSure LinearLayout. The inflate overloads produce the tree
 * and call bind. bind resolves all six children in a fixed order and stops at the first absent
 * one. It throws a NullPointerException carrying that child's resource name, so a binding is never
 * built with a null field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogSystemNoticeBinding implements ViewBinding {
  /**
   * The root is a FrameLayout here, unlike the LinearLayout roots of the neighbouring dialogs, and
   * getRoot returns that narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewSure;

  private DialogSystemNoticeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvContent, @NonNull TextView tvCountDown, @NonNull TextView tvSure,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewSure) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvCountDown = tvCountDown;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.viewSure = viewSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which keeps the inflated root as the return
    // value while still using the parent for layout params.
    View root = inflater.inflate(R.layout.dialog_system_notice, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    // The lookup order is ivIcon, tvContent, tvCountDown, tvSure, tvTitle, viewSure. For example,
    // with tvCountDown and viewSure both missing, the break happens at tvCountDown and viewSure is
    // never searched.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSure;
      // findChildViewById returns whatever view type the assignment asks for. A view with this id
      // that is not a LinearLayout would throw ClassCastException here, not the missing-view
      // error.
      LinearLayout viewSure = ViewBindings.findChildViewById(rootView, id);
      if (viewSure == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast to succeed.
      return new DialogSystemNoticeBinding((FrameLayout) rootView, ivIcon, tvContent, tvCountDown,
          tvSure, tvTitle, viewSure);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/tvCountDown, so the message identifies the child exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
