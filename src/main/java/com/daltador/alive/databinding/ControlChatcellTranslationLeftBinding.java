/*
 * Wraps the view tree of the left-hand translation chat cell layout, exposing its required
 * children as final fields, two of them as nested ControlChatMessageTextBinding objects. Both
 * inflate overloads end in bind, which searches the root for each child id in a fixed order and
 * throws at the first one that is absent. Otherwise it hands every found view to the private
 * constructor. The binding only stores references; it performs no lookup after bind returns.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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
 * A view binding for the layout file {@code R.layout.control_chatcell_translation_left}.
 */
public final class ControlChatcellTranslationLeftBinding implements ViewBinding {

  /**
   * Root of the layout hierarchy.
   */
  private final LinearLayout rootView;

  /**
   * Each public field is non-null in a constructed binding, since the constructor is reached only
   * after every lookup returned a view.
   */
  public final ChatCellDecor chatCellDecor;

  public final ChatCellState chatCellState;

  public final ProgressBar loadProgress;

  public final LinearLayout pnlBottom;

  public final LinearLayout pnlData;

  public final RelativeLayout pnlMessageContainer;

  public final LinearLayout pnlMessageContent;

  public final LinearLayout pnlMessageInfo;

  public final LinearLayout pnlTop;

  /**
   * Unlike the other fields, these two hold a binding over a sub-tree rather than a View; the
   * underlying view is reached through the nested binding, for example its getRoot.
   */
  public final ControlChatMessageTextBinding txtMessageBottom;

  public final ControlChatMessageTextBinding txtMessageText;

  /**
   * Points at the stub itself, which a ViewStub detaches from the hierarchy when it is inflated,
   * so the reference can outlive its place in the tree.
   */
  public final ViewStub viewStubSecret;

  private ControlChatcellTranslationLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ChatCellDecor chatCellDecor, @NonNull ChatCellState chatCellState,
      @NonNull ProgressBar loadProgress, @NonNull LinearLayout pnlBottom,
      @NonNull LinearLayout pnlData, @NonNull RelativeLayout pnlMessageContainer,
      @NonNull LinearLayout pnlMessageContent, @NonNull LinearLayout pnlMessageInfo,
      @NonNull LinearLayout pnlTop, @NonNull ControlChatMessageTextBinding txtMessageBottom,
      @NonNull ControlChatMessageTextBinding txtMessageText, @NonNull ViewStub viewStubSecret) {
    this.rootView = rootView;
    this.chatCellDecor = chatCellDecor;
    this.chatCellState = chatCellState;
    this.loadProgress = loadProgress;
    this.pnlBottom = pnlBottom;
    this.pnlData = pnlData;
    this.pnlMessageContainer = pnlMessageContainer;
    this.pnlMessageContent = pnlMessageContent;
    this.pnlMessageInfo = pnlMessageInfo;
    this.pnlTop = pnlTop;
    this.txtMessageBottom = txtMessageBottom;
    this.txtMessageText = txtMessageText;
    this.viewStubSecret = viewStubSecret;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatcellTranslationLeftBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatcellTranslationLeftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned View is the layout root, which bind
    // needs, and not the parent. Any attaching is done afterwards, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.control_chatcell_translation_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatcellTranslationLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in field order and each null result breaks out with id set to the view that
    // failed. For example, a layout lacking pnlTop stops there, and both message sub-trees and the
    // stub are left unchecked.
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

      id = R.id.loadProgress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.pnlBottom;
      LinearLayout pnlBottom = ViewBindings.findChildViewById(rootView, id);
      if (pnlBottom == null) {
        break missingId;
      }

      id = R.id.pnlData;
      LinearLayout pnlData = ViewBindings.findChildViewById(rootView, id);
      if (pnlData == null) {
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

      id = R.id.pnlTop;
      LinearLayout pnlTop = ViewBindings.findChildViewById(rootView, id);
      if (pnlTop == null) {
        break missingId;
      }

      id = R.id.txtMessageBottom;
      // Fetched as a plain View because only the nested bind below reads its inner structure.
      View txtMessageBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageBottom == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, that exception leaves
      // this method and the checks after it never happen.
      ControlChatMessageTextBinding bindingTxtMessageBottom = ControlChatMessageTextBinding.bind(txtMessageBottom);

      id = R.id.txtMessageText;
      View txtMessageText = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageText == null) {
        break missingId;
      }
      ControlChatMessageTextBinding bindingTxtMessageText = ControlChatMessageTextBinding.bind(txtMessageText);

      id = R.id.viewStubSecret;
      ViewStub viewStubSecret = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSecret == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all
      // children were found.
      return new ControlChatcellTranslationLeftBinding((LinearLayout) rootView, chatCellDecor,
          chatCellState, loadProgress, pnlBottom, pnlData, pnlMessageContainer, pnlMessageContent,
          pnlMessageInfo, pnlTop, bindingTxtMessageBottom, bindingTxtMessageText, viewStubSecret);
    }
    // Converts the failing id to its package:type/entry resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
