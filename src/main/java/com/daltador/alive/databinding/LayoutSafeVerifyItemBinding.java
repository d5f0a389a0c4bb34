/*
 * Wraps the safety verification item layout: a ConstraintLayout root with a logo, a right arrow,
 * three text controls, a click target view and a line view. inflate builds the tree and delegates
 * to bind. bind resolves all seven children in declaration order and stops at the first absent
 * one. The resulting object only holds final references and does no view work itself.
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

public final class LayoutSafeVerifyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ControlTextView tvSummary;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ControlTextView tvVerify;

  /**
   * Typed as plain View, as is viewLine, so bind accepts any view class under this id.
   */
  @NonNull
  public final View viewClick;

  @NonNull
  public final View viewLine;

  private LayoutSafeVerifyItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivRightArrow, @NonNull ControlTextView tvSummary,
      @NonNull ControlTextView tvTitle, @NonNull ControlTextView tvVerify, @NonNull View viewClick,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivRightArrow = ivRightArrow;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.tvVerify = tvVerify;
    this.viewClick = viewClick;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSafeVerifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSafeVerifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with layout params taken from parent when it is non-null.
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_safe_verify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSafeVerifyItemBinding bind(@NonNull View rootView) {
    // A missing child view is reported by the id that was looked up last.
    int id;
    // The order of lookups decides which id is reported when several are absent. With both tvTitle
    // and viewLine missing, the search stops at tvTitle and viewLine is never checked.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.tvVerify;
      ControlTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.viewClick;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different top-level element type makes this throw
      // ClassCastException instead of the missing-view exception.
      return new LayoutSafeVerifyItemBinding((ConstraintLayout) rootView, ivLogo, ivRightArrow,
          tvSummary, tvTitle, tvVerify, viewClick, viewLine);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
