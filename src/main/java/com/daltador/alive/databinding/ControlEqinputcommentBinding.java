/*
 * Binds the control_eqinputcomment layout to typed, final references: a RelativeLayout root and
 * six required children, including the ControlInputText editor and the send, smiles, change-input
 * and record-audio controls. Both inflate overloads build the view tree and pass its root to bind.
 * Bind resolves every child by id and then calls the private constructor. Callers that already
 * hold an inflated view can call bind directly.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ControlInputText;

public final class ControlEqinputcommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnChangeInput;

  @NonNull
  public final TextView btnRecordAudio;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ImageView btnSmiles;

  @NonNull
  public final ControlInputText editText;

  @NonNull
  public final LinearLayout pnlInput;

  private ControlEqinputcommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnChangeInput, @NonNull TextView btnRecordAudio,
      @NonNull ImageView btnSend, @NonNull ImageView btnSmiles,
      @NonNull ControlInputText editText, @NonNull LinearLayout pnlInput) {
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
  public static ControlEqinputcommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlEqinputcommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach forced to false gives the root layout params from
    // parent without adding it, so bind always gets the layout's own root. When attachToParent is
    // true, parent must be non-null, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.control_eqinputcomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlEqinputcommentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the first id not found.
    // For example, if btnChangeInput and btnRecordAudio resolve but btnSend does not, id is
    // R.id.btnSend and the remaining three lookups are skipped.
    missingId: {
      id = R.id.btnChangeInput;
      ImageView btnChangeInput = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeInput == null) {
        break missingId;
      }

      id = R.id.btnRecordAudio;
      TextView btnRecordAudio = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ControlEqinputcommentBinding((RelativeLayout) rootView, btnChangeInput,
          btnRecordAudio, btnSend, btnSmiles, editText, pnlInput);
    }
    // Reached only by a break; the exception message carries the full resource name of the missing
    // id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
