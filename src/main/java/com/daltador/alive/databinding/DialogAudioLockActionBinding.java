/*
 * Turns the dialog_audio_lock_action layout into typed view references: both inflate overloads
 * build the tree and pass it to bind, which finds four ControlTextView descendants by id and only
 * then calls the private constructor. Because a missing child throws instead, every public field
 * of a returned instance is non-null.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogAudioLockActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvCancel;

  @NonNull
  public final ControlTextView tvInvite;

  @NonNull
  public final ControlTextView tvLock;

  @NonNull
  public final ControlTextView tvUnLock;

  private DialogAudioLockActionBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvCancel, @NonNull ControlTextView tvInvite,
      @NonNull ControlTextView tvLock, @NonNull ControlTextView tvUnLock) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvInvite = tvInvite;
    this.tvLock = tvLock;
    this.tvUnLock = tvUnLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioLockActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioLockActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done separately with addView,
    // so passing true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_audio_lock_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioLockActionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's id; the
    // checks run in field order, so if tvLock and tvUnLock are both absent the error names tvLock.
    missingId: {
      id = R.id.tvCancel;
      ControlTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      ControlTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvLock;
      ControlTextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tvUnLock;
      ControlTextView tvUnLock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLock == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException here even
      // when all four children were found.
      return new DialogAudioLockActionBinding((LinearLayout) rootView, tvCancel, tvInvite, tvLock,
          tvUnLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
