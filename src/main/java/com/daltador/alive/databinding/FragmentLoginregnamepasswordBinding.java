/*
 * Binds the fragment_loginregnamepassword layout, rooted in a LinearLayout, to fifteen typed final
 * fields. Either inflate overload loads the layout and passes its root to bind, and bind may also
 * be called on a root inflated elsewhere. bind looks each child up by id in a fixed order and
 * builds the object only when all are found; otherwise it throws, naming the first missing id. The
 * built object only holds references, and getRoot returns the bound root.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentLoginregnamepasswordBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the exact view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnCheckPolicy;

  @NonNull
  public final Button btnCheckTerms;

  @NonNull
  public final TextView btnDecline;

  @NonNull
  public final ImageView btnNameCancel;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView btnPasswordCancel;

  @NonNull
  public final ImageView btnPasswordEye;

  @NonNull
  public final EditText etxtName;

  @NonNull
  public final EditText etxtPassword;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * Typed as androidx.legacy.widget.Space, so the view with this id must be of that class; any
   * other view type makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final Space sCentral;

  @NonNull
  public final TextView tVPrivacyPolicy;

  @NonNull
  public final TextView tVTermsOfUse;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked non-null.
   */
  private FragmentLoginregnamepasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnCheckPolicy, @NonNull Button btnCheckTerms,
      @NonNull TextView btnDecline, @NonNull ImageView btnNameCancel, @NonNull TextView btnNext,
      @NonNull ImageView btnPasswordCancel, @NonNull ImageView btnPasswordEye,
      @NonNull EditText etxtName, @NonNull EditText etxtPassword, @NonNull LinearLayout pnlHeader,
      @NonNull Space sCentral, @NonNull TextView tVPrivacyPolicy, @NonNull TextView tVTermsOfUse,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCheckPolicy = btnCheckPolicy;
    this.btnCheckTerms = btnCheckTerms;
    this.btnDecline = btnDecline;
    this.btnNameCancel = btnNameCancel;
    this.btnNext = btnNext;
    this.btnPasswordCancel = btnPasswordCancel;
    this.btnPasswordEye = btnPasswordEye;
    this.etxtName = etxtName;
    this.etxtPassword = etxtPassword;
    this.pnlHeader = pnlHeader;
    this.sCentral = sCentral;
    this.tVPrivacyPolicy = tVPrivacyPolicy;
    this.tVTermsOfUse = tVTermsOfUse;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginregnamepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container and stays unattached; the
    // caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginregnamepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is always done by the branch below,
    // never by the inflater.
    View root = inflater.inflate(R.layout.fragment_loginregnamepassword, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginregnamepasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so one call reports only one missing
      // id. Example: if btnBack is found but btnCheckPolicy is not, id still holds
      // R.id.btnCheckPolicy when the block is left, and the later ids are never looked up.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCheckPolicy;
      Button btnCheckPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckPolicy == null) {
        break missingId;
      }

      id = R.id.btnCheckTerms;
      Button btnCheckTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckTerms == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      TextView btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btnNameCancel;
      ImageView btnNameCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnNameCancel == null) {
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

      id = R.id.etxtName;
      EditText etxtName = ViewBindings.findChildViewById(rootView, id);
      if (etxtName == null) {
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

      id = R.id.sCentral;
      Space sCentral = ViewBindings.findChildViewById(rootView, id);
      if (sCentral == null) {
        break missingId;
      }

      id = R.id.tVPrivacyPolicy;
      TextView tVPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tVPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tVTermsOfUse;
      TextView tVTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tVTermsOfUse == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast comes last, so a root that is not
      // a LinearLayout fails here with ClassCastException instead of the missing-view message.
      return new FragmentLoginregnamepasswordBinding((LinearLayout) rootView, btnBack,
          btnCheckPolicy, btnCheckTerms, btnDecline, btnNameCancel, btnNext, btnPasswordCancel,
          btnPasswordEye, etxtName, etxtPassword, pnlHeader, sCentral, tVPrivacyPolicy,
          tVTermsOfUse, txtHeader);
    }
    // Turns the numeric id into its full resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
