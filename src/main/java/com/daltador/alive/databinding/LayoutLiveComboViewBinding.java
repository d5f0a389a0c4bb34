/*
 * Binds a FrameLayout inflated from R.layout.layout_live_combo_view to five required children: an
 * ImageView, a TextView, a LinearLayout, a nested FrameLayout and a CircleProgressBar. bind
 * searches the root's descendants in field order and returns only when all five are found. The
 * inflate overloads always delegate to bind, so every instance holds non-null references.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.CircleProgressBar;

public final class LayoutLiveComboViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final LinearLayout viewComboAuto;

  /**
   * A FrameLayout inside the root FrameLayout. Lookups start at the root's children, so the root
   * is never returned for this id.
   */
  @NonNull
  public final FrameLayout viewComboInside;

  /**
   * findChildViewById's result is cast on assignment, so a view of a different class under
   * R.id.viewCountDown fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CircleProgressBar viewCountDown;

  /**
   * Private; bind is the only caller and passes each view only after its lookup succeeded.
   */
  private LayoutLiveComboViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvNum, @NonNull LinearLayout viewComboAuto,
      @NonNull FrameLayout viewComboInside, @NonNull CircleProgressBar viewCountDown) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvNum = tvNum;
    this.viewComboAuto = viewComboAuto;
    this.viewComboInside = viewComboInside;
    this.viewCountDown = viewCountDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveComboViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveComboViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root; true would return parent and mislead
    // bind.
    View root = inflater.inflate(R.layout.layout_live_combo_view, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveComboViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Leaving this block early skips the return, with id holding the lookup that failed.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.viewComboAuto;
      LinearLayout viewComboAuto = ViewBindings.findChildViewById(rootView, id);
      if (viewComboAuto == null) {
        break missingId;
      }

      id = R.id.viewComboInside;
      FrameLayout viewComboInside = ViewBindings.findChildViewById(rootView, id);
      if (viewComboInside == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all five children exist.
      id = R.id.viewCountDown;
      CircleProgressBar viewCountDown = ViewBindings.findChildViewById(rootView, id);
      if (viewCountDown == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new LayoutLiveComboViewBinding((FrameLayout) rootView, ivImage, tvNum, viewComboAuto,
          viewComboInside, viewCountDown);
    }
    // A missing viewComboAuto, for example, yields a message ending in id/viewComboAuto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
