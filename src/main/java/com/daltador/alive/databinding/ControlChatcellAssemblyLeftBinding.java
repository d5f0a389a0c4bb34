/*
 * Binds the control_chatcell_assembly_left layout to final fields: sixteen child views, two nested
 * ControlChatMessageTextBinding holders and one ViewStub. inflate creates the tree and passes it
 * to bind; bind looks up each id in a fixed order, wraps the two message views in their own
 * bindings as it reaches them, and calls the private constructor only when every lookup succeeded.
 * The first absent id ends binding with a NullPointerException that names that id.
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

public final class ControlChatcellAssemblyLeftBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the incoming view to LinearLayout only after all lookups, so a
   * root of another type fails with ClassCastException once every child was found.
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
   * Holds a binding rather than a view: the child found by id is itself handed to
   * ControlChatMessageTextBinding.bind, and that result is stored here.
   */
  @NonNull
  public final ControlChatMessageTextBinding txtMessageBottom;

  @NonNull
  public final ControlChatMessageTextBinding txtMessageText;

  /**
   * Refers to the stub itself, not to what it inflates; once the stub is inflated it replaces
   * itself in the hierarchy, and this field keeps pointing at the detached stub.
   */
  @NonNull
  public final ViewStub viewStubSecret;

  /**
   * Private, so bind is the sole caller; it stores the already checked references unchanged.
   */
  private ControlChatcellAssemblyLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ChatCellDecor chatCellDecor, @NonNull ChatCellState chatCellState,
      @NonNull ImageView imgNext, @NonNull ControlOverlayImageView imgPhrasebook,
      @NonNull ImageView imgPlay, @NonNull ProgressBar loadProgress,
      @NonNull LinearLayout pnlBottom, @NonNull LinearLayout pnlData,
      @NonNull RelativeLayout pnlDataContainer, @NonNull RelativeLayout pnlImgPhrasebook,
      @NonNull RelativeLayout pnlMessageContainer, @NonNull LinearLayout pnlMessageContent,
      @NonNull LinearLayout pnlMessageInfo, @NonNull RelativeLayout pnlNextButton,
      @NonNull RelativeLayout pnlPlayButton, @NonNull LinearLayout pnlTop,
      @NonNull ControlChatMessageTextBinding txtMessageBottom,
      @NonNull ControlChatMessageTextBinding txtMessageText,
      @NonNull ViewStub viewStubSecret) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved, and the caller attaches
   * getRoot to a container itself.
   */
  @NonNull
  public static ControlChatcellAssemblyLeftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added by
   * parent.addView; inflating with false keeps the returned view the new root, which bind
   * requires, while parent still shapes its layout params.
   */
  @NonNull
  public static ControlChatcellAssemblyLeftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_chatcell_assembly_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, searching below rootView for each of the nineteen
   * ids in the order listed; only a fully resolved set produces an instance.
   */
  @NonNull
  public static ControlChatcellAssemblyLeftBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Because id is assigned before each lookup, a break leaves it naming the failed view; if the
    // first sixteen views are found but txtMessageBottom is absent, id is R.id.txtMessageBottom
    // and txtMessageText and viewStubSecret are never looked up.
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
      // Looked up as a plain View because the nested binding handles the types inside it; the null
      // check still runs here so a missing view is reported under this id.
      View txtMessageBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageBottom == null) {
        break missingId;
      }
      // The nested bind runs before the later ids are checked, and whatever it throws is not
      // caught here, so a failure inside the message view surfaces ahead of any missing
      // txtMessageText or viewStubSecret.
      ControlChatMessageTextBinding binding_txtMessageBottom = ControlChatMessageTextBinding.bind(txtMessageBottom);

      id = R.id.txtMessageText;
      View txtMessageText = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageText == null) {
        break missingId;
      }
      // Same pattern as txtMessageBottom; the two message views get separate instances of the same
      // binding class.
      ControlChatMessageTextBinding binding_txtMessageText = ControlChatMessageTextBinding.bind(txtMessageText);

      // Found as a ViewStub, so this lookup succeeds only while the stub itself is in the tree
      // under this id.
      id = R.id.viewStubSecret;
      ViewStub viewStubSecret = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSecret == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups and both nested binds completed; the cast to
      // LinearLayout is the last check.
      return new ControlChatcellAssemblyLeftBinding((LinearLayout) rootView, chatCellDecor,
          chatCellState, imgNext, imgPhrasebook, imgPlay, loadProgress, pnlBottom, pnlData,
          pnlDataContainer, pnlImgPhrasebook, pnlMessageContainer, pnlMessageContent, pnlMessageInfo,
          pnlNextButton, pnlPlayButton, pnlTop, binding_txtMessageBottom, binding_txtMessageText,
          viewStubSecret);
    }
    // The failed id becomes a package:id/entry name, one ending in id/txtMessageBottom for the
    // example above, and the NullPointerException carries it to the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
