/*
 * Gives typed access to the views of the dialog_room_fee_edit layout: one EditText and three
 * ControlTextView children under a LinearLayout root. Each inflate overload ends in bind, which
 * finds the four children by id in a fixed order. It returns an instance only when all exist;
 * otherwise it throws a NullPointerException with the resource name of the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogRoomFeeEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvFeeLimit;

  @NonNull
  public final ControlTextView tvTitle;

  private DialogRoomFeeEditBinding(@NonNull LinearLayout rootView, @NonNull EditText edInput,
      @NonNull ControlTextView tvAction, @NonNull ControlTextView tvFeeLimit,
      @NonNull ControlTextView tvTitle) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.tvAction = tvAction;
    this.tvFeeLimit = tvFeeLimit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomFeeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent only shapes the layout parameters. With attachToParent true, the
   * root is then added to parent, which must not be null.
   */
  @NonNull
  public static DialogRoomFeeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_fee_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomFeeEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // Order is edInput, tvAction, tvFeeLimit, tvTitle. If both tvFeeLimit and tvTitle are missing,
    // the search breaks at tvFeeLimit, so only that id is reported.
    missingId: {
      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.tvAction;
      // A view with this id that is not a ControlTextView throws ClassCastException at this
      // assignment rather than reaching the missing-view path.
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvFeeLimit;
      ControlTextView tvFeeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeLimit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRoomFeeEditBinding((LinearLayout) rootView, edInput, tvAction, tvFeeLimit,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
