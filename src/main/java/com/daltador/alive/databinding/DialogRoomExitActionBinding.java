/*
 * Gives typed access to the two ImageWithTextView children of the dialog_room_exit_action layout,
 * under a LinearLayout root. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds both children by id and either builds the instance or throws a NullPointerException
 * naming the absent id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class DialogRoomExitActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxtExit;

  @NonNull
  public final ImageWithTextView imgTxtKeep;

  private DialogRoomExitActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageWithTextView imgTxtExit, @NonNull ImageWithTextView imgTxtKeep) {
    this.rootView = rootView;
    this.imgTxtExit = imgTxtExit;
    this.imgTxtKeep = imgTxtKeep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomExitActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static DialogRoomExitActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_exit_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomExitActionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // Lookups run imgTxtExit, then imgTxtKeep. If only imgTxtKeep is absent, id holds
    // R.id.imgTxtKeep when the block is left, and the message names id/imgTxtKeep.
    missingId: {
      id = R.id.imgTxtExit;
      ImageWithTextView imgTxtExit = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtExit == null) {
        break missingId;
      }

      id = R.id.imgTxtKeep;
      ImageWithTextView imgTxtKeep = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtKeep == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed.
      return new DialogRoomExitActionBinding((LinearLayout) rootView, imgTxtExit, imgTxtKeep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
