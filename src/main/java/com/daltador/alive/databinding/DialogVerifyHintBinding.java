/*
 * Binds the dialog_verify_hint layout: a FrameLayout root with six ControlTextView texts and one
 * CheckBox. inflate creates the tree, and bind resolves the seven children in order, from tvAction
 * to tvTitle. It stops at the first absent id and throws with that id's resource name. Otherwise
 * every view is kept in a final field for the caller to fill and listen on.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogVerifyHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvEmail;

  @NonNull
  public final ControlTextView tvIdCard;

  /**
   * Typed as CheckBox, unlike the ControlTextView fields, so it carries a checked state.
   */
  @NonNull
  public final CheckBox tvNotHintAgain;

  @NonNull
  public final ControlTextView tvPhone;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ControlTextView tvTitle;

  private DialogVerifyHintBinding(@NonNull FrameLayout rootView, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvEmail, @NonNull ControlTextView tvIdCard,
      @NonNull CheckBox tvNotHintAgain, @NonNull ControlTextView tvPhone,
      @NonNull ControlTextView tvText, @NonNull ControlTextView tvTitle) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvEmail = tvEmail;
    this.tvIdCard = tvIdCard;
    this.tvNotHintAgain = tvNotHintAgain;
    this.tvPhone = tvPhone;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind must receive the layout root, so attaching is done separately by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_verify_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyHintBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The seven lookups run in order. If tvIdCard and tvText are both missing, the break happens
    // at tvIdCard and the later views are never searched.
    missingId: {
      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      ControlTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvIdCard;
      ControlTextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tvNotHintAgain;
      // The lookup is generic, so the CheckBox type comes from this assignment. A view of another
      // class with this id fails with ClassCastException, not the missing-view error.
      CheckBox tvNotHintAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvNotHintAgain == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      ControlTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a FrameLayout for the cast.
      return new DialogVerifyHintBinding((FrameLayout) rootView, tvAction, tvEmail, tvIdCard,
          tvNotHintAgain, tvPhone, tvText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
