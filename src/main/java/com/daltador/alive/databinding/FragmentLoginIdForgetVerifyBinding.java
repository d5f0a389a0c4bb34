/*
 * Binds the fragment_login_id_forget_verify layout, including an EditText, to typed final fields.
 * Both inflate forms produce the view tree and route it through bind. bind searches for six child
 * ids in a fixed order. It builds the binding only if each one is found and otherwise throws a
 * NullPointerException with the first missing id's name.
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

public final class FragmentLoginIdForgetVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final AppBarLayout viewAppBar;

  @NonNull
  public final ImageView viewBack;

  /**
   * Private, leaving bind as the sole factory, so the fields are set once and never null.
   */
  private FragmentLoginIdForgetVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edEmail, @NonNull FrameLayout pnlHeader, @NonNull TextView tvAction,
      @NonNull ControlTextView tvTitle, @NonNull AppBarLayout viewAppBar,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.edEmail = edEmail;
    this.pnlHeader = pnlHeader;
    this.tvAction = tvAction;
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
  public static FragmentLoginIdForgetVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginIdForgetVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here affects only the layout params; the addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_id_forget_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginIdForgetVerifyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break from any step jumps past the return with id still set to that step's view. For
    // example, a missing tvAction with edEmail and pnlHeader present reports R.id.tvAction.
    missingId: {
      id = R.id.edEmail;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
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

      // The unchecked cast requires a LinearLayout root; any other type throws ClassCastException
      // here.
      return new FragmentLoginIdForgetVerifyBinding((LinearLayout) rootView, edEmail, pnlHeader,
          tvAction, tvTitle, viewAppBar, viewBack);
    }
    // Runs only after a failed lookup; getResourceName throws Resources.NotFoundException if the
    // id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
