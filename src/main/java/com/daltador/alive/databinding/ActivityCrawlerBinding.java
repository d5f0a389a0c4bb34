/*
 * Turns the crawler screen layout, rooted at a LinearLayout, into an immutable holder for an
 * action control, a settings switch, a log field, two text views and the root layout. Both inflate
 * overloads delegate to bind, which resolves the children in order and fails fast on the first
 * absent one. The settings switch is an included layout, so bind finds its root as a plain View
 * and wraps it in its own binding, which becomes part of this holder.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ActivityCrawlerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView btnAction;

  @NonNull
  public final ControlSettingsSwitchBinding chkButtonAdvancedMode;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText txtLog;

  @NonNull
  public final TextView txtParameters;

  @NonNull
  public final TextView txtTime;

  private ActivityCrawlerBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView btnAction,
      @NonNull ControlSettingsSwitchBinding chkButtonAdvancedMode,
      @NonNull LinearLayout rootLayout, @NonNull EditText txtLog, @NonNull TextView txtParameters,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.chkButtonAdvancedMode = chkButtonAdvancedMode;
    this.rootLayout = rootLayout;
    this.txtLog = txtLog;
    this.txtParameters = txtParameters;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrawlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrawlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView when
    // attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_crawler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrawlerBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnAction;
      ControlTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.chkButtonAdvancedMode;
      // Found as a plain View because it is the root of an included layout, not a single widget;
      // its inner views are then resolved by that binding's own bind.
      View chkButtonAdvancedMode = ViewBindings.findChildViewById(rootView, id);
      if (chkButtonAdvancedMode == null) {
        break missingId;
      }
      ControlSettingsSwitchBinding binding_chkButtonAdvancedMode = ControlSettingsSwitchBinding.bind(chkButtonAdvancedMode);

      // rootLayout is the root view itself, so it is taken by cast rather than by lookup;
      // findChildViewById searches only beneath the root and would not return it.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.txtLog;
      EditText txtLog = ViewBindings.findChildViewById(rootView, id);
      if (txtLog == null) {
        break missingId;
      }

      id = R.id.txtParameters;
      TextView txtParameters = ViewBindings.findChildViewById(rootView, id);
      if (txtParameters == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // rootView and rootLayout refer to the same object, so getRoot() and the rootLayout field
      // return the same view.
      return new ActivityCrawlerBinding((LinearLayout) rootView, btnAction,
          binding_chkButtonAdvancedMode, rootLayout, txtLog, txtParameters, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
