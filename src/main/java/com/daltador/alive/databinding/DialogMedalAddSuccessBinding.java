/*
 * Binds the medal-added success dialog layout, a LinearLayout root, to three ImageViews and one
 * ControlTextView. Callers either go through inflate, which loads the layout and calls bind, or
 * call bind with a root they already have. bind finds the views by id in a fixed order and raises
 * a NullPointerException with the first missing id's name, so every public field of a returned
 * binding is set.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogMedalAddSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCertification;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ControlTextView tvAction;

  /**
   * Private, so the non-null guarantee on every field rests on bind's checks.
   */
  private DialogMedalAddSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCertification, @NonNull ImageView ivEnd, @NonNull ImageView ivStart,
      @NonNull ControlTextView tvAction) {
    this.rootView = rootView;
    this.ivCertification = ivCertification;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedalAddSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached, so the caller
    // must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalAddSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_medal_add_success, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalAddSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.ivCertification;
      ImageView ivCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      // tvAction is looked up last, so a layout missing both it and ivEnd reports ivEnd.
      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      return new DialogMedalAddSuccessBinding((LinearLayout) rootView, ivCertification, ivEnd,
          ivStart, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
