/*
 * Wraps the view tree of the right-hand text chat cell layout and exposes its required child views
 * as final fields. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated root to bind. Both paths end in bind, which looks up each child by id
 * in a fixed order and throws at the first one missing. Only when every child is found does it
 * build the binding through the private constructor.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ChatCellDecor;
import com.daltador.alive.ui.custom.ChatCellState;

/**
 * A view binding for the layout file {@code R.layout.control_chatcell_text_right}.
 */
public final class ControlChatcellTextRightBinding implements ViewBinding {

  /**
   * Root of the layout hierarchy.
   */
  private final LinearLayout rootView;

  /**
   * Every public field is non-null in a constructed binding, because bind calls the constructor
   * only after each lookup has succeeded.
   */
  public final ChatCellDecor chatCellDecor;

  public final ChatCellState chatCellState;

  public final RelativeLayout pnlMessageContainer;

  public final LinearLayout pnlMessageContent;

  public final LinearLayout pnlMessageInfo;

  public final LinearLayout pnlMessageText;

  /**
   * Holds the stub itself; once inflated, a ViewStub removes itself from the hierarchy, so this
   * reference then points at a detached view.
   */
  public final ViewStub viewStubSecret;

  private ControlChatcellTextRightBinding(@NonNull LinearLayout rootView,
      @NonNull ChatCellDecor chatCellDecor, @NonNull ChatCellState chatCellState,
      @NonNull RelativeLayout pnlMessageContainer, @NonNull LinearLayout pnlMessageContent,
      @NonNull LinearLayout pnlMessageInfo, @NonNull LinearLayout pnlMessageText,
      @NonNull ViewStub viewStubSecret) {
    this.rootView = rootView;
    this.chatCellDecor = chatCellDecor;
    this.chatCellState = chatCellState;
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

  @NonNull
  public static ControlChatcellTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatcellTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the returned View is the layout root rather than the parent. With a null parent
    // and attachToParent true, addView is called on null and throws.
    View root = inflater.inflate(R.layout.control_chatcell_text_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatcellTextRightBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The first lookup that returns null breaks out with id still holding that view's resource id.
    // For example, a layout without pnlMessageInfo breaks at that check, and the views after it
    // are never searched.
    missingId: {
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

      // The cast throws ClassCastException when the root passed in is not a LinearLayout, even if
      // every child id was found.
      return new ControlChatcellTextRightBinding((LinearLayout) rootView, chatCellDecor,
          chatCellState, pnlMessageContainer, pnlMessageContent, pnlMessageInfo, pnlMessageText,
          viewStubSecret);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
