/*
 * Exposes four children of the layout_guardian_power_item layout under a LinearLayout root: an
 * ImageView, a ControlTextView, a FrameLayout and a CustomGradientView. inflate creates the tree
 * and passes it to bind. bind finds ivPower, tvName, viewContainer and viewGradient in that order
 * and throws naming the first missing id, so any object it returns has all four fields set.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.CustomGradientView;

public final class LayoutGuardianPowerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ControlTextView tvName;

  /**
   * Typed as FrameLayout, so callers can add child views into it through the ViewGroup methods.
   */
  @NonNull
  public final FrameLayout viewContainer;

  @NonNull
  public final CustomGradientView viewGradient;

  /**
   * Private; bind guarantees non-null arguments before calling it.
   */
  private LayoutGuardianPowerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPower, @NonNull ControlTextView tvName,
      @NonNull FrameLayout viewContainer, @NonNull CustomGradientView viewGradient) {
    this.rootView = rootView;
    this.ivPower = ivPower;
    this.tvName = tvName;
    this.viewContainer = viewContainer;
    this.viewGradient = viewGradient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardianPowerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianPowerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater keeps the root detached so it returns this layout's root; when a parent is
    // given, here it only supplies layout params.
    View root = inflater.inflate(R.layout.layout_guardian_power_item, parent, false);
    // This needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardianPowerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivPower;
      ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      CustomGradientView viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutGuardianPowerItemBinding((LinearLayout) rootView, ivPower, tvName,
          viewContainer, viewGradient);
    }
    // If viewContainer is the only missing view, id was set to R.id.viewContainer just before the
    // break, so its qualified name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
