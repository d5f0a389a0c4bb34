/*
 * Binds the control_chatcell_sticker_left layout, checking that eight required descendants exist:
 * decor and state views, the image, four panels and a view stub. Inflate loads the layout and
 * hands its root to bind, which looks each one up in a fixed order. When all are found, bind
 * builds a holder with final fields around the root. The first missing id aborts with a
 * NullPointerException carrying that id's resource name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ChatCellDecor;
import com.daltador.alive.ui.custom.ChatCellState;

public final class ControlChatcellStickerLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup's generic result is assigned to ChatCellDecor, so a view of another type under this
   * id fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final ChatCellDecor chatCellDecor;

  @NonNull
  public final ChatCellState chatCellState;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout pnlMessageContainer;

  @NonNull
  public final LinearLayout pnlMessageContent;

  @NonNull
  public final RelativeLayout pnlMessageImage;

  @NonNull
  public final LinearLayout pnlMessageInfo;

  /**
   * Points at the stub as found at bind time. Once inflated, the stub removes itself from the
   * hierarchy, so this reference no longer names a view on screen.
   */
  @NonNull
  public final ViewStub viewStubSecret;

  private ControlChatcellStickerLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ChatCellDecor chatCellDecor, @NonNull ChatCellState chatCellState,
      @NonNull ImageView img, @NonNull RelativeLayout pnlMessageContainer,
      @NonNull LinearLayout pnlMessageContent, @NonNull RelativeLayout pnlMessageImage,
      @NonNull LinearLayout pnlMessageInfo, @NonNull ViewStub viewStubSecret) {
    this.rootView = rootView;
    this.chatCellDecor = chatCellDecor;
    this.chatCellState = chatCellState;
    this.img = img;
    this.pnlMessageContainer = pnlMessageContainer;
    this.pnlMessageContent = pnlMessageContent;
    this.pnlMessageImage = pnlMessageImage;
    this.pnlMessageInfo = pnlMessageInfo;
    this.viewStubSecret = viewStubSecret;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatcellStickerLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the layout file are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatcellStickerLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root instead of parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.control_chatcell_sticker_left, parent, false);
    // A true value needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatcellStickerLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order and each sets id first, so with both img and viewStubSecret
    // missing, the error names img, the earlier one.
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

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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
      RelativeLayout pnlMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageImage == null) {
        break missingId;
      }

      id = R.id.pnlMessageInfo;
      LinearLayout pnlMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageInfo == null) {
        break missingId;
      }

      id = R.id.viewStubSecret;
      ViewStub viewStubSecret = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSecret == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, and a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ControlChatcellStickerLeftBinding((LinearLayout) rootView, chatCellDecor,
          chatCellState, img, pnlMessageContainer, pnlMessageContent, pnlMessageImage,
          pnlMessageInfo, viewStubSecret);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
