/*
 * Binds the control_find_check layout: a FrameLayout root with five required children, a CheckBox,
 * an ImageView, a LinearLayout, a ProgressBar and a ControlTextView. Inflate creates the tree and
 * always routes through bind. Bind checks the ids in order and either returns a fully populated
 * binding or throws, so no field of a constructed binding is null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlFindCheckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbSetting;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout pnlValue;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ControlTextView tvText;

  private ControlFindCheckBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbSetting,
      @NonNull ImageView ivVip, @NonNull LinearLayout pnlValue, @NonNull ProgressBar progress,
      @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.cbSetting = cbSetting;
    this.ivVip = ivVip;
    this.pnlValue = pnlValue;
    this.progress = progress;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlFindCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlFindCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The view is added afterwards by hand when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.control_find_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlFindCheckBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cbSetting, ivVip, pnlValue, progress, tvText, and the first null leaves the
    // block. For example, a missing progress leaves id at R.id.progress, and tvText is never
    // searched.
    missingId: {
      id = R.id.cbSetting;
      CheckBox cbSetting = ViewBindings.findChildViewById(rootView, id);
      if (cbSetting == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.pnlValue;
      LinearLayout pnlValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlValue == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new ControlFindCheckBinding((FrameLayout) rootView, cbSetting, ivVip, pnlValue,
          progress, tvText);
    }
    // Converts the failing id into its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
