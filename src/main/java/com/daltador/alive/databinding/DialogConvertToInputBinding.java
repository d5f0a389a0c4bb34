/*
 * Binds the views of the dialog_convert_to_input layout to typed final fields, so callers can
 * reach the checkbox, input field, labels and container without repeated lookups. Either inflate
 * overload creates the layout and hands its root to bind. bind looks up each required child id in
 * a fixed order, then casts the root to FrameLayout and builds the instance. A missing child ends
 * in an exception naming its id. The fields are set once in the constructor and never change.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogConvertToInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbUidx;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewInputContainer;

  @NonNull
  public final TextView viewSure;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogConvertToInputBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbUidx,
      @NonNull EditText edInput, @NonNull TextView tvMsg, @NonNull ControlTextView tvNickname,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewInputContainer,
      @NonNull TextView viewSure) {
    this.rootView = rootView;
    this.cbUidx = cbUidx;
    this.edInput = edInput;
    this.tvMsg = tvMsg;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
    this.viewInputContainer = viewInputContainer;
    this.viewSure = viewSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind cast the inflated root to; to show the dialog, place
    // this view rather than any child field.
    return rootView;
  }

  @NonNull
  public static DialogConvertToInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes that need a parent are
    // ignored and the caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConvertToInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, while parent still supplies layout params; attaching is done below by addView, so
    // bind always receives the root it expects.
    View root = inflater.inflate(R.layout.dialog_convert_to_input, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConvertToInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break id still holds the one not
      // found; for example, if edInput is absent, id is R.id.edInput, and the cbUidx lookup had
      // already succeeded.
      id = R.id.cbUidx;
      CheckBox cbUidx = ViewBindings.findChildViewById(rootView, id);
      if (cbUidx == null) {
        break missingId;
      }

      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewInputContainer;
      LinearLayout viewInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewInputContainer == null) {
        break missingId;
      }

      id = R.id.viewSure;
      TextView viewSure = ViewBindings.findChildViewById(rootView, id);
      if (viewSure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a FrameLayout, such
      // as the root of another layout.
      return new DialogConvertToInputBinding((FrameLayout) rootView, cbUidx, edInput, tvMsg,
          tvNickname, tvTitle, viewInputContainer, viewSure);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
