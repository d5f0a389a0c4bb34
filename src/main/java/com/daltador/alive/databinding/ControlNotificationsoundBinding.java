/*
 * Gives typed access to a notification sound row: a LinearLayout root with a play button image, a
 * name text and a check image. The inflate overloads inflate the layout and pass the root to bind.
 * bind finds the three children in order and throws a NullPointerException naming the first absent
 * id, so a returned binding always has every field set.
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

public final class ControlNotificationsoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ControlTextView txtName;

  @NonNull
  public final ImageView viewCheck;

  private ControlNotificationsoundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnPlay, @NonNull ControlTextView txtName, @NonNull ImageView viewCheck) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.txtName = txtName;
    this.viewCheck = viewCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlNotificationsoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlNotificationsoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the parent's layout params on root while
    // attaching manually. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.control_notificationsound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlNotificationsoundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The lookup order btnPlay, txtName, viewCheck decides which id the error names when several
    // are missing.
    missingId: {
      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.viewCheck;
      ImageView viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      return new ControlNotificationsoundBinding((LinearLayout) rootView, btnPlay, txtName,
          viewCheck);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
