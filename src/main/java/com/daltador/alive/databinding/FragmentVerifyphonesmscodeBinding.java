/*
 * Binds the layout fragment_verifyphonesmscode to a RelativeLayout root and fourteen child views,
 * among them a PinEntryView, two LinearLayout panels, two ImageViews and several TextViews.
 * inflate creates the view tree and hands it to bind. bind resolves every child by ID before
 * calling the private constructor, so a live instance never has a null field. A layout that lacks
 * any of these IDs fails at bind time with the first missing ID named, not later when a field is
 * used.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.pin_entry.PinEntryView;

public final class FragmentVerifyphonesmscodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnDevOption;

  @NonNull
  public final TextView btnNeedHelp;

  @NonNull
  public final TextView btnSendAgain;

  /**
   * Typed as the project's PinEntryView, so the view at this ID in the layout must be that class
   * or a subclass; otherwise the generic lookup's result fails its cast when assigned in bind.
   */
  @NonNull
  public final PinEntryView etxtSmsCode;

  @NonNull
  public final LinearLayout pnlSmsCode;

  @NonNull
  public final LinearLayout pnlTimer;

  @NonNull
  public final TextView txtHeaderInfo;

  @NonNull
  public final TextView txtHeaderPhone;

  @NonNull
  public final TextView txtHeaderTimer;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtPrefixSmsCode;

  @NonNull
  public final TextView txtSubHeader;

  @NonNull
  public final TextView txtTimer;

  /**
   * Private; the only caller is bind, after all fourteen lookups have succeeded. The argument
   * order must match the order bind passes them, since most parameters share the TextView type and
   * a swap would not be caught by type checking.
   */
  private FragmentVerifyphonesmscodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancel, @NonNull ImageView btnDevOption, @NonNull TextView btnNeedHelp,
      @NonNull TextView btnSendAgain, @NonNull PinEntryView etxtSmsCode,
      @NonNull LinearLayout pnlSmsCode, @NonNull LinearLayout pnlTimer,
      @NonNull TextView txtHeaderInfo, @NonNull TextView txtHeaderPhone,
      @NonNull TextView txtHeaderTimer, @NonNull TextView txtInfo,
      @NonNull TextView txtPrefixSmsCode, @NonNull TextView txtSubHeader,
      @NonNull TextView txtTimer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDevOption = btnDevOption;
    this.btnNeedHelp = btnNeedHelp;
    this.btnSendAgain = btnSendAgain;
    this.etxtSmsCode = etxtSmsCode;
    this.pnlSmsCode = pnlSmsCode;
    this.pnlTimer = pnlTimer;
    this.txtHeaderInfo = txtHeaderInfo;
    this.txtHeaderPhone = txtHeaderPhone;
    this.txtHeaderTimer = txtHeaderTimer;
    this.txtInfo = txtInfo;
    this.txtPrefixSmsCode = txtPrefixSmsCode;
    this.txtSubHeader = txtSubHeader;
    this.txtTimer = txtTimer;
  }

  /**
   * Returns the same RelativeLayout that bind cast and stored, never a child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyphonesmscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyphonesmscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. Only that root can be cast in bind; attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_verifyphonesmscode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyphonesmscodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // ViewBindings.findChildViewById searches only beneath rootView. A root that is not a
    // ViewGroup therefore makes the first lookup, btnCancel, fail.
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDevOption;
      ImageView btnDevOption = ViewBindings.findChildViewById(rootView, id);
      if (btnDevOption == null) {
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

      // The assignment narrows the generic result to PinEntryView. A different widget class at
      // this ID throws ClassCastException here rather than breaking to the missing-ID path.
      id = R.id.etxtSmsCode;
      PinEntryView etxtSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etxtSmsCode == null) {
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

      id = R.id.txtHeaderInfo;
      TextView txtHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderInfo == null) {
        break missingId;
      }

      id = R.id.txtHeaderPhone;
      TextView txtHeaderPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderPhone == null) {
        break missingId;
      }

      id = R.id.txtHeaderTimer;
      TextView txtHeaderTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTimer == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtPrefixSmsCode;
      TextView txtPrefixSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPrefixSmsCode == null) {
        break missingId;
      }

      id = R.id.txtSubHeader;
      TextView txtSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeader == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // Cast succeeds only if the layout's top view is a RelativeLayout; bind on any other root
      // fails here even when every child was found.
      return new FragmentVerifyphonesmscodeBinding((RelativeLayout) rootView, btnCancel,
          btnDevOption, btnNeedHelp, btnSendAgain, etxtSmsCode, pnlSmsCode, pnlTimer,
          txtHeaderInfo, txtHeaderPhone, txtHeaderTimer, txtInfo, txtPrefixSmsCode, txtSubHeader,
          txtTimer);
    }
    // id is the last ID assigned before the break. If both btnCancel and txtTimer are missing,
    // only btnCancel is reported, because checks stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
