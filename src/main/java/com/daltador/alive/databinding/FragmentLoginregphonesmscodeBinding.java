/*
 * Binds the fragment_loginregphonesmscode layout, rooted in a LinearLayout, to eleven typed final
 * fields, one of them the app's own PinEntryView. inflate loads the layout and hands it to bind.
 * bind checks the eleven ids in a fixed order and either builds the object or throws for the first
 * id it cannot find. Callers then read the public fields, and getRoot returns the bound root.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.pin_entry.PinEntryView;

public final class FragmentLoginregphonesmscodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnNeedHelp;

  @NonNull
  public final TextView btnSendAgain;

  /**
   * Typed as PinEntryView, so the view with this id must be that class or a subclass; a plain
   * EditText here would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final PinEntryView etxtSmsCode;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final LinearLayout pnlSmsCode;

  @NonNull
  public final LinearLayout pnlTimer;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtHeaderTimer;

  @NonNull
  public final TextView txtPrefixSmsCode;

  @NonNull
  public final TextView txtTimer;

  /**
   * Private; only bind calls it, after confirming every view exists.
   */
  private FragmentLoginregphonesmscodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnNeedHelp, @NonNull TextView btnSendAgain,
      @NonNull PinEntryView etxtSmsCode, @NonNull LinearLayout pnlHeader,
      @NonNull LinearLayout pnlSmsCode, @NonNull LinearLayout pnlTimer,
      @NonNull TextView txtHeader, @NonNull TextView txtHeaderTimer,
      @NonNull TextView txtPrefixSmsCode, @NonNull TextView txtTimer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNeedHelp = btnNeedHelp;
    this.btnSendAgain = btnSendAgain;
    this.etxtSmsCode = etxtSmsCode;
    this.pnlHeader = pnlHeader;
    this.pnlSmsCode = pnlSmsCode;
    this.pnlTimer = pnlTimer;
    this.txtHeader = txtHeader;
    this.txtHeaderTimer = txtHeaderTimer;
    this.txtPrefixSmsCode = txtPrefixSmsCode;
    this.txtTimer = txtTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginregphonesmscodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is unattached and lacks container LayoutParams until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginregphonesmscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_loginregphonesmscode, parent, false);
    // addView is called on parent directly, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginregphonesmscodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Only the first missing id is reported. Example: if btnBack, btnNeedHelp and btnSendAgain
      // exist but etxtSmsCode does not, id is R.id.etxtSmsCode at the break, and the remaining
      // seven lookups never run.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNeedHelp;
      TextView btnNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnNeedHelp == null) {
        break missingId;
      }

      id = R.id.btnSendAgain;
      TextView btnSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSendAgain == null) {
        break missingId;
      }

      id = R.id.etxtSmsCode;
      PinEntryView etxtSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etxtSmsCode == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlSmsCode;
      LinearLayout pnlSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (pnlSmsCode == null) {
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

      id = R.id.txtPrefixSmsCode;
      TextView txtPrefixSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPrefixSmsCode == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // Runs only when all eleven views were found; the LinearLayout cast comes last, so a root of
      // another type throws ClassCastException here.
      return new FragmentLoginregphonesmscodeBinding((LinearLayout) rootView, btnBack, btnNeedHelp,
          btnSendAgain, etxtSmsCode, pnlHeader, pnlSmsCode, pnlTimer, txtHeader, txtHeaderTimer,
          txtPrefixSmsCode, txtTimer);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
