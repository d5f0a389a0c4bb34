/*
 * Gives typed access to the control_message_audio layout: a RelativeLayout root containing a play
 * ImageView, a ProgressBar and a message LinearLayout. Callers get it from inflate, which inflates
 * the layout and then calls bind, or from bind on an existing root. bind requires all three
 * children and throws a NullPointerException naming the first one it cannot find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ControlMessageAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final LinearLayout pnlMessage;

  private ControlMessageAudioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPlay,
      @NonNull ProgressBar loadProgress, @NonNull LinearLayout pnlMessage) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.loadProgress = loadProgress;
    this.pnlMessage = pnlMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlMessageAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlMessageAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below, so the method can
    // still return a binding built around the new root rather than the parent.
    View root = inflater.inflate(R.layout.control_message_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlMessageAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.loadProgress;
      // Must be a ProgressBar. A view of another class under this id fails with a
      // ClassCastException rather than the missing-view message.
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.pnlMessage;
      LinearLayout pnlMessage = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching the type that getRoot
      // returns.
      return new ControlMessageAudioBinding((RelativeLayout) rootView, imgPlay, loadProgress,
          pnlMessage);
    }
    // For example, with imgPlay present but loadProgress absent, id still holds R.id.loadProgress
    // and pnlMessage is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
