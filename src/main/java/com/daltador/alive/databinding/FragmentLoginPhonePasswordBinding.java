/*
 * Wraps the root of the fragment_login_phone_password layout and keeps direct references to nine
 * named child views, so callers do not have to search the tree themselves. Callers either inflate
 * the layout through one of the inflate overloads, which end in bind, or pass an already inflated
 * tree straight to bind. bind looks up each required id beneath the root in a fixed order. If any
 * lookup comes back null, it throws a NullPointerException naming that id, so a constructed
 * instance holds no null view fields.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentLoginPhonePasswordBinding implements ViewBinding {
  /**
   * Private and typed as the layout's root LinearLayout; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final TextView tvPhone;

  /**
   * Declared as the app's ControlTextView rather than a plain TextView, so the view with id
   * tvTitle must be of that class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final AppBarLayout viewAppBar;

  @NonNull
  public final ImageView viewBack;

  private FragmentLoginPhonePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editPassword, @NonNull ImageView ivPassword,
      @NonNull FrameLayout pnlHeader, @NonNull TextView tvAction, @NonNull TextView tvForgot,
      @NonNull TextView tvPhone, @NonNull ControlTextView tvTitle,
      @NonNull AppBarLayout viewAppBar, @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.editPassword = editPassword;
    this.ivPassword = ivPassword;
    this.pnlHeader = pnlHeader;
    this.tvAction = tvAction;
    this.tvForgot = tvForgot;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.viewAppBar = viewAppBar;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root's XML layout params are not resolved against
   * any container and the root is left unattached.
   */
  @NonNull
  public static FragmentLoginPhonePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPhonePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so the parent only supplies layout params and
    // inflate returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_login_phone_password, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null because addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reassigns id before each lookup, so after a break out of the labelled block it still holds the
   * id that was not found. Example: if editPassword and ivPassword exist but pnlHeader does not,
   * the break leaves id as R.id.pnlHeader and the lookups from tvAction on are skipped.
   */
  @NonNull
  public static FragmentLoginPhonePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvForgot;
      TextView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Reached only when all nine lookups succeed; rootView itself must be a LinearLayout or this
      // cast throws after the searches.
      return new FragmentLoginPhonePasswordBinding((LinearLayout) rootView, editPassword,
          ivPassword, pnlHeader, tvAction, tvForgot, tvPhone, tvTitle, viewAppBar, viewBack);
    }
    // Turns the numeric id into its full resource name, so for the example above the message ends
    // in id/pnlHeader rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
