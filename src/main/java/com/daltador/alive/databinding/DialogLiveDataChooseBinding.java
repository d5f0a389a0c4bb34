/*
 * Gives typed access to the data-choice dialog layout: a cancel label, a confirm label and a
 * WheelView picker. inflate creates the tree and passes its root to bind, which finds the three
 * children and wraps them with the root in an immutable holder. Callers read the wheel's selection
 * and attach listeners to the two labels through the public fields.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.WheelView;

public final class DialogLiveDataChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvCancel;

  @NonNull
  public final ControlTextView tvSure;

  @NonNull
  public final WheelView wheelView;

  private DialogLiveDataChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvCancel, @NonNull ControlTextView tvSure,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveDataChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveDataChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; any parent passed in only provides layout parameters.
    View root = inflater.inflate(R.layout.dialog_live_data_choose, parent, false);
    // If attachToParent is true, parent must be non-null, because it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveDataChooseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvCancel;
      ControlTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      ControlTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.wheelView;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException after all
      // three lookups succeed.
      return new DialogLiveDataChooseBinding((LinearLayout) rootView, tvCancel, tvSure, wheelView);
    }
    // Because id is reassigned before each search, the reported name is the first absent child in
    // the order tvCancel, tvSure, wheelView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
