/*
 * Gives typed access to the views of the te_beauty_capabilities_panel_view_expand_layout layout.
 * The layout contains a button, a LinearLayout with its own TextView, a RadioGroup, a
 * HorizontalScrollView, and a Switch with a label. Either inflate overload creates the view tree
 * and calls bind. bind resolves all seven ids in declaration order and passes them, with the root
 * ConstraintLayout, to the private constructor. Callers use the public final fields after that. A
 * single missing id stops binding with a NullPointerException that names it, so this class and the
 * layout's ids must change together.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class TeBeautyCapabilitiesPanelViewExpandLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button teCapabilitiesExpandViewCameraBtn;

  @NonNull
  public final LinearLayout teCapabilitiesExpandViewFoldedLayout;

  @NonNull
  public final TextView teCapabilitiesExpandViewFoldedLayoutText;

  @NonNull
  public final RadioGroup teCapabilitiesExpandViewRadioGroup;

  @NonNull
  public final HorizontalScrollView teCapabilitiesRadioGroupLayout;

  @NonNull
  public final Switch teCapabilitiesSwitch;

  @NonNull
  public final TextView teCapabilitiesSwitchLabel;

  private TeBeautyCapabilitiesPanelViewExpandLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button teCapabilitiesExpandViewCameraBtn,
      @NonNull LinearLayout teCapabilitiesExpandViewFoldedLayout,
      @NonNull TextView teCapabilitiesExpandViewFoldedLayoutText,
      @NonNull RadioGroup teCapabilitiesExpandViewRadioGroup,
      @NonNull HorizontalScrollView teCapabilitiesRadioGroupLayout,
      @NonNull Switch teCapabilitiesSwitch, @NonNull TextView teCapabilitiesSwitchLabel) {
    this.rootView = rootView;
    this.teCapabilitiesExpandViewCameraBtn = teCapabilitiesExpandViewCameraBtn;
    this.teCapabilitiesExpandViewFoldedLayout = teCapabilitiesExpandViewFoldedLayout;
    this.teCapabilitiesExpandViewFoldedLayoutText = teCapabilitiesExpandViewFoldedLayoutText;
    this.teCapabilitiesExpandViewRadioGroup = teCapabilitiesExpandViewRadioGroup;
    this.teCapabilitiesRadioGroupLayout = teCapabilitiesRadioGroupLayout;
    this.teCapabilitiesSwitch = teCapabilitiesSwitch;
    this.teCapabilitiesSwitchLabel = teCapabilitiesSwitchLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeBeautyCapabilitiesPanelViewExpandLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeBeautyCapabilitiesPanelViewExpandLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false for attaching yields layout params fitted to that
    // parent while leaving the view detached; addView below attaches it only on request, and a
    // null parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.te_beauty_capabilities_panel_view_expand_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeBeautyCapabilitiesPanelViewExpandLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in the same order as the fields, so when several ids are missing the error
    // always reports the earliest one in this sequence.
    missingId: {
      id = R.id.te_capabilities_expand_view_camera_btn;
      Button teCapabilitiesExpandViewCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (teCapabilitiesExpandViewCameraBtn == null) {
        break missingId;
      }

      id = R.id.te_capabilities_expand_view_folded_layout;
      LinearLayout teCapabilitiesExpandViewFoldedLayout = ViewBindings.findChildViewById(rootView, id);
      if (teCapabilitiesExpandViewFoldedLayout == null) {
        break missingId;
      }

      id = R.id.te_capabilities_expand_view_folded_layout_text;
      TextView teCapabilitiesExpandViewFoldedLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (teCapabilitiesExpandViewFoldedLayoutText == null) {
        break missingId;
      }

      id = R.id.te_capabilities_expand_view_radio_group;
      RadioGroup teCapabilitiesExpandViewRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (teCapabilitiesExpandViewRadioGroup == null) {
        break missingId;
      }

      id = R.id.te_capabilities_radioGroup_layout;
      // The id spelled te_capabilities_radioGroup_layout mixes case; the lookup uses it exactly as
      // the layout declares it, and renaming either side breaks this step.
      HorizontalScrollView teCapabilitiesRadioGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (teCapabilitiesRadioGroupLayout == null) {
        break missingId;
      }

      id = R.id.te_capabilities_switch;
      // Switch here is the framework widget from android.widget, so the layout element with this
      // id must be that class or a subclass for the typed result to fit.
      Switch teCapabilitiesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (teCapabilitiesSwitch == null) {
        break missingId;
      }

      id = R.id.te_capabilities_switch_label;
      TextView teCapabilitiesSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (teCapabilitiesSwitchLabel == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point; the root must also be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new TeBeautyCapabilitiesPanelViewExpandLayoutBinding((ConstraintLayout) rootView,
          teCapabilitiesExpandViewCameraBtn, teCapabilitiesExpandViewFoldedLayout,
          teCapabilitiesExpandViewFoldedLayoutText, teCapabilitiesExpandViewRadioGroup,
          teCapabilitiesRadioGroupLayout, teCapabilitiesSwitch, teCapabilitiesSwitchLabel);
    }
    // id still holds the lookup that failed: if the first four views resolve but the scroll view
    // does not, the switch and label are never searched and te_capabilities_radioGroup_layout is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
