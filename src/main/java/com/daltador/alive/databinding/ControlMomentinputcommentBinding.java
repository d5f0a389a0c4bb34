/*
 * Gives typed access to the control_momentinputcomment layout's RelativeLayout root and six
 * required children: three ImageView buttons, a ControlTextView, a ControlInputText and a
 * LinearLayout. Both inflate overloads route through bind. bind finds each child in declaration
 * order and builds the binding through the private constructor only if none is missing. The first
 * absent child stops the process with a NullPointerException that names its resource id, so no
 * partly filled binding is ever returned.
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
import com.daltador.alive.ui.custom.ControlInputText;

public final class ControlMomentinputcommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnChangeInput;

  @NonNull
  public final ControlTextView btnRecordAudio;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ImageView btnSmiles;

  /**
   * Typed as the app's ControlInputText; bind assigns the lookup result to this type, so a view of
   * another class under this id fails the assignment with ClassCastException.
   */
  @NonNull
  public final ControlInputText editText;

  @NonNull
  public final LinearLayout pnlInput;

  private ControlMomentinputcommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnChangeInput, @NonNull ControlTextView btnRecordAudio,
      @NonNull ImageView btnSend, @NonNull ImageView btnSmiles, @NonNull ControlInputText editText,
      @NonNull LinearLayout pnlInput) {
    this.rootView = rootView;
    this.btnChangeInput = btnChangeInput;
    this.btnRecordAudio = btnRecordAudio;
    this.btnSend = btnSend;
    this.btnSmiles = btnSmiles;
    this.editText = editText;
    this.pnlInput = pnlInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlMomentinputcommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the XML root layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlMomentinputcommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params while inflating; the addView below attaches when
    // requested and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.control_momentinputcomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlMomentinputcommentBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order; for example, if btnSend and editText were both missing,
    // only btnSend would be reported, since the block ends at the first null.
    missingId: {
      id = R.id.btnChangeInput;
      ImageView btnChangeInput = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeInput == null) {
        break missingId;
      }

      id = R.id.btnRecordAudio;
      ControlTextView btnRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordAudio == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnSmiles;
      ImageView btnSmiles = ViewBindings.findChildViewById(rootView, id);
      if (btnSmiles == null) {
        break missingId;
      }

      // The editText lookup is reached only after btnChangeInput, btnRecordAudio, btnSend and
      // btnSmiles were all found.
      id = R.id.editText;
      ControlInputText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.pnlInput;
      LinearLayout pnlInput = ViewBindings.findChildViewById(rootView, id);
      if (pnlInput == null) {
        break missingId;
      }

      // The RelativeLayout cast must match the layout's root, consistent with getRoot's return
      // type.
      return new ControlMomentinputcommentBinding((RelativeLayout) rootView, btnChangeInput,
          btnRecordAudio, btnSend, btnSmiles, editText, pnlInput);
    }
    // id holds the id of the lookup that failed, so the message names that view, for example
    // "<package>:id/pnlInput" when only pnlInput is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
