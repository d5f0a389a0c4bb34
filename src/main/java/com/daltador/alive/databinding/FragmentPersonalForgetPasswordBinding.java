/*
 * Holds typed references to the views of the fragment_personal_forget_password layout. These are
 * the app bar, header, back icon, email and phone texts, and six LinearLayout sections for
 * retrieving or setting a password by email or phone. All six sections must exist in the layout,
 * because bind requires every id. Callers inflate or bind, and the binding is created only after
 * all eleven lookups succeed in their fixed order. Any caller that switches between the sections
 * works through these fields; the binding itself sets no visibility.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPersonalForgetPasswordBinding implements ViewBinding {
  /**
   * Root type must be RelativeLayout; bind casts the given view to it and getRoot returns it as
   * such.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivBack;

  /**
   * Unlike the data screen's pnlHeader, this one is a FrameLayout. Shared header code must not
   * assume a RelativeLayout, and the typed lookup throws ClassCastException if the layout's view
   * is of another class.
   */
  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  /**
   * The six section fields are all LinearLayouts found by id. The binding only hands them out;
   * their initial visibility comes from the layout.
   */
  @NonNull
  public final LinearLayout viewRetrieveByEmail;

  @NonNull
  public final LinearLayout viewRetrieveByPhone;

  @NonNull
  public final LinearLayout viewRetrievePassword;

  @NonNull
  public final LinearLayout viewSetByEmail;

  @NonNull
  public final LinearLayout viewSetByPhone;

  @NonNull
  public final LinearLayout viewSetPassword;

  /**
   * Arguments follow the field order and bind's call exactly. Swapping two same-typed sections,
   * such as viewSetByEmail and viewSetByPhone, would compile and silently bind the wrong views.
   */
  private FragmentPersonalForgetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView ivBack, @NonNull FrameLayout pnlHeader,
      @NonNull TextView tvEmail, @NonNull TextView tvPhone,
      @NonNull LinearLayout viewRetrieveByEmail, @NonNull LinearLayout viewRetrieveByPhone,
      @NonNull LinearLayout viewRetrievePassword, @NonNull LinearLayout viewSetByEmail,
      @NonNull LinearLayout viewSetByPhone, @NonNull LinearLayout viewSetPassword) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivBack = ivBack;
    this.pnlHeader = pnlHeader;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.viewRetrieveByEmail = viewRetrieveByEmail;
    this.viewRetrieveByPhone = viewRetrieveByPhone;
    this.viewRetrievePassword = viewRetrievePassword;
    this.viewSetByEmail = viewSetByEmail;
    this.viewSetByPhone = viewSetByPhone;
    this.viewSetPassword = viewSetPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached; the caller
    // must add getRoot to the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is deferred, so bind sees the layout's
    // root rather than the parent. When attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.fragment_personal_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalForgetPasswordBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      // findChildViewById searches the whole subtree under rootView, so these texts can sit inside
      // any of the nested sections.
      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.viewRetrieveByEmail;
      LinearLayout viewRetrieveByEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewRetrieveByEmail == null) {
        break missingId;
      }

      id = R.id.viewRetrieveByPhone;
      LinearLayout viewRetrieveByPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewRetrieveByPhone == null) {
        break missingId;
      }

      id = R.id.viewRetrievePassword;
      LinearLayout viewRetrievePassword = ViewBindings.findChildViewById(rootView, id);
      if (viewRetrievePassword == null) {
        break missingId;
      }

      id = R.id.viewSetByEmail;
      LinearLayout viewSetByEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewSetByEmail == null) {
        break missingId;
      }

      id = R.id.viewSetByPhone;
      LinearLayout viewSetByPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewSetByPhone == null) {
        break missingId;
      }

      id = R.id.viewSetPassword;
      LinearLayout viewSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewSetPassword == null) {
        break missingId;
      }

      // Reached only after all eleven views are found; the cast still throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentPersonalForgetPasswordBinding((RelativeLayout) rootView, appbar, ivBack,
          pnlHeader, tvEmail, tvPhone, viewRetrieveByEmail, viewRetrieveByPhone,
          viewRetrievePassword, viewSetByEmail, viewSetByPhone, viewSetPassword);
    }
    // Example: if viewSetByEmail is missing while every earlier view exists, id was last set to
    // R.id.viewSetByEmail. The thrown message then ends with that id's resource name, of the form
    // package:id/viewSetByEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
