/*
 * Binds the dialog_guardian_effect layout, whose root must be a ConstraintLayout, to its two
 * required children: an ImageView and a ControlTextView. Both inflate overloads inflate without
 * attaching, optionally add the root to parent, then delegate to bind. bind either returns a fully
 * populated binding or throws NullPointerException naming the missing ID.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogGuardianEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvText;

  private DialogGuardianEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuardianEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuardianEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_guardian_effect, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must not be null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuardianEffectBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if bind is handed a root of any
      // other type.
      return new DialogGuardianEffectBinding((ConstraintLayout) rootView, ivImage, tvText);
    }
    // Both IDs are looked up in order, so when both views are absent the reported name is
    // ivImage's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
