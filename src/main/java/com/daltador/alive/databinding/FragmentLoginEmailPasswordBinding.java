/*
 * Binds the views of the fragment_login_email_password layout to typed fields, so callers read
 * fields instead of looking views up by id. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds each required child by id in a fixed order and only then calls the
 * private constructor. A binding is never created with a view missing: bind throws instead, naming
 * the first id it could not find. The layout root must be a LinearLayout, because bind casts it
 * without checking.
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

public final class FragmentLoginEmailPasswordBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final AppBarLayout viewAppBar;

  @NonNull
  public final ImageView viewBack;

  /**
   * Private, so bind is the only way to get an instance, and every field has already passed its
   * null check.
   */
  private FragmentLoginEmailPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editPassword, @NonNull ImageView ivPassword,
      @NonNull FrameLayout pnlHeader, @NonNull TextView tvAction, @NonNull TextView tvEmail,
      @NonNull TextView tvForgot, @NonNull ControlTextView tvTitle,
      @NonNull AppBarLayout viewAppBar, @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.editPassword = editPassword;
    this.ivPassword = ivPassword;
    this.pnlHeader = pnlHeader;
    this.tvAction = tvAction;
    this.tvEmail = tvEmail;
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
  public static FragmentLoginEmailPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEmailPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // put off with false and done below when asked, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_login_email_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEmailPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step assigns id before its lookup, so after a break id still holds the view that
    // failed. For example, if editPassword and ivPassword are found but pnlHeader is not, id is
    // R.id.pnlHeader when control leaves the block.
    missingId: {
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

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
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

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException, not the missing-view error.
      return new FragmentLoginEmailPasswordBinding((LinearLayout) rootView, editPassword,
          ivPassword, pnlHeader, tvAction, tvEmail, tvForgot, tvTitle, viewAppBar, viewBack);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
