/*
 * Binds the fragment_phone_code layout, whose root is a LinearLayout, to twelve typed fields. Both
 * inflate overloads end in bind. bind resolves each view by id in the same order as the fields,
 * stops at the first one absent, and reports that id's resource name in a NullPointerException.
 * Only a full set of views reaches the private constructor, so a returned instance never has a
 * null field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.pin_entry.PinEntryView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinEntryView etxtSmsCode;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final LinearLayout pnlSmsCode;

  @NonNull
  public final LinearLayout pnlTimer;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final ControlTextView tvTitle;

  /**
   * This field and txtHeaderTimer are typed as plain View, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View txtFooterTimer;

  @NonNull
  public final View txtHeaderTimer;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final AppBarLayout viewAppBar;

  @NonNull
  public final ImageView viewBack;

  /**
   * Assigns only; bind has already checked that every view is non-null.
   */
  private FragmentPhoneCodeBinding(@NonNull LinearLayout rootView, @NonNull PinEntryView etxtSmsCode,
      @NonNull FrameLayout pnlHeader, @NonNull LinearLayout pnlSmsCode,
      @NonNull LinearLayout pnlTimer, @NonNull TextView tvPhone, @NonNull TextView tvResendCode,
      @NonNull ControlTextView tvTitle, @NonNull View txtFooterTimer, @NonNull View txtHeaderTimer,
      @NonNull TextView txtTimer, @NonNull AppBarLayout viewAppBar, @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.etxtSmsCode = etxtSmsCode;
    this.pnlHeader = pnlHeader;
    this.pnlSmsCode = pnlSmsCode;
    this.pnlTimer = pnlTimer;
    this.tvPhone = tvPhone;
    this.tvResendCode = tvResendCode;
    this.tvTitle = tvTitle;
    this.txtFooterTimer = txtFooterTimer;
    this.txtHeaderTimer = txtHeaderTimer;
    this.txtTimer = txtTimer;
    this.viewAppBar = viewAppBar;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so root is the layout's own top view; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_phone_code, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id first, then breaks out on null. For example, if etxtSmsCode and pnlHeader
    // are found but pnlSmsCode is not, id ends as R.id.pnlSmsCode and the later views are never
    // looked up.
    missingId: {
      id = R.id.etxtSmsCode;
      PinEntryView etxtSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etxtSmsCode == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtFooterTimer;
      View txtFooterTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtFooterTimer == null) {
        break missingId;
      }

      id = R.id.txtHeaderTimer;
      View txtHeaderTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTimer == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      id = R.id.viewAppBar;
      AppBarLayout viewAppBar = ViewBindings.findChildViewById(rootView, id);
      if (viewAppBar == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // The lookups do not check the root's type, so this cast throws ClassCastException for any
      // root other than a LinearLayout.
      return new FragmentPhoneCodeBinding((LinearLayout) rootView, etxtSmsCode, pnlHeader,
          pnlSmsCode, pnlTimer, tvPhone, tvResendCode, tvTitle, txtFooterTimer, txtHeaderTimer,
          txtTimer, viewAppBar, viewBack);
    }
    // Runs only after a break; getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
