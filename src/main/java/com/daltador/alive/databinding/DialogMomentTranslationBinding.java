/*
 * Binds the dialog_moment_translation layout, rooted in a LinearLayout, to typed fields. These are
 * two EditText inputs, a country image and label, send and translate text views, and a close
 * image. inflate creates the tree and hands its root to bind. bind finds all seven children by id
 * in a fixed order before constructing the binding. The first id that cannot be found is reported
 * in a NullPointerException, and nothing is returned.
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

public final class DialogMomentTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of the two EditText fields; the two have the same type, so only their ids in bind tell
   * them apart.
   */
  @NonNull
  public final EditText edText;

  @NonNull
  public final EditText edTextTranslate;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TextView tvCountry;

  /**
   * Typed as the project's ControlTextView, unlike tvTranslate and tvCountry, which are plain
   * TextViews.
   */
  @NonNull
  public final ControlTextView tvSend;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final ImageView viewClose;

  /**
   * Private, so instances exist only once bind has found every one of the seven children.
   */
  private DialogMomentTranslationBinding(@NonNull LinearLayout rootView, @NonNull EditText edText,
      @NonNull EditText edTextTranslate, @NonNull ImageView ivCountry, @NonNull TextView tvCountry,
      @NonNull ControlTextView tvSend, @NonNull TextView tvTranslate,
      @NonNull ImageView viewClose) {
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
  public static DialogMomentTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMomentTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only provides layout params. It is
    // attached below only on request, and then parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_moment_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMomentTranslationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Ids are written before each search, so a break reports the first missing view in this order.
    // For example, if edText is found but edTextTranslate is not, the message names
    // edTextTranslate and later views are not searched.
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

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown instead of the NullPointerException below.
      return new DialogMomentTranslationBinding((LinearLayout) rootView, edText, edTextTranslate,
          ivCountry, tvCountry, tvSend, tvTranslate, viewClose);
    }
    // Runs only after a break; getResourceName converts the stored numeric id into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
