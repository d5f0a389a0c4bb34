/*
 * Gives typed access to the dialog_gift_reward layout: a ConstraintLayout root with a tvText
 * ControlTextView, a viewContent LinearLayout and a viewDo ControlTextView. inflate builds the
 * tree and passes it to bind, which finds the three views by id in that order and either
 * constructs the holder or throws a NullPointerException naming the first one missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogGiftRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final ControlTextView viewDo;

  private DialogGiftRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlTextView tvText, @NonNull LinearLayout viewContent,
      @NonNull ControlTextView viewDo) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.viewContent = viewContent;
    this.viewDo = viewDo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; no parent supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root; when attachToParent is true the
    // root is added to the parent by hand, and the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_gift_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If viewContent is absent, id holds R.id.viewContent when the block is left, viewDo is never
    // checked and the message names viewContent.
    missingId: {
      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewDo;
      ControlTextView viewDo = ViewBindings.findChildViewById(rootView, id);
      if (viewDo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogGiftRewardBinding((ConstraintLayout) rootView, tvText, viewContent, viewDo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
