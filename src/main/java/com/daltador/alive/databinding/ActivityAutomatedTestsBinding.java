/*
 * Binds the activity_automated_tests layout, exposing buttons, text fields, a log list and a time
 * label as typed fields. inflate builds the tree and hands the root to bind. bind checks each
 * required child in a fixed order and stops at the first missing one, throwing an exception that
 * names its ID. The root is both the private rootView and the public rootLayout, so either reaches
 * the same LinearLayout.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ActivityAutomatedTestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView btnAction;

  @NonNull
  public final RelativeLayout btnChooseEmail;

  @NonNull
  public final RelativeLayout btnIntensity;

  @NonNull
  public final TextView etxtEnterEmail;

  @NonNull
  public final TextView etxtEnterIntensity;

  @NonNull
  public final ListView lvLogEntries;

  /**
   * Same object as rootView: bind assigns it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText txtLog;

  @NonNull
  public final TextView txtTime;

  private ActivityAutomatedTestsBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView btnAction, @NonNull RelativeLayout btnChooseEmail,
      @NonNull RelativeLayout btnIntensity, @NonNull TextView etxtEnterEmail,
      @NonNull TextView etxtEnterIntensity, @NonNull ListView lvLogEntries,
      @NonNull LinearLayout rootLayout, @NonNull EditText txtLog, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnChooseEmail = btnChooseEmail;
    this.btnIntensity = btnIntensity;
    this.etxtEnterEmail = etxtEnterEmail;
    this.etxtEnterIntensity = etxtEnterIntensity;
    this.lvLogEntries = lvLogEntries;
    this.rootLayout = rootLayout;
    this.txtLog = txtLog;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutomatedTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutomatedTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent's layout parameters but leaves
    // attaching to the explicit addView. bind therefore always receives the inflated layout root.
    View root = inflater.inflate(R.layout.activity_automated_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutomatedTestsBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, and a break carries it to the error path. For example,
    // when etxtEnterEmail is absent, the three earlier views were found and the message names
    // etxtEnterEmail.
    missingId: {
      id = R.id.btnAction;
      ControlTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnChooseEmail;
      RelativeLayout btnChooseEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseEmail == null) {
        break missingId;
      }

      id = R.id.btnIntensity;
      RelativeLayout btnIntensity = ViewBindings.findChildViewById(rootView, id);
      if (btnIntensity == null) {
        break missingId;
      }

      id = R.id.etxtEnterEmail;
      TextView etxtEnterEmail = ViewBindings.findChildViewById(rootView, id);
      if (etxtEnterEmail == null) {
        break missingId;
      }

      id = R.id.etxtEnterIntensity;
      TextView etxtEnterIntensity = ViewBindings.findChildViewById(rootView, id);
      if (etxtEnterIntensity == null) {
        break missingId;
      }

      id = R.id.lvLogEntries;
      ListView lvLogEntries = ViewBindings.findChildViewById(rootView, id);
      if (lvLogEntries == null) {
        break missingId;
      }

      // No search happens here. findChildViewById looks among the root's descendants, but this
      // field is taken as the root view itself, so it can never trigger a missing-view failure.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.txtLog;
      EditText txtLog = ViewBindings.findChildViewById(rootView, id);
      if (txtLog == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ActivityAutomatedTestsBinding((LinearLayout) rootView, btnAction, btnChooseEmail,
          btnIntensity, etxtEnterEmail, etxtEnterIntensity, lvLogEntries, rootLayout, txtLog,
          txtTime);
    }
    // Only reached after a break. getResourceName turns the numeric ID into its resource name for
    // the message, and the NullPointerException type matches the null lookup that triggered it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
