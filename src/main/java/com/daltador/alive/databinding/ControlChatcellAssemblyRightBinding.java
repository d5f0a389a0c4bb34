/*
 * Binds the views of the control_chatcell_assembly_right layout to typed fields, so callers do not
 * repeat id lookups. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up each required child by id in a fixed order and calls the private constructor only when
 * every child is found. The first id it cannot find is reported in a NullPointerException. The two
 * message-text children are wrapped in their own ControlChatMessageTextBinding instead of being
 * kept as plain views.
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
import com.daltador.alive.controllers.ControlOverlayImageView;
import com.daltador.alive.ui.custom.ChatCellDecor;
import com.daltador.alive.ui.custom.ChatCellState;

/**
 * Holds one final reference per required view. Instances come only from bind, so each field is
 * non-null once an instance exists.
 */
public final class ControlChatcellAssemblyRightBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to LinearLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatCellDecor chatCellDecor;

  @NonNull
  public final ChatCellState chatCellState;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ControlOverlayImageView imgPhrasebook;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final LinearLayout pnlBottom;

  @NonNull
  public final LinearLayout pnlData;

  @NonNull
  public final RelativeLayout pnlDataContainer;

  @NonNull
  public final RelativeLayout pnlImgPhrasebook;

  @NonNull
  public final RelativeLayout pnlMessageContainer;

  @NonNull
  public final LinearLayout pnlMessageContent;

  @NonNull
  public final LinearLayout pnlMessageInfo;

  @NonNull
  public final RelativeLayout pnlNextButton;

  @NonNull
  public final RelativeLayout pnlPlayButton;

  @NonNull
  public final LinearLayout pnlTop;

  /**
   * Nested binding over the txtMessageBottom child rather than the raw view, so that child's inner
   * views are reached through the nested binding's fields.
   */
  @NonNull
  public final ControlChatMessageTextBinding txtMessageBottom;

  @NonNull
  public final ControlChatMessageTextBinding txtMessageText;

  /**
   * By ViewStub rules, inflating the stub replaces it in the hierarchy, so this field keeps
   * pointing at the stub itself, not at the view it inflates.
   */
  @NonNull
  public final ViewStub viewStubSecret;

  /**
   * Private so that only bind can build a binding, after it has checked each argument for null;
   * the constructor stores the references with no checks of its own.
   */
  private ControlChatcellAssemblyRightBinding(@NonNull LinearLayout rootView,
      @NonNull ChatCellDecor chatCellDecor, @NonNull ChatCellState chatCellState,
      @NonNull ImageView imgNext, @NonNull ControlOverlayImageView imgPhrasebook,
      @NonNull ImageView imgPlay, @NonNull ProgressBar loadProgress,
      @NonNull LinearLayout pnlBottom, @NonNull LinearLayout pnlData,
      @NonNull RelativeLayout pnlDataContainer, @NonNull RelativeLayout pnlImgPhrasebook,
      @NonNull RelativeLayout pnlMessageContainer, @NonNull LinearLayout pnlMessageContent,
      @NonNull LinearLayout pnlMessageInfo, @NonNull RelativeLayout pnlNextButton,
      @NonNull RelativeLayout pnlPlayButton, @NonNull LinearLayout pnlTop,
      @NonNull ControlChatMessageTextBinding txtMessageBottom,
      @NonNull ControlChatMessageTextBinding txtMessageText, @NonNull ViewStub viewStubSecret) {
    this.rootView = rootView;
    this.chatCellDecor = chatCellDecor;
    this.chatCellState = chatCellState;
    this.imgNext = imgNext;
    this.imgPhrasebook = imgPhrasebook;
    this.imgPlay = imgPlay;
    this.loadProgress = loadProgress;
    this.pnlBottom = pnlBottom;
    this.pnlData = pnlData;
    this.pnlDataContainer = pnlDataContainer;
    this.pnlImgPhrasebook = pnlImgPhrasebook;
    this.pnlMessageContainer = pnlMessageContainer;
    this.pnlMessageContent = pnlMessageContent;
    this.pnlMessageInfo = pnlMessageInfo;
    this.pnlNextButton = pnlNextButton;
    this.pnlPlayButton = pnlPlayButton;
    this.pnlTop = pnlTop;
    this.txtMessageBottom = txtMessageBottom;
    this.txtMessageText = txtMessageText;
    this.viewStubSecret = viewStubSecret;
  }

  /**
   * Meets the ViewBinding contract by returning the same root view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's layout_* attributes produce no layout params and nothing is
   * attached, so the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static ControlChatcellAssemblyRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatcellAssemblyRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false so the parent still builds layout params from the
    // root's attributes. Attaching is done separately through addView because inflating with
    // attachToRoot true would return the parent, and bind needs the layout root.
    View root = inflater.inflate(R.layout.control_chatcell_assembly_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view of this layout; rootView must be a LinearLayout, or the cast
   * before the constructor call throws ClassCastException.
   */
  @NonNull
  public static ControlChatcellAssemblyRightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so only one missing id is ever
      // reported. For example, with chatCellDecor present and chatCellState absent, id holds
      // R.id.chatCellState when the block is left.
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

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPhrasebook;
      ControlOverlayImageView imgPhrasebook = ViewBindings.findChildViewById(rootView, id);
      if (imgPhrasebook == null) {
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

      id = R.id.pnlDataContainer;
      RelativeLayout pnlDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (pnlDataContainer == null) {
        break missingId;
      }

      id = R.id.pnlImgPhrasebook;
      RelativeLayout pnlImgPhrasebook = ViewBindings.findChildViewById(rootView, id);
      if (pnlImgPhrasebook == null) {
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

      id = R.id.pnlNextButton;
      RelativeLayout pnlNextButton = ViewBindings.findChildViewById(rootView, id);
      if (pnlNextButton == null) {
        break missingId;
      }

      id = R.id.pnlPlayButton;
      RelativeLayout pnlPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (pnlPlayButton == null) {
        break missingId;
      }

      id = R.id.pnlTop;
      LinearLayout pnlTop = ViewBindings.findChildViewById(rootView, id);
      if (pnlTop == null) {
        break missingId;
      }

      id = R.id.txtMessageBottom;
      View txtMessageBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageBottom == null) {
        break missingId;
      }
      // Wraps the found view in a nested ControlChatMessageTextBinding at once, before the
      // remaining lookups run.
      ControlChatMessageTextBinding binding_txtMessageBottom = ControlChatMessageTextBinding.bind(txtMessageBottom);

      id = R.id.txtMessageText;
      View txtMessageText = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageText == null) {
        break missingId;
      }
      ControlChatMessageTextBinding binding_txtMessageText = ControlChatMessageTextBinding.bind(txtMessageText);

      id = R.id.viewStubSecret;
      ViewStub viewStubSecret = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSecret == null) {
        break missingId;
      }

      // Reached only when all twenty lookups above succeeded, so no partially filled binding is
      // ever returned.
      return new ControlChatcellAssemblyRightBinding((LinearLayout) rootView, chatCellDecor,
          chatCellState, imgNext, imgPhrasebook, imgPlay, loadProgress, pnlBottom, pnlData,
          pnlDataContainer, pnlImgPhrasebook, pnlMessageContainer, pnlMessageContent, pnlMessageInfo,
          pnlNextButton, pnlPlayButton, pnlTop, binding_txtMessageBottom, binding_txtMessageText,
          viewStubSecret);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, such as an
    // entry of pnlData when that view was absent. The message then names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
