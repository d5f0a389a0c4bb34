/*
 * Binds the dialog_multi_pk_setting layout to typed fields under a LinearLayout root. These are
 * four CheckBoxes, a ProgressBar, and three LinearLayout containers. inflate creates the tree from
 * the layout resource and forwards its root to bind. bind looks up all eight children in
 * declaration order and only then builds the binding through the private constructor. Any missing
 * id aborts with a NullPointerException naming it, so a partially bound object is never returned.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogMultiPkSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of four CheckBoxes; they share a type, so only the id looked up in bind ties each field to
   * its widget.
   */
  @NonNull
  public final CheckBox cbAcceptAnyInvite;

  @NonNull
  public final CheckBox cbAcceptInvite;

  @NonNull
  public final CheckBox cbAcceptOnlyInvite;

  @NonNull
  public final CheckBox cbSetting;

  /**
   * Required like every other field, so callers can use it without a null check.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout viewAcceptAnyInvite;

  @NonNull
  public final LinearLayout viewAcceptOnlyInvite;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Private, so instances come only from bind with all eight references found non-null.
   */
  private DialogMultiPkSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAcceptAnyInvite, @NonNull CheckBox cbAcceptInvite,
      @NonNull CheckBox cbAcceptOnlyInvite, @NonNull CheckBox cbSetting,
      @NonNull ProgressBar progress, @NonNull LinearLayout viewAcceptAnyInvite,
      @NonNull LinearLayout viewAcceptOnlyInvite, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.cbAcceptAnyInvite = cbAcceptAnyInvite;
    this.cbAcceptInvite = cbAcceptInvite;
    this.cbAcceptOnlyInvite = cbAcceptOnlyInvite;
    this.cbSetting = cbSetting;
    this.progress = progress;
    this.viewAcceptAnyInvite = viewAcceptAnyInvite;
    this.viewAcceptOnlyInvite = viewAcceptOnlyInvite;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiPkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiPkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // happens explicitly when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_multi_pk_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiPkSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each id is stored before its search, so a break reports the first missing view in this
    // order. For example, if the three accept checkboxes exist but cbSetting does not, the message
    // names cbSetting and progress is never searched.
    missingId: {
      id = R.id.cbAcceptAnyInvite;
      CheckBox cbAcceptAnyInvite = ViewBindings.findChildViewById(rootView, id);
      if (cbAcceptAnyInvite == null) {
        break missingId;
      }

      id = R.id.cbAcceptInvite;
      CheckBox cbAcceptInvite = ViewBindings.findChildViewById(rootView, id);
      if (cbAcceptInvite == null) {
        break missingId;
      }

      id = R.id.cbAcceptOnlyInvite;
      CheckBox cbAcceptOnlyInvite = ViewBindings.findChildViewById(rootView, id);
      if (cbAcceptOnlyInvite == null) {
        break missingId;
      }

      id = R.id.cbSetting;
      CheckBox cbSetting = ViewBindings.findChildViewById(rootView, id);
      if (cbSetting == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.viewAcceptAnyInvite;
      LinearLayout viewAcceptAnyInvite = ViewBindings.findChildViewById(rootView, id);
      if (viewAcceptAnyInvite == null) {
        break missingId;
      }

      id = R.id.viewAcceptOnlyInvite;
      LinearLayout viewAcceptOnlyInvite = ViewBindings.findChildViewById(rootView, id);
      if (viewAcceptOnlyInvite == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type throws a ClassCastException
      // here.
      return new DialogMultiPkSettingBinding((LinearLayout) rootView, cbAcceptAnyInvite,
          cbAcceptInvite, cbAcceptOnlyInvite, cbSetting, progress, viewAcceptAnyInvite,
          viewAcceptOnlyInvite, viewContent);
    }
    // Only reachable through a break; getResourceName maps the numeric id to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
