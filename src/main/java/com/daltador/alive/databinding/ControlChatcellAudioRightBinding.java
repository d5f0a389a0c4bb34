/*
 * Binds the required views of the control_chatcell_audio_right layout to typed fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds each of the nine children by
 * id in a fixed order and constructs the binding only when none is missing. If one is missing, it
 * throws a NullPointerException carrying the resource name of the first id not found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ChatCellDecor;
import com.daltador.alive.ui.custom.ChatCellState;

/**
 * Each public field is final and set once by the private constructor, which bind calls only after
 * every view is found.
 */
public final class ControlChatcellAudioRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatCellDecor chatCellDecor;

  @NonNull
  public final ChatCellState chatCellState;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final RelativeLayout pnlMessageContainer;

  @NonNull
  public final LinearLayout pnlMessageContent;

  @NonNull
  public final LinearLayout pnlMessageInfo;

  @NonNull
  public final LinearLayout pnlMessageText;

  /**
   * A ViewStub replaces itself in the hierarchy when inflated, so after inflation this reference
   * points to a detached stub.
   */
  @NonNull
  public final ViewStub viewStubSecret;

  /**
   * Private so that bind is the only entry point; the constructor assigns the references without
   * checking them again.
   */
  private ControlChatcellAudioRightBinding(@NonNull LinearLayout rootView,
      @NonNull ChatCellDecor chatCellDecor, @NonNull ChatCellState chatCellState,
      @NonNull ImageView imgPlay, @NonNull ProgressBar loadProgress,
      @NonNull RelativeLayout pnlMessageContainer, @NonNull LinearLayout pnlMessageContent,
      @NonNull LinearLayout pnlMessageInfo, @NonNull LinearLayout pnlMessageText,
      @NonNull ViewStub viewStubSecret) {
    this.rootView = rootView;
    this.chatCellDecor = chatCellDecor;
    this.chatCellState = chatCellState;
    this.imgPlay = imgPlay;
    this.loadProgress = loadProgress;
    this.pnlMessageContainer = pnlMessageContainer;
    this.pnlMessageContent = pnlMessageContent;
    this.pnlMessageInfo = pnlMessageInfo;
    this.pnlMessageText = pnlMessageText;
    this.viewStubSecret = viewStubSecret;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no layout params come from a parent and the root stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ControlChatcellAudioRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatcellAudioRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the parent build layout params from the root's
    // attributes and still returns the root itself. Optional attachment then follows through
    // addView.
    View root = inflater.inflate(R.layout.control_chatcell_audio_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatcellAudioRightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The search order matters for error reporting, because the first null breaks out. If both
      // chatCellDecor and loadProgress are absent, only chatCellDecor is named.
      id = R.id.chatCellDecor;
      ChatCellDecor chatCellDecor = ViewBindings.findChildViewById(rootView, id);
      if (chatCellDecor == null) {
        break missingId;
      }

      id = R.id.chatCellState;
      ChatCellState chatCellState = ViewBindings.findChildViewById(rootView, id);
      if (chatCellState == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.loadProgress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.pnlMessageContainer;
      RelativeLayout pnlMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageContainer == null) {
        break missingId;
      }

      id = R.id.pnlMessageContent;
      LinearLayout pnlMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageContent == null) {
        break missingId;
      }

      id = R.id.pnlMessageInfo;
      LinearLayout pnlMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageInfo == null) {
        break missingId;
      }

      id = R.id.pnlMessageText;
      LinearLayout pnlMessageText = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageText == null) {
        break missingId;
      }

      id = R.id.viewStubSecret;
      ViewStub viewStubSecret = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSecret == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView must be a LinearLayout here or
      // the cast throws ClassCastException.
      return new ControlChatcellAudioRightBinding((LinearLayout) rootView, chatCellDecor,
          chatCellState, imgPlay, loadProgress, pnlMessageContainer, pnlMessageContent,
          pnlMessageInfo, pnlMessageText, viewStubSecret);
    }
    // Converts the failed id into its package:id/entry name so the exception identifies the absent
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
