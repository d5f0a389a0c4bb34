/*
 * Binds the control_chatinputaudio layout, whose root must be a RelativeLayout, to six typed
 * child-view fields. The inflate overloads inflate the resource and hand its root to bind, which
 * is the only caller of the private constructor. bind resolves each id in declaration order and
 * either returns an instance with every field set or throws, naming the first id it could not
 * find.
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

public final class ControlChatinputaudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnRecordAudio;

  @NonNull
  public final ControlInputText editText;

  @NonNull
  public final ImageView imgRecordAudio;

  @NonNull
  public final LinearLayout pnlInput;

  /**
   * Typed as plain View, so any view class carrying the topLine id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final ControlTextView txtRecordAudio;

  private ControlChatinputaudioBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnRecordAudio, @NonNull ControlInputText editText,
      @NonNull ImageView imgRecordAudio, @NonNull LinearLayout pnlInput, @NonNull View topLine,
      @NonNull ControlTextView txtRecordAudio) {
    this.rootView = rootView;
    this.btnRecordAudio = btnRecordAudio;
    // ControlInputText is a project class; if the editText id sits on a view of another class,
    // bind throws a ClassCastException rather than the missing-view error.
    this.editText = editText;
    this.imgRecordAudio = imgRecordAudio;
    this.pnlInput = pnlInput;
    this.topLine = topLine;
    this.txtRecordAudio = txtRecordAudio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatinputaudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatinputaudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, reaches bind. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.control_chatinputaudio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatinputaudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if btnRecordAudio and editText exist but imgRecordAudio does not, id still holds
    // R.id.imgRecordAudio when the break is taken, and pnlInput, topLine and txtRecordAudio are
    // never looked up.
    missingId: {
      id = R.id.btnRecordAudio;
      RelativeLayout btnRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordAudio == null) {
        break missingId;
      }

      id = R.id.editText;
      ControlInputText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imgRecordAudio;
      ImageView imgRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordAudio == null) {
        break missingId;
      }

      id = R.id.pnlInput;
      LinearLayout pnlInput = ViewBindings.findChildViewById(rootView, id);
      if (pnlInput == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.txtRecordAudio;
      ControlTextView txtRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (txtRecordAudio == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a RelativeLayout, even when
      // every child was found.
      return new ControlChatinputaudioBinding((RelativeLayout) rootView, btnRecordAudio, editText,
          imgRecordAudio, pnlInput, topLine, txtRecordAudio);
    }
    // The numeric id is turned into its package:id/entry name only on this failure path, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
