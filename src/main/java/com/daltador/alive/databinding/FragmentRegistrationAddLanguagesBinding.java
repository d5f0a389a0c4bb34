/*
 * Gives typed access to the views of the registration step that adds native and learned languages.
 * The inflate overloads build R.layout.fragment_registration_add_languages and pass the result to
 * bind, which can also be called on an existing root. bind resolves eleven children by id in a
 * fixed order and treats the root itself as pnlRoot. It constructs an instance only if every
 * lookup succeeds and throws naming the first missing id otherwise, so no public field is ever
 * null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentRegistrationAddLanguagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddLearn;

  @NonNull
  public final Button btnAddNative;

  @NonNull
  public final ControlTextView btnBack;

  @NonNull
  public final ControlTextView btnUpdateAccount;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llILearn;

  @NonNull
  public final LinearLayout llISpeak;

  @NonNull
  public final LinearLayout llNewNative;

  @NonNull
  public final RelativeLayout pnlButtons;

  @NonNull
  public final RelativeLayout pnlRoot;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ControlTextView txt2;

  private FragmentRegistrationAddLanguagesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddLearn, @NonNull Button btnAddNative, @NonNull ControlTextView btnBack,
      @NonNull ControlTextView btnUpdateAccount, @NonNull ImageView imgCancel,
      @NonNull ImageView imgLogo, @NonNull LinearLayout llILearn, @NonNull LinearLayout llISpeak,
      @NonNull LinearLayout llNewNative, @NonNull RelativeLayout pnlButtons,
      @NonNull RelativeLayout pnlRoot, @NonNull ScrollView scrollView,
      @NonNull ControlTextView txt2) {
    this.rootView = rootView;
    this.btnAddLearn = btnAddLearn;
    this.btnAddNative = btnAddNative;
    this.btnBack = btnBack;
    this.btnUpdateAccount = btnUpdateAccount;
    this.imgCancel = imgCancel;
    this.imgLogo = imgLogo;
    this.llILearn = llILearn;
    this.llISpeak = llISpeak;
    this.llNewNative = llNewNative;
    this.pnlButtons = pnlButtons;
    this.pnlRoot = pnlRoot;
    this.scrollView = scrollView;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationAddLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no layout params from a container, so the caller is
    // responsible for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationAddLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching so the inflater returns the inflated root, not the parent,
    // while still deriving layout params from the parent. The manual addView that follows means
    // attachToParent true only works with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_registration_add_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationAddLanguagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id first, so a break leaves id holding the first absent view. For
    // example, if btnBack and txt2 are both missing, only btnBack is reported.
    missingId: {
      id = R.id.btnAddLearn;
      Button btnAddLearn = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLearn == null) {
        break missingId;
      }

      id = R.id.btnAddNative;
      Button btnAddNative = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNative == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ControlTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnUpdateAccount;
      ControlTextView btnUpdateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateAccount == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.llILearn;
      LinearLayout llILearn = ViewBindings.findChildViewById(rootView, id);
      if (llILearn == null) {
        break missingId;
      }

      id = R.id.llISpeak;
      LinearLayout llISpeak = ViewBindings.findChildViewById(rootView, id);
      if (llISpeak == null) {
        break missingId;
      }

      id = R.id.llNewNative;
      LinearLayout llNewNative = ViewBindings.findChildViewById(rootView, id);
      if (llNewNative == null) {
        break missingId;
      }

      id = R.id.pnlButtons;
      RelativeLayout pnlButtons = ViewBindings.findChildViewById(rootView, id);
      if (pnlButtons == null) {
        break missingId;
      }

      // Not searched for. The root view itself fills this field, so pnlRoot and getRoot() return
      // the same RelativeLayout, and no missing-id check applies to it.
      RelativeLayout pnlRoot = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt2;
      ControlTextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast requires the layout's
      // top-level view to be a RelativeLayout.
      return new FragmentRegistrationAddLanguagesBinding((RelativeLayout) rootView, btnAddLearn,
          btnAddNative, btnBack, btnUpdateAccount, imgCancel, imgLogo, llILearn, llISpeak,
          llNewNative, pnlButtons, pnlRoot, scrollView, txt2);
    }
    // Resolves the stored id to a name such as com.daltador.alive:id/scrollView so the exception
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
