/*
 * Holds the values panel and the ViewStub of a LinearLayout-rooted settings list. inflate creates
 * the view and passes it to bind, which finds the two children in order and throws, naming the
 * first one it cannot find.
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

public final class LayoutSettingsRightlistvaluesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pnlValues;

  /**
   * Keeps the stub object found at bind time; being final, this field is not updated if the stub
   * is inflated later.
   */
  @NonNull
  public final ViewStub stubViewEdit;

  private LayoutSettingsRightlistvaluesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pnlValues, @NonNull ViewStub stubViewEdit) {
    this.rootView = rootView;
    this.pnlValues = pnlValues;
    this.stubViewEdit = stubViewEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsRightlistvaluesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsRightlistvaluesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here; when attachToParent is true it must not be
    // null.
    View root = inflater.inflate(R.layout.layout_settings_rightlistvalues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsRightlistvaluesBinding bind(@NonNull View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.pnlValues;
      LinearLayout pnlValues = ViewBindings.findChildViewById(rootView, id);
      if (pnlValues == null) {
        break missingId;
      }

      id = R.id.stubViewEdit;
      // Checked after pnlValues, so when both are missing the error names pnlValues.
      ViewStub stubViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (stubViewEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutSettingsRightlistvaluesBinding((LinearLayout) rootView, pnlValues,
          stubViewEdit);
    }
    // getResourceName turns the failed id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
