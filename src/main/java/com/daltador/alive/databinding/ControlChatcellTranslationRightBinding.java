/*
 * Wraps the view tree of the right-hand translation chat cell layout and exposes its required
 * children as final fields. Two of these fields are ControlChatMessageTextBinding objects built
 * over included sub-trees. The inflate overloads create the tree and delegate to bind, which
 * resolves each child id in a fixed order. It throws at the first absent child and otherwise
 * passes all found views to the private constructor, after which the binding only holds
 * references.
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
 * A view binding for the layout file {@code R.layout.control_chatcell_translation_right}.
 */
public final class ControlChatcellTranslationRightBinding implements ViewBinding {

  /**
   * Root of the layout hierarchy.
   */
  private final LinearLayout rootView;

  /**
   * No public field can be null in a constructed binding, because bind reaches the constructor
   * only when every lookup succeeded.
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
   * These two hold nested bindings rather than views; the views they wrap are reached through
   * them, for instance via getRoot.
   */
  public final ControlChatMessageTextBinding txtMessageBottom;

  public final ControlChatMessageTextBinding txtMessageText;

  /**
   * Keeps the stub reference even after inflation, when a ViewStub takes itself out of the
   * hierarchy and leaves this field pointing at a detached view.
   */
  public final ViewStub viewStubSecret;

  private ControlChatcellTranslationRightBinding(@NonNull LinearLayout rootView,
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
  public static ControlChatcellTranslationRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatcellTranslationRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned View the layout root that bind expects,
    // while the parent still supplies layout params. Attaching happens manually afterwards, which
    // throws if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.control_chatcell_translation_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatcellTranslationRightBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each check sets id before searching, so a break always leaves id naming the first missing
    // view. For example, a missing loadProgress stops the search at the third lookup.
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
      // Taken as a plain View because the nested binding's bind is what inspects its contents.
      View txtMessageBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageBottom == null) {
        break missingId;
      }
      // Runs before the txtMessageText and viewStubSecret lookups, so an exception thrown here
      // ends this method before those checks.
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

      // The cast raises ClassCastException when the given root is not a LinearLayout, even though
      // every child was found.
      return new ControlChatcellTranslationRightBinding((LinearLayout) rootView, chatCellDecor,
          chatCellState, loadProgress, pnlBottom, pnlData, pnlMessageContainer, pnlMessageContent,
          pnlMessageInfo, pnlTop, bindingTxtMessageBottom, bindingTxtMessageText, viewStubSecret);
    }
    // Resolves the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
