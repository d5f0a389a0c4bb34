/*
 * Gives typed access to the views of the control_inputaudio layout: a RelativeLayout root holding
 * an ImageView, a ControlTextView and a plain View. inflate builds the view tree and hands it to
 * bind. bind resolves btnBack, btnRecordAudio and topLine by id, in that order, and returns a
 * binding only when all three exist. A missing view ends the lookup at once and raises a
 * NullPointerException naming that id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlInputaudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ControlTextView btnRecordAudio;

  @NonNull
  public final View topLine;

  private ControlInputaudioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ControlTextView btnRecordAudio, @NonNull View topLine) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRecordAudio = btnRecordAudio;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlInputaudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlInputaudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false and calling addView afterwards means the returned
    // root is always the layout's own view, never the parent.
    View root = inflater.inflate(R.layout.control_inputaudio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlInputaudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRecordAudio;
      // The view under this id must be a ControlTextView. The generic lookup result is assigned
      // without a check, so a view of another class fails here with a ClassCastException rather
      // than the missing-view message.
      ControlTextView btnRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordAudio == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the layout root to be a
      // RelativeLayout.
      return new ControlInputaudioBinding((RelativeLayout) rootView, btnBack, btnRecordAudio,
          topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
