/*
 * Binds a settings layout whose LinearLayout root holds a values container, a ViewStub for an edit
 * view, and an included header exposed as ControlSettingsTxtheaderBinding. Both inflate overloads
 * end in bind. bind finds pnlValues, stubViewEdit and txtHeader in that order. It either builds
 * the binding or throws an exception naming the first id it could not find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

/**
 * 在底部的列表显示数值列表
 */
public final class LayoutSettingsBottomlistvaluesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pnlValues;

  /**
   * Refers to the stub itself. After inflate() the stub is replaced in the hierarchy, but this
   * field still points at the stub, so keep the inflated view from inflate's return value.
   */
  @NonNull
  public final ViewStub stubViewEdit;

  @NonNull
  public final ControlSettingsTxtheaderBinding txtHeader;

  private LayoutSettingsBottomlistvaluesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pnlValues, @NonNull ViewStub stubViewEdit,
      @NonNull ControlSettingsTxtheaderBinding txtHeader) {
    this.rootView = rootView;
    this.pnlValues = pnlValues;
    this.stubViewEdit = stubViewEdit;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsBottomlistvaluesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsBottomlistvaluesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params. When attachToParent is true the
    // root is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_bottomlistvalues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsBottomlistvaluesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup. If pnlValues exists but stubViewEdit does not, the exception
    // names stubViewEdit and txtHeader is never checked.
    missingId: {
      id = R.id.pnlValues;
      LinearLayout pnlValues = ViewBindings.findChildViewById(rootView, id);
      if (pnlValues == null) {
        break missingId;
      }

      id = R.id.stubViewEdit;
      ViewStub stubViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (stubViewEdit == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      View txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }
      // The header is bound only after both earlier views were found, so any failure from its own
      // bind comes last.
      ControlSettingsTxtheaderBinding binDtxtHeader = ControlSettingsTxtheaderBinding.bind(txtHeader);

      // The root is cast only after all lookups succeed, so a non-LinearLayout root throws
      // ClassCastException rather than the missing-id message.
      return new LayoutSettingsBottomlistvaluesBinding((LinearLayout) rootView, pnlValues,
          stubViewEdit, binDtxtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
