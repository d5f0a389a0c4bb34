/*
 * Binds the views of the dialog_moment_audio_record layout to typed fields under a FrameLayout
 * root. inflate builds the view tree and passes its root to bind. bind looks up six required child
 * views by id and hands them to the private constructor. Callers then reach each view through the
 * public final fields. If any id is missing, bind throws a NullPointerException that names it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogMomentAudioRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerAmplitude;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final ControlTextView tvTip;

  @NonNull
  public final LinearLayout viewRecord;

  @NonNull
  public final ImageView viewRecordCancel;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private DialogMomentAudioRecordBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerAmplitude, @NonNull ImageView ivExit,
      @NonNull TextView tvAction, @NonNull ControlTextView tvTip,
      @NonNull LinearLayout viewRecord, @NonNull ImageView viewRecordCancel) {
    this.rootView = rootView;
    this.containerAmplitude = containerAmplitude;
    this.ivExit = ivExit;
    this.tvAction = tvAction;
    this.tvTip = tvTip;
    this.viewRecord = viewRecord;
    this.viewRecordCancel = viewRecordCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMomentAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMomentAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // happens below, and parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_moment_audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMomentAudioRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step writes its id before searching, so a break leaves the first missing id in this
    // order in id. For example, if containerAmplitude exists but ivExit does not, the message
    // names ivExit.
    missingId: {
      id = R.id.containerAmplitude;
      LinearLayout containerAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (containerAmplitude == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTip;
      ControlTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewRecord;
      LinearLayout viewRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewRecord == null) {
        break missingId;
      }

      id = R.id.viewRecordCancel;
      ImageView viewRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordCancel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new DialogMomentAudioRecordBinding((FrameLayout) rootView, containerAmplitude, ivExit,
          tvAction, tvTip, viewRecord, viewRecordCancel);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
