/*
 * Binds the fragment_loginsignnewpassword layout, rooted in a LinearLayout, to ten typed final
 * fields, among them two EditText fields and five ImageView fields. inflate loads the layout and
 * delegates to bind. bind checks the ten ids in a fixed order and builds the object only if all
 * are present; otherwise it throws for the first missing one. getRoot returns the bound root.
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

public final class FragmentLoginsignnewpasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnNext;

  /**
   * btnPasswordCancel and btnPasswordCancel1 are distinct ids looked up separately, so the layout
   * must declare both; the same holds for btnPasswordEye and btnPasswordEye1.
   */
  @NonNull
  public final ImageView btnPasswordCancel;

  @NonNull
  public final ImageView btnPasswordCancel1;

  @NonNull
  public final ImageView btnPasswordEye;

  @NonNull
  public final ImageView btnPasswordEye1;

  /**
   * etxtPassword1 and etxtPassword2 are separate EditText instances; the binding neither links nor
   * compares their contents.
   */
  @NonNull
  public final EditText etxtPassword1;

  @NonNull
  public final EditText etxtPassword2;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentLoginsignnewpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnNext, @NonNull ImageView btnPasswordCancel,
      @NonNull ImageView btnPasswordCancel1, @NonNull ImageView btnPasswordEye,
      @NonNull ImageView btnPasswordEye1, @NonNull EditText etxtPassword1,
      @NonNull EditText etxtPassword2, @NonNull LinearLayout pnlHeader,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPasswordCancel = btnPasswordCancel;
    this.btnPasswordCancel1 = btnPasswordCancel1;
    this.btnPasswordEye = btnPasswordEye;
    this.btnPasswordEye1 = btnPasswordEye1;
    this.etxtPassword1 = etxtPassword1;
    this.etxtPassword2 = etxtPassword2;
    this.pnlHeader = pnlHeader;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginsignnewpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginsignnewpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies LayoutParams; the attach is done below, not by the inflater.
    View root = inflater.inflate(R.layout.fragment_loginsignnewpassword, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginsignnewpasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      // Example: if btnPasswordCancel is found but btnPasswordCancel1 is not, the break leaves id
      // at R.id.btnPasswordCancel1, and the six later lookups are skipped.
      id = R.id.btnPasswordCancel1;
      ImageView btnPasswordCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordCancel1 == null) {
        break missingId;
      }

      id = R.id.btnPasswordEye;
      ImageView btnPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordEye == null) {
        break missingId;
      }

      id = R.id.btnPasswordEye1;
      ImageView btnPasswordEye1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordEye1 == null) {
        break missingId;
      }

      id = R.id.etxtPassword1;
      EditText etxtPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etxtPassword1 == null) {
        break missingId;
      }

      id = R.id.etxtPassword2;
      EditText etxtPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etxtPassword2 == null) {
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

      // Reached only after all ten lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentLoginsignnewpasswordBinding((LinearLayout) rootView, btnBack, btnNext,
          btnPasswordCancel, btnPasswordCancel1, btnPasswordEye, btnPasswordEye1, etxtPassword1,
          etxtPassword2, pnlHeader, txtHeader);
    }
    // The resource name of the failing id becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
