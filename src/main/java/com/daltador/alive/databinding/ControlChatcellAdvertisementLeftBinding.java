/*
 * Wraps the control_chatcell_advertisement_left layout in a typed holder whose final fields point
 * at its twelve required child views, so callers avoid repeated id lookups. Either inflate builds
 * the view tree and passes it to bind, or a caller that already has an inflated tree calls bind
 * directly. bind resolves every id in a fixed order before calling the private constructor, so a
 * returned instance never holds a null child.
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

public final class ControlChatcellAdvertisementLeftBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the incoming view to LinearLayout, so
   * a root of another type fails with ClassCastException.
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
   * Private, so bind is the only caller; it stores references that bind has already checked for
   * null.
   */
  private ControlChatcellAdvertisementLeftBinding(@NonNull LinearLayout rootView,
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
   * Returns the same LinearLayout every time; this is the view a caller must add to a container
   * when inflate did not attach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes have no parent
   * to be resolved against.
   */
  @NonNull
  public static ControlChatcellAdvertisementLeftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ControlChatcellAdvertisementLeftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater create layout params of the parent's type, and passing false
    // keeps the return value the new root instead of parent, which is what bind needs; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.control_chatcell_advertisement_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout; each lookup searches below rootView, and the ids
   * are checked once each in the order written.
   */
  @NonNull
  public static ControlChatcellAdvertisementLeftBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id is assigned before each lookup, so after a break it still names the failed view: with
    // chatCellDecor and chatCellState found but imgAdvertisement absent, id ends as
    // R.id.imgAdvertisement and the nine later ids are never looked up.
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

      // Reached only after all twelve lookups succeed, so the cast and the constructor never see a
      // missing child.
      return new ControlChatcellAdvertisementLeftBinding((LinearLayout) rootView, chatCellDecor,
          chatCellState, imgAdvertisement, pnlButtons, pnlImage, pnlMessageContainer,
          pnlMessageContent, pnlMessageImage, pnlMessageInfo, progressImage, txtHeader, txtNote);
    }
    // getResourceName gives the package:id/entry form, which for the example above ends in
    // id/imgAdvertisement and reads better than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so callers of inflate receive it as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
