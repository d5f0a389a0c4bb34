/*
 * Binds the fragment_loginsignpassword layout, rooted in a LinearLayout, to eight typed final
 * fields, one EditText among them. inflate loads the layout and passes it to bind. bind looks up
 * the eight ids in order and builds the object only if each is found; otherwise it throws for the
 * first one missing. getRoot returns the bound root.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentLoginsignpasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * btnForgotPassword and btnNext are typed TextView, so the layout may use any TextView subclass
   * for them but not another View type.
   */
  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView btnPasswordCancel;

  @NonNull
  public final ImageView btnPasswordEye;

  @NonNull
  public final EditText etxtPassword;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private; instances come only from bind.
   */
  private FragmentLoginsignpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnForgotPassword, @NonNull TextView btnNext,
      @NonNull ImageView btnPasswordCancel, @NonNull ImageView btnPasswordEye,
      @NonNull EditText etxtPassword, @NonNull LinearLayout pnlHeader,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnForgotPassword = btnForgotPassword;
    this.btnNext = btnNext;
    this.btnPasswordCancel = btnPasswordCancel;
    this.btnPasswordEye = btnPasswordEye;
    this.etxtPassword = etxtPassword;
    this.pnlHeader = pnlHeader;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginsignpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginsignpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loginsignpassword, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginsignpasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first null ends the search. Example: with only etxtPassword missing, the five earlier
      // lookups succeed, id is R.id.etxtPassword at the break, and pnlHeader and txtHeader are
      // never looked up.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnForgotPassword;
      TextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPasswordCancel;
      ImageView btnPasswordCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordCancel == null) {
        break missingId;
      }

      id = R.id.btnPasswordEye;
      ImageView btnPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordEye == null) {
        break missingId;
      }

      id = R.id.etxtPassword;
      EditText etxtPassword = ViewBindings.findChildViewById(rootView, id);
      if (etxtPassword == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Runs only when all eight views exist; the LinearLayout cast comes last, so a wrong root
      // type throws ClassCastException here.
      return new FragmentLoginsignpasswordBinding((LinearLayout) rootView, btnBack,
          btnForgotPassword, btnNext, btnPasswordCancel, btnPasswordEye, etxtPassword, pnlHeader,
          txtHeader);
    }
    // Maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
