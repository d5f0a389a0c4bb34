/*
 * Holds typed references to the children of a settings row whose root is a LinearLayout: two
 * panels, a progress bar, a ViewStub and a nested header binding. Both inflate overloads end in
 * bind, which can also be called on a view that is already inflated. bind looks the children up by
 * id in a fixed order and throws on the first one that is absent, so any instance it returns has
 * every field filled.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutSettingsLinesvaluesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pnlValues;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rootPnlValues;

  @NonNull
  public final ViewStub stubViewEdit;

  @NonNull
  public final ControlSettingsTxtheaderBinding txtHeader;

  private LayoutSettingsLinesvaluesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pnlValues, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rootPnlValues, @NonNull ViewStub stubViewEdit,
      @NonNull ControlSettingsTxtheaderBinding txtHeader) {
    this.rootView = rootView;
    this.pnlValues = pnlValues;
    this.progress = progress;
    this.rootPnlValues = rootPnlValues;
    this.stubViewEdit = stubViewEdit;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsLinesvaluesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsLinesvaluesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters and the inflated root is
    // what gets returned; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_settings_linesvalues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsLinesvaluesBinding bind(@NonNull View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.pnlValues;
      LinearLayout pnlValues = ViewBindings.findChildViewById(rootView, id);
      if (pnlValues == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rootPnlValues;
      RelativeLayout rootPnlValues = ViewBindings.findChildViewById(rootView, id);
      if (rootPnlValues == null) {
        break missingId;
      }

      id = R.id.stubViewEdit;
      ViewStub stubViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (stubViewEdit == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      // Fetched as a plain View because it is the root of an included layout; the nested bind
      // checks that layout's own children and may throw with its own missing id.
      View txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }
      ControlSettingsTxtheaderBinding binding_txtHeader = ControlSettingsTxtheaderBinding.bind(txtHeader);

      // The cast requires the passed root itself to be a LinearLayout, otherwise a
      // ClassCastException follows even though every child was found.
      return new LayoutSettingsLinesvaluesBinding((LinearLayout) rootView, pnlValues, progress,
          rootPnlValues, stubViewEdit, binding_txtHeader);
    }
    // id still holds the lookup that failed, so a missing stubViewEdit is reported by its resource
    // name, not by the first id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
