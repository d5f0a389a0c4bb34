/*
 * Binds the layout_voicerec layout, exposing eight child views under a RelativeLayout root: text
 * and panel controls, a progress bar and a custom progress control. Inflation goes through the
 * three-argument inflate, which always inflates unattached, optionally adds the root to the
 * parent, then hands it to bind. bind checks the children in the same order the constructor takes
 * them. The first one it cannot find aborts construction with an exception naming that id, so the
 * constructor only ever sees a complete set of views.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ControlRecordProgress;

public final class LayoutVoicerecBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final LinearLayout btnRecordPhrasebook;

  /**
   * Stored as plain View, so any View subclass with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View pnlBackMic;

  @NonNull
  public final LinearLayout pnlHudView;

  @NonNull
  public final LinearLayout pnlRecordPhrasebook;

  @NonNull
  public final ProgressBar progressDelay;

  @NonNull
  public final ControlRecordProgress recordProgress;

  @NonNull
  public final TextView txtRecording;

  private LayoutVoicerecBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRecord,
      @NonNull LinearLayout btnRecordPhrasebook, @NonNull View pnlBackMic,
      @NonNull LinearLayout pnlHudView, @NonNull LinearLayout pnlRecordPhrasebook,
      @NonNull ProgressBar progressDelay, @NonNull ControlRecordProgress recordProgress,
      @NonNull TextView txtRecording) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.btnRecordPhrasebook = btnRecordPhrasebook;
    this.pnlBackMic = pnlBackMic;
    this.pnlHudView = pnlHudView;
    this.pnlRecordPhrasebook = pnlRecordPhrasebook;
    this.progressDelay = progressDelay;
    this.recordProgress = recordProgress;
    this.txtRecording = txtRecording;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoicerecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoicerecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root layout params from that parent
    // without adding it, and the manual addView below then honours attachToParent.
    View root = inflater.inflate(R.layout.layout_voicerec, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoicerecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRecord;
      TextView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnRecordPhrasebook;
      LinearLayout btnRecordPhrasebook = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordPhrasebook == null) {
        break missingId;
      }

      id = R.id.pnlBackMic;
      View pnlBackMic = ViewBindings.findChildViewById(rootView, id);
      if (pnlBackMic == null) {
        break missingId;
      }

      id = R.id.pnlHudView;
      LinearLayout pnlHudView = ViewBindings.findChildViewById(rootView, id);
      if (pnlHudView == null) {
        break missingId;
      }

      id = R.id.pnlRecordPhrasebook;
      LinearLayout pnlRecordPhrasebook = ViewBindings.findChildViewById(rootView, id);
      if (pnlRecordPhrasebook == null) {
        break missingId;
      }

      id = R.id.progressDelay;
      ProgressBar progressDelay = ViewBindings.findChildViewById(rootView, id);
      if (progressDelay == null) {
        break missingId;
      }

      id = R.id.recordProgress;
      // The generic lookup is cast to the declared type at this assignment. An element with this
      // id that is not a ControlRecordProgress therefore fails here with ClassCastException rather
      // than reaching the missing-id path.
      ControlRecordProgress recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.txtRecording;
      TextView txtRecording = ViewBindings.findChildViewById(rootView, id);
      if (txtRecording == null) {
        break missingId;
      }

      // The root itself is cast here, so a layout whose top element is not a RelativeLayout fails
      // with ClassCastException only after all eight lookups have passed.
      return new LayoutVoicerecBinding((RelativeLayout) rootView, btnRecord, btnRecordPhrasebook,
          pnlBackMic, pnlHudView, pnlRecordPhrasebook, progressDelay, recordProgress, txtRecording);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
