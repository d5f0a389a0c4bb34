/*
 * Binds a profile-style settings button: a LinearLayout root with frames and panels, two included
 * header layouts and one included value layout, a LiveIcoLayout and a badge ViewStub. Both inflate
 * overloads end in bind. bind checks the eight children in field order, and binds each included
 * layout as soon as its root is found. It either builds the binding or throws an exception naming
 * the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveIcoLayout;

public final class LayoutSettingsBtnProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout pnlImgNext;

  @NonNull
  public final LinearLayout pnlValue;

  @NonNull
  public final LinearLayout pnlValueParent;

  /**
   * txtUserId and txtUserName share the ControlSettingsTxtheaderBinding type but wrap separate
   * included views, each found under its own id.
   */
  @NonNull
  public final ControlSettingsTxtheaderBinding txtUserId;

  @NonNull
  public final ControlSettingsTxtvalueBinding txtUserIdValue;

  @NonNull
  public final ControlSettingsTxtheaderBinding txtUserName;

  @NonNull
  public final LiveIcoLayout viewIco;

  /**
   * Points at the stub itself. After inflate() the stub is replaced in the hierarchy, so the
   * inflated badge must be taken from inflate's return value.
   */
  @NonNull
  public final ViewStub viewStubBadge;

  private LayoutSettingsBtnProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout pnlImgNext, @NonNull LinearLayout pnlValue,
      @NonNull LinearLayout pnlValueParent, @NonNull ControlSettingsTxtheaderBinding txtUserId,
      @NonNull ControlSettingsTxtvalueBinding txtUserIdValue,
      @NonNull ControlSettingsTxtheaderBinding txtUserName, @NonNull LiveIcoLayout viewIco,
      @NonNull ViewStub viewStubBadge) {
    this.rootView = rootView;
    this.pnlImgNext = pnlImgNext;
    this.pnlValue = pnlValue;
    this.pnlValueParent = pnlValueParent;
    this.txtUserId = txtUserId;
    this.txtUserIdValue = txtUserIdValue;
    this.txtUserName = txtUserName;
    this.viewIco = viewIco;
    this.viewStubBadge = viewStubBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsBtnProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsBtnProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_btn_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsBtnProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from pnlImgNext through viewStubBadge, and id records the current one. For
    // example, if the first four views exist but txtUserIdValue does not, the exception names
    // txtUserIdValue. txtUserName, viewIco and viewStubBadge are then never checked.
    missingId: {
      id = R.id.pnlImgNext;
      FrameLayout pnlImgNext = ViewBindings.findChildViewById(rootView, id);
      if (pnlImgNext == null) {
        break missingId;
      }

      id = R.id.pnlValue;
      LinearLayout pnlValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlValue == null) {
        break missingId;
      }

      id = R.id.pnlValueParent;
      LinearLayout pnlValueParent = ViewBindings.findChildViewById(rootView, id);
      if (pnlValueParent == null) {
        break missingId;
      }

      id = R.id.txtUserId;
      View txtUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtUserId == null) {
        break missingId;
      }
      // Binding the included header right after finding it means any exception from its own bind
      // appears before txtUserIdValue is looked up.
      ControlSettingsTxtheaderBinding binDtxtUserId = ControlSettingsTxtheaderBinding.bind(txtUserId);

      id = R.id.txtUserIdValue;
      View txtUserIdValue = ViewBindings.findChildViewById(rootView, id);
      if (txtUserIdValue == null) {
        break missingId;
      }
      // The value layout uses a different binding type from the two headers around it.
      ControlSettingsTxtvalueBinding binDtxtUserIdValue = ControlSettingsTxtvalueBinding.bind(txtUserIdValue);

      id = R.id.txtUserName;
      View txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }
      ControlSettingsTxtheaderBinding binDtxtUserName = ControlSettingsTxtheaderBinding.bind(txtUserName);

      id = R.id.viewIco;
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      id = R.id.viewStubBadge;
      ViewStub viewStubBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewStubBadge == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayout root throws ClassCastException only after all
      // eight children were found.
      return new LayoutSettingsBtnProfileBinding((LinearLayout) rootView, pnlImgNext, pnlValue,
          pnlValueParent, binDtxtUserId, binDtxtUserIdValue, binDtxtUserName, viewIco,
          viewStubBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
