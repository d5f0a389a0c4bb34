/*
 * Binds the audio comment cell, a RelativeLayout root with close and play images, a progress bar,
 * a message panel and a header text. Both inflate overloads end in bind. bind finds the five
 * children in declaration order and either returns a binding holding all of them or throws an
 * exception naming the first missing id. No field is reassigned after construction, so a binding
 * stays tied to the one view tree it was built from.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutCellCommentAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final LinearLayout pnlMessageText;

  @NonNull
  public final ControlTextView txtHeader;

  private LayoutCellCommentAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView imgPlay, @NonNull ProgressBar loadProgress,
      @NonNull LinearLayout pnlMessageText, @NonNull ControlTextView txtHeader) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgPlay = imgPlay;
    this.loadProgress = loadProgress;
    this.pnlMessageText = pnlMessageText;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCellCommentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params, so the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCellCommentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so that bind always
    // gets the inflated root and never the parent.
    View root = inflater.inflate(R.layout.layout_cell_comment_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCellCommentAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and the id is set before each one. If btnClose, imgPlay and
    // loadProgress are found but pnlMessageText is not, the block is left with id equal to
    // R.id.pnlMessageText and txtHeader is never searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.loadProgress;
      // The result type is taken from the variable, so a view with this id that is not a
      // ProgressBar throws ClassCastException at this assignment rather than giving null.
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.pnlMessageText;
      LinearLayout pnlMessageText = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageText == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      ControlTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root is cast without any check, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new LayoutCellCommentAudioBinding((RelativeLayout) rootView, btnClose, imgPlay,
          loadProgress, pnlMessageText, txtHeader);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
