/*
 * Wraps the control_chatcell_advertisement_right layout in a holder with the same twelve required
 * children as ControlChatcellAdvertisementLeftBinding; only the inflated layout differs. inflate
 * creates the tree and hands it to bind, or a caller with an existing tree calls bind itself. bind
 * checks every id in a fixed order and constructs an instance only when none is missing, so the
 * public fields are never null.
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
import com.daltador.alive.ui.custom.ChatCellDecor;
import com.daltador.alive.ui.custom.ChatCellState;

public final class ControlChatcellAdvertisementRightBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout, so any other root type
   * raises ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatCellDecor chatCellDecor;

  @NonNull
  public final ChatCellState chatCellState;

  @NonNull
  public final ImageView imgAdvertisement;

  @NonNull
  public final LinearLayout pnlButtons;

  @NonNull
  public final RelativeLayout pnlImage;

  @NonNull
  public final RelativeLayout pnlMessageContainer;

  @NonNull
  public final LinearLayout pnlMessageContent;

  @NonNull
  public final LinearLayout pnlMessageImage;

  @NonNull
  public final LinearLayout pnlMessageInfo;

  @NonNull
  public final ProgressBar progressImage;

  @NonNull
  public final ControlTextView txtHeader;

  @NonNull
  public final ControlTextView txtNote;

  /**
   * Private so instances come only from bind, which has already rejected every null reference.
   */
  private ControlChatcellAdvertisementRightBinding(@NonNull LinearLayout rootView,
      @NonNull ChatCellDecor chatCellDecor, @NonNull ChatCellState chatCellState,
      @NonNull ImageView imgAdvertisement, @NonNull LinearLayout pnlButtons,
      @NonNull RelativeLayout pnlImage, @NonNull RelativeLayout pnlMessageContainer,
      @NonNull LinearLayout pnlMessageContent, @NonNull LinearLayout pnlMessageImage,
      @NonNull LinearLayout pnlMessageInfo, @NonNull ProgressBar progressImage,
      @NonNull ControlTextView txtHeader, @NonNull ControlTextView txtNote) {
    this.rootView = rootView;
    this.chatCellDecor = chatCellDecor;
    this.chatCellState = chatCellState;
    this.imgAdvertisement = imgAdvertisement;
    this.pnlButtons = pnlButtons;
    this.pnlImage = pnlImage;
    this.pnlMessageContainer = pnlMessageContainer;
    this.pnlMessageContent = pnlMessageContent;
    this.pnlMessageImage = pnlMessageImage;
    this.pnlMessageInfo = pnlMessageInfo;
    this.progressImage = progressImage;
    this.txtHeader = txtHeader;
    this.txtNote = txtNote;
  }

  /**
   * Always the same LinearLayout; when inflate ran without attaching, this is the view to place in
   * a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root's layout_ attributes are not resolved and the caller
   * adds getRoot to a container later.
   */
  @NonNull
  public static ControlChatcellAdvertisementRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers passing attachToParent true must also pass a non-null parent, since parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ControlChatcellAdvertisementRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false keeps the returned view the inflated root
    // instead of the parent, which is what bind has to receive.
    View root = inflater.inflate(R.layout.control_chatcell_advertisement_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated from this layout by any means; each lookup searches below rootView, in
   * the order written.
   */
  @NonNull
  public static ControlChatcellAdvertisementRightBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it holding the failed view: if only txtNote
    // is missing, all eleven earlier lookups succeed and id ends as R.id.txtNote.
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

      id = R.id.imgAdvertisement;
      ImageView imgAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (imgAdvertisement == null) {
        break missingId;
      }

      id = R.id.pnlButtons;
      LinearLayout pnlButtons = ViewBindings.findChildViewById(rootView, id);
      if (pnlButtons == null) {
        break missingId;
      }

      id = R.id.pnlImage;
      RelativeLayout pnlImage = ViewBindings.findChildViewById(rootView, id);
      if (pnlImage == null) {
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

      id = R.id.pnlMessageImage;
      LinearLayout pnlMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageImage == null) {
        break missingId;
      }

      id = R.id.pnlMessageInfo;
      LinearLayout pnlMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageInfo == null) {
        break missingId;
      }

      id = R.id.progressImage;
      ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      ControlTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtNote;
      ControlTextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      // Runs only after every lookup above succeeded, so the constructor never receives null.
      return new ControlChatcellAdvertisementRightBinding((LinearLayout) rootView, chatCellDecor,
          chatCellState, imgAdvertisement, pnlButtons, pnlImage, pnlMessageContainer,
          pnlMessageContent, pnlMessageImage, pnlMessageInfo, progressImage, txtHeader, txtNote);
    }
    // getResourceName turns the id into a package:id/entry string, for the example above one
    // ending in id/txtNote.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here, so it also escapes from inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
