/*
 * Binds the fragment_attachemail layout, giving typed access to its LinearLayout root, a header
 * panel and title, two EditTexts, four ImageViews and a TextView named btnNext. Both inflate
 * overloads funnel into bind, which resolves nine children by ID and returns a binding only if all
 * of them are present. Otherwise bind throws a NullPointerException naming the first missing one.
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

public final class FragmentAttachemailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnEmailCancel;

  /**
   * btnNext is typed as TextView, so its lookup casts to TextView, not Button.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView btnPasswordCancel;

  @NonNull
  public final ImageView btnPasswordEye;

  /**
   * The EditTexts are exposed directly, so their text is read and set through these fields.
   */
  @NonNull
  public final EditText etxtEmail;

  @NonNull
  public final EditText etxtPassword;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final TextView txtHeader;

  private FragmentAttachemailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnEmailCancel, @NonNull TextView btnNext,
      @NonNull ImageView btnPasswordCancel, @NonNull ImageView btnPasswordEye,
      @NonNull EditText etxtEmail, @NonNull EditText etxtPassword,
      @NonNull LinearLayout pnlHeader, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEmailCancel = btnEmailCancel;
    this.btnNext = btnNext;
    this.btnPasswordCancel = btnPasswordCancel;
    this.btnPasswordEye = btnPasswordEye;
    this.etxtEmail = etxtEmail;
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
  public static FragmentAttachemailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, no layout params from a container,
    // and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachemailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation so bind searches the inflated root; asking to attach with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_attachemail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachemailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // Lookups run in declaration order; the first null breaks out with id still holding that
    // view's ID.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEmailCancel;
      ImageView btnEmailCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailCancel == null) {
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

      id = R.id.etxtEmail;
      // The cast to EditText happens at this assignment, so a view with this ID but of another
      // class throws ClassCastException rather than being reported as missing.
      EditText etxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (etxtEmail == null) {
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

      // All nine children and the root are handed to the constructor only after every lookup has
      // succeeded.
      return new FragmentAttachemailBinding((LinearLayout) rootView, btnBack, btnEmailCancel,
          btnNext, btnPasswordCancel, btnPasswordEye, etxtEmail, etxtPassword, pnlHeader,
          txtHeader);
    }
    // For example, if etxtPassword is absent, id is R.id.etxtPassword here and the message ends
    // with its resource name, id/etxtPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
