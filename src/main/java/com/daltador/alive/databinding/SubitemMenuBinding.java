/*
 * Gives typed access to the views of the subitem_menu layout. Both inflate overloads route through
 * bind, which resolves six child views by id in a fixed order and hands them, with the root
 * ConstraintLayout, to the private constructor. Two of the fields use the project's
 * ControlTextView type. viewLine is held as a plain View. A binding exists only when every lookup
 * succeeds. Otherwise bind throws a NullPointerException that names the first missing id.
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

public final class SubitemMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoRight;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ControlTextView tvSummary;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final View viewLine;

  private SubitemMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivLogoRight, @NonNull ImageView ivRightArrow,
      @NonNull ControlTextView tvSummary, @NonNull ControlTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivLogoRight = ivLogoRight;
    this.ivRightArrow = ivRightArrow;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubitemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubitemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false gives the root layout params sized for that parent
    // without adding it; the explicit addView below does the attaching, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.subitem_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubitemMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivLogoRight;
      ImageView ivLogoRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoRight == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      ControlTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Typed as plain View, so any widget carrying the viewLine id satisfies this lookup; only a
      // missing id stops the binding.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all six children were found.
      return new SubitemMenuBinding((ConstraintLayout) rootView, ivLogo, ivLogoRight, ivRightArrow,
          tvSummary, tvTitle, viewLine);
    }
    // id still holds the lookup that failed: for example, if only tvSummary is absent, the three
    // image views resolve, tvTitle and viewLine are skipped, and the message names tvSummary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
