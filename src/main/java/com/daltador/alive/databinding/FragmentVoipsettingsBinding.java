/*
 * Wraps the fragment_voipsettings layout, rooted in a LinearLayout, and exposes a back button, a
 * header, an about text and three rows that are themselves bindings of the settings-item layout.
 * bind looks up each child in order. For the three rows it finds the row's root view and then
 * calls LayoutSettingsItemBinding.bind on it, so each row field gives typed access to that row's
 * own children. Construction happens only after all six lookups succeed.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentVoipsettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final ControlTextView txtAbout;

  /**
   * Holds a nested binding rather than a raw view, so callers reach the row's inner views through
   * it. The row's root is available from that binding.
   */
  @NonNull
  public final LayoutSettingsItemBinding viewCalls;

  @NonNull
  public final LayoutSettingsItemBinding viewVideoIn;

  @NonNull
  public final LayoutSettingsItemBinding viewVideoOut;

  private FragmentVoipsettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout pnlHeader, @NonNull ControlTextView txtAbout,
      @NonNull LayoutSettingsItemBinding viewCalls,
      @NonNull LayoutSettingsItemBinding viewVideoIn,
      @NonNull LayoutSettingsItemBinding viewVideoOut) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
    this.txtAbout = txtAbout;
    this.viewCalls = viewCalls;
    this.viewVideoIn = viewVideoIn;
    this.viewVideoOut = viewVideoOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoipsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind gets this layout's root. Attaching then happens manually,
   * and passing true requires a non-null parent.
   */
  @NonNull
  public static FragmentVoipsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voipsettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoipsettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // A lookup that returns null breaks out with id still set to that view's id, which the code
    // after the block names.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.txtAbout;
      ControlTextView txtAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.viewCalls;
      // Looked up as a plain View because only its presence is checked here. Its typed children
      // are resolved by the nested bind on the next step.
      View viewCalls = ViewBindings.findChildViewById(rootView, id);
      if (viewCalls == null) {
        break missingId;
      }
      // This runs inside the labelled block but is not a lookup with a break. Any exception from
      // the nested bind propagates out unchanged and skips the report below.
      LayoutSettingsItemBinding binding_viewCalls = LayoutSettingsItemBinding.bind(viewCalls);

      id = R.id.viewVideoIn;
      View viewVideoIn = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoIn == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewVideoIn = LayoutSettingsItemBinding.bind(viewVideoIn);

      id = R.id.viewVideoOut;
      View viewVideoOut = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoOut == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewVideoOut = LayoutSettingsItemBinding.bind(viewVideoOut);

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new FragmentVoipsettingsBinding((LinearLayout) rootView, btnBack, pnlHeader, txtAbout,
          binding_viewCalls, binding_viewVideoIn, binding_viewVideoOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
