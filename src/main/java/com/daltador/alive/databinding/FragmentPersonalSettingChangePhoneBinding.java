/*
 * Binds the fragment_personal_setting_change_phone layout to four typed views: two PasswordItem
 * fields and two ControlTextView fields. inflate creates the tree and passes its root to bind.
 * bind finds each id under that root in turn and builds the binding only if all four are present,
 * otherwise it throws with the name of the first missing id. getRoot then returns the same
 * RelativeLayout that was searched.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.personal_center.view.PasswordItem;

public final class FragmentPersonalSettingChangePhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PasswordItem piEmail;

  @NonNull
  public final PasswordItem piEmailPassword;

  @NonNull
  public final ControlTextView tvConfirmPwd;

  @NonNull
  public final ControlTextView tvDeclare;

  /**
   * Private, so instances exist only through bind, and every field is guaranteed non-null by its
   * checks.
   */
  private FragmentPersonalSettingChangePhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull PasswordItem piEmail, @NonNull PasswordItem piEmailPassword,
      @NonNull ControlTextView tvConfirmPwd, @NonNull ControlTextView tvDeclare) {
    this.rootView = rootView;
    this.piEmail = piEmail;
    this.piEmailPassword = piEmailPassword;
    this.tvConfirmPwd = tvConfirmPwd;
    this.tvDeclare = tvDeclare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalSettingChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is left to the next step.
    // Passing true for attachToParent with a null parent is not supported.
    View root = inflater.inflate(R.layout.fragment_personal_setting_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalSettingChangePhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block exits early at the first failed lookup, with id still holding that lookup's id. If
    // piEmail and tvDeclare are both missing, only piEmail is named.
    missingId: {
      id = R.id.piEmail;
      // A view found under this id but of another type fails here with ClassCastException.
      PasswordItem piEmail = ViewBindings.findChildViewById(rootView, id);
      if (piEmail == null) {
        break missingId;
      }

      id = R.id.piEmailPassword;
      PasswordItem piEmailPassword = ViewBindings.findChildViewById(rootView, id);
      if (piEmailPassword == null) {
        break missingId;
      }

      id = R.id.tvConfirmPwd;
      ControlTextView tvConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwd == null) {
        break missingId;
      }

      id = R.id.tvDeclare;
      ControlTextView tvDeclare = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclare == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, and it is checked only after all four
      // views are found.
      return new FragmentPersonalSettingChangePhoneBinding((RelativeLayout) rootView, piEmail,
          piEmailPassword, tvConfirmPwd, tvDeclare);
    }
    // Resolves the stored id to its resource name, ending in something like id/piEmailPassword,
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
