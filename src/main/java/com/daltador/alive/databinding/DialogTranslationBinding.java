/*
 * Gives typed access to the dialog_translation layout: a LinearLayout root holding two EditText
 * fields, a country image and label, a send control, a translate text and a close image. inflate
 * builds the tree, and bind looks up the seven children by id beneath the root in declaration
 * order. The binding is constructed only when every one is found. The views stay reachable through
 * final fields for as long as the binding is kept.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edText;

  @NonNull
  public final EditText edTextTranslate;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final ControlTextView tvSend;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final ImageView viewClose;

  private DialogTranslationBinding(@NonNull LinearLayout rootView, @NonNull EditText edText,
      @NonNull EditText edTextTranslate, @NonNull ImageView ivCountry, @NonNull TextView tvCountry,
      @NonNull ControlTextView tvSend, @NonNull TextView tvTranslate, @NonNull ImageView viewClose) {
    this.rootView = rootView;
    this.edText = edText;
    this.edTextTranslate = edTextTranslate;
    this.ivCountry = ivCountry;
    this.tvCountry = tvCountry;
    this.tvSend = tvSend;
    this.tvTranslate = tvTranslate;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so the inflater returns the layout root
    // and not parent. The root is added afterwards.
    View root = inflater.inflate(R.layout.dialog_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // findChildViewById returns null when no view below rootView carries the id. The id set just
    // before that lookup then feeds the message below, so a layout without viewClose yields a
    // message naming viewClose.
    missingId: {
      id = R.id.edText;
      EditText edText = ViewBindings.findChildViewById(rootView, id);
      if (edText == null) {
        break missingId;
      }

      id = R.id.edTextTranslate;
      EditText edTextTranslate = ViewBindings.findChildViewById(rootView, id);
      if (edTextTranslate == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvSend;
      ControlTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTranslate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.viewClose;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to be one; a different root type throws
      // ClassCastException.
      return new DialogTranslationBinding((LinearLayout) rootView, edText, edTextTranslate, ivCountry,
          tvCountry, tvSend, tvTranslate, viewClose);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
