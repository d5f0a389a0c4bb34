/*
 * Gives typed access to a seek-bar preference row whose RelativeLayout root holds a bar container,
 * left and right icons and a title text. bind finds four children by id in order and throws a
 * NullPointerException naming the first absent one. The fifth field, widgetFrame, is the root
 * itself. The inflate overloads inflate the layout detached, optionally add it to a parent, and
 * then bind it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlPrefSeekBarPreferenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout seekBarPrefBarContainer;

  @NonNull
  public final ImageView settingsLeftIcon;

  @NonNull
  public final ImageView settingsRightIcon;

  @NonNull
  public final ControlTextView title;

  /**
   * Refers to the same view object as rootView, so changes made through either field affect one
   * view.
   */
  @NonNull
  public final RelativeLayout widgetFrame;

  private ControlPrefSeekBarPreferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout seekBarPrefBarContainer, @NonNull ImageView settingsLeftIcon,
      @NonNull ImageView settingsRightIcon, @NonNull ControlTextView title,
      @NonNull RelativeLayout widgetFrame) {
    this.rootView = rootView;
    this.seekBarPrefBarContainer = seekBarPrefBarContainer;
    this.settingsLeftIcon = settingsLeftIcon;
    this.settingsRightIcon = settingsRightIcon;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlPrefSeekBarPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlPrefSeekBarPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true needs a non-null parent, because the inflater is told not to
    // attach and addView is called directly.
    View root = inflater.inflate(R.layout.control_pref_seek_bar_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlPrefSeekBarPreferenceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.seekBarPrefBarContainer;
      LinearLayout seekBarPrefBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPrefBarContainer == null) {
        break missingId;
      }

      id = R.id.settings_leftIcon;
      ImageView settingsLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsLeftIcon == null) {
        break missingId;
      }

      id = R.id.settings_rightIcon;
      ImageView settingsRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsRightIcon == null) {
        break missingId;
      }

      // The title uses the platform id android.R.id.title rather than an app id, so a missing
      // title is reported with an android package name.
      id = android.R.id.title;
      ControlTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // widgetFrame is taken from the root by cast rather than looked up, so it cannot be reported
      // missing. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout widgetFrame = (RelativeLayout) rootView;

      return new ControlPrefSeekBarPreferenceBinding((RelativeLayout) rootView,
          seekBarPrefBarContainer, settingsLeftIcon, settingsRightIcon, title, widgetFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
