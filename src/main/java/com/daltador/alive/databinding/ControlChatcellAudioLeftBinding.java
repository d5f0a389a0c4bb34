/*
 * Binds the required views of the control_chatcell_audio_left layout to typed fields. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up each child by id and
 * builds the binding through the private constructor only when all nine are found. Otherwise it
 * throws a NullPointerException that names the first absent id.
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
 * Holds final, non-null references to the layout's views. The only way to create an instance is
 * bind, which checks every view first.
 */
public final class ControlChatcellAudioLeftBinding implements ViewBinding {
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
   * Refers to the stub; once ViewStub.inflate runs, the stub leaves the hierarchy and this field
   * does not follow the inflated view.
   */
  @NonNull
  public final ViewStub viewStubSecret;

  /**
   * Private, so every argument has already passed bind's null checks by the time it is stored
   * here.
   */
  private ControlChatcellAudioLeftBinding(@NonNull LinearLayout rootView,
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
   * With no parent, the root's layout_* attributes are ignored and the root is left unattached for
   * the caller to add.
   */
  @NonNull
  public static ControlChatcellAudioLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatcellAudioLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the layout root; when attachToParent is
    // set, the root is attached afterwards with addView.
    View root = inflater.inflate(R.layout.control_chatcell_audio_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatcellAudioLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break, id names exactly the view
      // that failed. For example, if imgPlay is missing, id is R.id.imgPlay and the later lookups
      // never run.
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

      // Runs only after all nine views were found; the cast requires the layout root to be a
      // LinearLayout.
      return new ControlChatcellAudioLeftBinding((LinearLayout) rootView, chatCellDecor,
          chatCellState, imgPlay, loadProgress, pnlMessageContainer, pnlMessageContent,
          pnlMessageInfo, pnlMessageText, viewStubSecret);
    }
    // getResourceName gives the readable package:id/entry form of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
