/*
 * Gives typed, non-null access to the views of the message_video_right layout: an image with play
 * icon, its panels, the chat cell parts, a progress text view and a ViewStub. The inflate
 * overloads inflate the layout and delegate to bind, and bind also accepts a root that a caller
 * inflated elsewhere. bind checks eleven required ids one after another and returns a binding only
 * when all are found. The first id that is missing is named in a NullPointerException, so a
 * successful binding never holds null fields.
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
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ChatCellDecor;
import com.daltador.alive.ui.custom.ChatCellState;

public final class MessageVideoRightBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower LinearLayout type; the constructor is private, so only
   * bind stores a value here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatCellDecor chatCellDecor;

  @NonNull
  public final ChatCellState chatCellState;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final RelativeLayout pnlImg;

  @NonNull
  public final RelativeLayout pnlMessageContainer;

  @NonNull
  public final LinearLayout pnlMessageContent;

  @NonNull
  public final RelativeLayout pnlMessageImage;

  @NonNull
  public final LinearLayout pnlMessageInfo;

  /**
   * A ControlTextView found by id; bind fails if the layout gives this id to a view of another
   * class.
   */
  @NonNull
  public final ControlTextView txtProgress;

  /**
   * Refers to the stub, which leaves the view tree once inflated; the inflated content must be
   * reached some other way.
   */
  @NonNull
  public final ViewStub viewStubSecret;

  private MessageVideoRightBinding(@NonNull LinearLayout rootView,
      @NonNull ChatCellDecor chatCellDecor, @NonNull ChatCellState chatCellState,
      @NonNull ImageView img, @NonNull ImageView imgPlay, @NonNull RelativeLayout pnlImg,
      @NonNull RelativeLayout pnlMessageContainer, @NonNull LinearLayout pnlMessageContent,
      @NonNull RelativeLayout pnlMessageImage, @NonNull LinearLayout pnlMessageInfo,
      @NonNull ControlTextView txtProgress, @NonNull ViewStub viewStubSecret) {
    this.rootView = rootView;
    this.chatCellDecor = chatCellDecor;
    this.chatCellState = chatCellState;
    this.img = img;
    this.imgPlay = imgPlay;
    this.pnlImg = pnlImg;
    this.pnlMessageContainer = pnlMessageContainer;
    this.pnlMessageContent = pnlMessageContent;
    this.pnlMessageImage = pnlMessageImage;
    this.pnlMessageInfo = pnlMessageInfo;
    this.txtProgress = txtProgress;
    this.viewStubSecret = viewStubSecret;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageVideoRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so no container
    // supplies layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageVideoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is always the layout's root, never the
    // parent; attaching happens below only when asked, and then parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.message_video_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageVideoRightBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Checks run in the same order as the fields. Example: if txtProgress alone is missing, the
    // first nine lookups succeed, id is left holding R.id.txtProgress, and the break leads to an
    // exception naming it.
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

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.pnlImg;
      RelativeLayout pnlImg = ViewBindings.findChildViewById(rootView, id);
      if (pnlImg == null) {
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

      id = R.id.txtProgress;
      ControlTextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.viewStubSecret;
      ViewStub viewStubSecret = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSecret == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new MessageVideoRightBinding((LinearLayout) rootView, chatCellDecor, chatCellState,
          img, imgPlay, pnlImg, pnlMessageContainer, pnlMessageContent, pnlMessageImage,
          pnlMessageInfo, txtProgress, viewStubSecret);
    }
    // Turns the failing numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
