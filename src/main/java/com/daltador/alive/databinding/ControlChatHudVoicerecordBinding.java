/*
 * Binds the control_chat_hud_voicerecord layout, rooted at a ControlHudVoiceRecord, to typed
 * fields. Both inflate overloads inflate the layout and pass the root to bind. bind resolves six
 * child views by id in a fixed order, throws on the first absent one, and otherwise builds the
 * binding through the private constructor. rootVoiceRecord is not looked up; it is the root
 * itself, the same object getRoot returns.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ControlHudVoiceRecord;
import com.daltador.alive.ui.custom.ControlRecordProgress;

public final class ControlChatHudVoicerecordBinding implements ViewBinding {
  @NonNull
  private final ControlHudVoiceRecord rootView;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final ImageView imgMicCircle;

  @NonNull
  public final ProgressBar progressDelay;

  @NonNull
  public final ControlRecordProgress recordProgress;

  @NonNull
  public final RelativeLayout rootAmplitude;

  /**
   * Same object as getRoot(); bind sets it by casting rootView rather than by searching.
   */
  @NonNull
  public final ControlHudVoiceRecord rootVoiceRecord;

  @NonNull
  public final ControlTextView txt;

  /**
   * Stores the views only; every null check has already been done by bind.
   */
  private ControlChatHudVoicerecordBinding(@NonNull ControlHudVoiceRecord rootView,
      @NonNull ImageView imgMic, @NonNull ImageView imgMicCircle, @NonNull ProgressBar progressDelay,
      @NonNull ControlRecordProgress recordProgress, @NonNull RelativeLayout rootAmplitude,
      @NonNull ControlHudVoiceRecord rootVoiceRecord, @NonNull ControlTextView txt) {
    this.rootView = rootView;
    this.imgMic = imgMic;
    this.imgMicCircle = imgMicCircle;
    this.progressDelay = progressDelay;
    this.recordProgress = recordProgress;
    this.rootAmplitude = rootAmplitude;
    this.rootVoiceRecord = rootVoiceRecord;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ControlHudVoiceRecord getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and without container layout parameters, so the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static ControlChatHudVoicerecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatHudVoicerecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is a separate step, so the view
    // handed to bind is always the inflated root and never parent.
    View root = inflater.inflate(R.layout.control_chat_hud_voicerecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatHudVoicerecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it holds the id of the missing view. For
    // example, if only txt is absent, the first five checks pass and the exception names txt.
    missingId: {
      id = R.id.imgMic;
      ImageView imgMic = ViewBindings.findChildViewById(rootView, id);
      if (imgMic == null) {
        break missingId;
      }

      id = R.id.imgMicCircle;
      ImageView imgMicCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgMicCircle == null) {
        break missingId;
      }

      id = R.id.progressDelay;
      ProgressBar progressDelay = ViewBindings.findChildViewById(rootView, id);
      if (progressDelay == null) {
        break missingId;
      }

      id = R.id.recordProgress;
      ControlRecordProgress recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.rootAmplitude;
      RelativeLayout rootAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (rootAmplitude == null) {
        break missingId;
      }

      // Because the cast falls between the rootAmplitude and txt checks, a root of another type
      // throws ClassCastException before txt is checked.
      ControlHudVoiceRecord rootVoiceRecord = (ControlHudVoiceRecord) rootView;

      id = R.id.txt;
      ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new ControlChatHudVoicerecordBinding((ControlHudVoiceRecord) rootView, imgMic,
          imgMicCircle, progressDelay, recordProgress, rootAmplitude, rootVoiceRecord, txt);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
