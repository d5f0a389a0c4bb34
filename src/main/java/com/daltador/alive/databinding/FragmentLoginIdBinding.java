/*
 * Binds the views of the fragment_login_id layout, which has two EditText inputs, to final fields.
 * Callers either inflate the layout through the inflate overloads or pass an existing root to
 * bind. Both paths end in bind, which looks up nine children by id in declaration order. It
 * returns a binding only when every lookup succeeds and the root is a LinearLayout; otherwise it
 * throws before any instance exists.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentLoginIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editId;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final AppBarLayout viewAppBar;

  @NonNull
  public final ImageView viewBack;

  /**
   * Private constructor; the only call is at the end of bind, so no field can be null.
   */
  private FragmentLoginIdBinding(@NonNull LinearLayout rootView, @NonNull EditText editId,
      @NonNull EditText editPassword, @NonNull ImageView ivPassword,
      @NonNull FrameLayout pnlHeader, @NonNull TextView tvAction, @NonNull TextView tvForgot,
      @NonNull ControlTextView tvTitle, @NonNull AppBarLayout viewAppBar,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.editId = editId;
    this.editPassword = editPassword;
    this.ivPassword = ivPassword;
    this.pnlHeader = pnlHeader;
    this.tvAction = tvAction;
    this.tvForgot = tvForgot;
    this.tvTitle = tvTitle;
    this.viewAppBar = viewAppBar;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, leaving the returned root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at inflation; the explicit addView below
    // does the attaching, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_id, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginIdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one missing id is ever
    // reported even if several are absent. With editId present and editPassword missing, id is
    // R.id.editPassword at the break and nothing after it is searched.
    missingId: {
      id = R.id.editId;
      EditText editId = ViewBindings.findChildViewById(rootView, id);
      if (editId == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvForgot;
      TextView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAppBar;
      AppBarLayout viewAppBar = ViewBindings.findChildViewById(rootView, id);
      if (viewAppBar == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // The cast is not guarded, so a layout whose root is not a LinearLayout fails here with a
      // ClassCastException.
      return new FragmentLoginIdBinding((LinearLayout) rootView, editId, editPassword, ivPassword,
          pnlHeader, tvAction, tvForgot, tvTitle, viewAppBar, viewBack);
    }
    // Only reached after a break; the resource name makes the message readable instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
