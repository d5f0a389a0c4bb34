/*
 * Binds the four required panels of the control_chatcell_call_left layout to typed fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds each panel by id and
 * calls the private constructor only when all four are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

/**
 * Instances exist only through bind, so each of the four panel fields is non-null.
 */
public final class ControlChatcellCallLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout pnlMessageContainer;

  @NonNull
  public final LinearLayout pnlMessageContent;

  @NonNull
  public final LinearLayout pnlMessageInfo;

  @NonNull
  public final LinearLayout pnlMessageText;

  /**
   * Private, so only bind, which checks each panel for null first, can construct a binding.
   */
  private ControlChatcellCallLeftBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout pnlMessageContainer, @NonNull LinearLayout pnlMessageContent,
      @NonNull LinearLayout pnlMessageInfo, @NonNull LinearLayout pnlMessageText) {
    this.rootView = rootView;
    this.pnlMessageContainer = pnlMessageContainer;
    this.pnlMessageContent = pnlMessageContent;
    this.pnlMessageInfo = pnlMessageInfo;
    this.pnlMessageText = pnlMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatcellCallLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatcellCallLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout root with the parent's layout
    // params applied. Attaching, when requested, is done separately through addView.
    View root = inflater.inflate(R.layout.control_chatcell_call_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatcellCallLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The checks run in the order container, content, info, text. If pnlMessageInfo is the first
      // one absent, id holds R.id.pnlMessageInfo when the block is left.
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

      // Only reached with all four panels found; the root must be a LinearLayout for the cast.
      return new ControlChatcellCallLeftBinding((LinearLayout) rootView, pnlMessageContainer,
          pnlMessageContent, pnlMessageInfo, pnlMessageText);
    }
    // Turns the numeric id into its package:id/entry resource name so the exception message names
    // the missing panel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
