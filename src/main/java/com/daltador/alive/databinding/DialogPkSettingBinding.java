/*
 * Wraps the dialog_pk_setting layout, a LinearLayout root holding a single CheckBox. inflate
 * creates the layout and passes the root to bind. bind looks up the check box by id and either
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogPkSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSetting;

  private DialogPkSettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSetting) {
    this.rootView = rootView;
    this.cbSetting = cbSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_pk_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // With a single lookup, the only id this block can leave behind is cbSetting, so any failure
    // message names it.
    missingId: {
      id = R.id.cbSetting;
      CheckBox cbSetting = ViewBindings.findChildViewById(rootView, id);
      if (cbSetting == null) {
        break missingId;
      }

      // Also requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new DialogPkSettingBinding((LinearLayout) rootView, cbSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
