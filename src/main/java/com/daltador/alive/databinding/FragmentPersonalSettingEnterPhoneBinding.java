/*
 * Binds the fragment_personal_setting_enter_phone layout to four typed views: PasswordItem fields
 * piMobile and piVerifyCode, and ControlTextView fields tvConfirmPwd and tvGetVerify. inflate
 * builds the tree and forwards its root to bind. bind checks each id in field order and either
 * returns a fully populated binding or throws for the first absent id. The binding keeps the
 * searched RelativeLayout as its root.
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

public final class FragmentPersonalSettingEnterPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PasswordItem piMobile;

  @NonNull
  public final PasswordItem piVerifyCode;

  @NonNull
  public final ControlTextView tvConfirmPwd;

  @NonNull
  public final ControlTextView tvGetVerify;

  /**
   * Only bind calls this constructor, after every argument has passed its null check.
   */
  private FragmentPersonalSettingEnterPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull PasswordItem piMobile, @NonNull PasswordItem piVerifyCode,
      @NonNull ControlTextView tvConfirmPwd, @NonNull ControlTextView tvGetVerify) {
    this.rootView = rootView;
    this.piMobile = piMobile;
    this.piVerifyCode = piVerifyCode;
    this.tvConfirmPwd = tvConfirmPwd;
    this.tvGetVerify = tvGetVerify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalSettingEnterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingEnterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The root is added to the parent below when
    // requested, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_personal_setting_enter_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalSettingEnterPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so when a check fails and breaks out, id names that view.
    // For example, a missing piVerifyCode is reported even if tvGetVerify is also absent.
    missingId: {
      id = R.id.piMobile;
      PasswordItem piMobile = ViewBindings.findChildViewById(rootView, id);
      if (piMobile == null) {
        break missingId;
      }

      id = R.id.piVerifyCode;
      PasswordItem piVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (piVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvConfirmPwd;
      ControlTextView tvConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwd == null) {
        break missingId;
      }

      id = R.id.tvGetVerify;
      // Final check; reaching the return means all four views exist with the expected types.
      ControlTextView tvGetVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerify == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new FragmentPersonalSettingEnterPhoneBinding((RelativeLayout) rootView, piMobile,
          piVerifyCode, tvConfirmPwd, tvGetVerify);
    }
    // Converts the numeric id to its resource name so the exception text names the view, for
    // example one ending in id/tvGetVerify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
