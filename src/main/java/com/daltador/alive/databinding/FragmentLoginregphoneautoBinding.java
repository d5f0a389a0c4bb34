/*
 * Binds the fragment_loginregphoneauto layout, rooted in a RelativeLayout, to eight typed final
 * fields. inflate loads the layout and delegates to bind, which finds each child by id and
 * constructs the object only when all eight exist; otherwise it throws with the first missing id.
 * getRoot then returns that same RelativeLayout.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentLoginregphoneautoBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the other bindings here, so getRoot
   * callers get RelativeLayout methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSmsInstead;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final LinearLayout pnlTimer;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtHeaderTimer;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtTimer;

  private FragmentLoginregphoneautoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnSmsInstead, @NonNull LinearLayout pnlHeader,
      @NonNull LinearLayout pnlTimer, @NonNull TextView txtHeader, @NonNull TextView txtHeaderTimer,
      @NonNull TextView txtInfo, @NonNull TextView txtTimer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSmsInstead = btnSmsInstead;
    this.pnlHeader = pnlHeader;
    this.pnlTimer = pnlTimer;
    this.txtHeader = txtHeader;
    this.txtHeaderTimer = txtHeaderTimer;
    this.txtInfo = txtInfo;
    this.txtTimer = txtTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginregphoneautoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container LayoutParams and must be attached by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginregphoneautoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for it, while the attach
    // happens only in the branch below.
    View root = inflater.inflate(R.layout.fragment_loginregphoneauto, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginregphoneautoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup assigns id first, so on a null the break carries exactly the id that failed.
      // For example, a missing pnlTimer leaves id at R.id.pnlTimer and skips txtHeader through
      // txtTimer.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSmsInstead;
      TextView btnSmsInstead = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsInstead == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlTimer;
      LinearLayout pnlTimer = ViewBindings.findChildViewById(rootView, id);
      if (pnlTimer == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtHeaderTimer;
      TextView txtHeaderTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTimer == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root of another class throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentLoginregphoneautoBinding((RelativeLayout) rootView, btnBack, btnSmsInstead,
          pnlHeader, pnlTimer, txtHeader, txtHeaderTimer, txtInfo, txtTimer);
    }
    // getResourceName gives the readable name of the failing id, so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
