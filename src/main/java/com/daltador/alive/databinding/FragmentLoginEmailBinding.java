/*
 * Binds fragment_login_email: a LinearLayout root holding an EditText, a FrameLayout, a TextView,
 * a ControlTextView, an AppBarLayout and an ImageView. The inflate overloads route through bind.
 * bind requires all six lookups to succeed before it calls the private constructor, so every path
 * to an instance applies the same check.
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

public final class FragmentLoginEmailBinding implements ViewBinding {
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
   * Only stores the six views that bind has already found non-null.
   */
  private FragmentLoginEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText edEmail,
      @NonNull FrameLayout pnlHeader, @NonNull TextView tvAction, @NonNull ControlTextView tvTitle,
      @NonNull AppBarLayout viewAppBar, @NonNull ImageView viewBack) {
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
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only. Attaching happens through addView below, so
    // the returned binding wraps the layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of fragment_login_email, or the cast before the
   * constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentLoginEmailBinding bind(@NonNull View rootView) {
    // The id of the first required view that is missing is reported in the exception.
    int id;
    // Lookups run from edEmail to viewBack. If only viewBack is absent, five lookups succeed first
    // and the exception names viewBack.
    missingId: {
      id = R.id.edEmail;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      // R.id values form one namespace across the app, so this is the same constant used by other
      // layouts with a pnlHeader; it is searched only inside rootView.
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
      // tvTitle is a ControlTextView, while tvAction above is a plain TextView. A view with this
      // id of another TextView type throws ClassCastException at this assignment rather than being
      // reported as missing.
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

      return new FragmentLoginEmailBinding((LinearLayout) rootView, edEmail, pnlHeader, tvAction,
          tvTitle, viewAppBar, viewBack);
    }
    // Turns the failing id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
