/*
 * Binds the control_range layout, a FrameLayout root holding two Buttons and two NumberPickers, to
 * final fields. inflate builds the tree and passes its root to bind. bind looks up btnCancel,
 * btnOk, numFrom and numTo in that order and constructs the holder only when all four exist.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ControlRangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * Both fields are android.widget.NumberPicker; bind throws ClassCastException if the view under
   * either id is of an unrelated class.
   */
  @NonNull
  public final NumberPicker numFrom;

  @NonNull
  public final NumberPicker numTo;

  private ControlRangeBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull NumberPicker numFrom, @NonNull NumberPicker numTo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.numFrom = numFrom;
    this.numTo = numTo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater returns the FrameLayout root itself; attaching happens
    // next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.control_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlRangeBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // If both buttons are found but numFrom is missing, id still holds R.id.numFrom when the
      // block is left, so the message names it.
      id = R.id.numFrom;
      NumberPicker numFrom = ViewBindings.findChildViewById(rootView, id);
      if (numFrom == null) {
        break missingId;
      }

      id = R.id.numTo;
      NumberPicker numTo = ViewBindings.findChildViewById(rootView, id);
      if (numTo == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the four lookups succeed, so a missing child is
      // reported ahead of a wrong root type.
      return new ControlRangeBinding((FrameLayout) rootView, btnCancel, btnOk, numFrom, numTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
