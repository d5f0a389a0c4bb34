/*
 * Binds the message_disabled_picture layout under a LinearLayout root: one panel with a custom
 * text control, plus container, content, image and info panels. Both inflate overloads end in
 * bind, which runs six id lookups in field order inside a labelled block. Completing the block
 * returns a fully populated holder, while any failed lookup breaks out to code that turns the last
 * tried id into an error message.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class MessageDisabledPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout disabledPhotoLayout;

  @NonNull
  public final ControlTextView disabledPhotoTxt;

  @NonNull
  public final RelativeLayout pnlMessageContainer;

  @NonNull
  public final LinearLayout pnlMessageContent;

  @NonNull
  public final RelativeLayout pnlMessageImage;

  @NonNull
  public final LinearLayout pnlMessageInfo;

  private MessageDisabledPictureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout disabledPhotoLayout, @NonNull ControlTextView disabledPhotoTxt,
      @NonNull RelativeLayout pnlMessageContainer, @NonNull LinearLayout pnlMessageContent,
      @NonNull RelativeLayout pnlMessageImage, @NonNull LinearLayout pnlMessageInfo) {
    this.rootView = rootView;
    this.disabledPhotoLayout = disabledPhotoLayout;
    this.disabledPhotoTxt = disabledPhotoTxt;
    this.pnlMessageContainer = pnlMessageContainer;
    this.pnlMessageContent = pnlMessageContent;
    this.pnlMessageImage = pnlMessageImage;
    this.pnlMessageInfo = pnlMessageInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDisabledPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDisabledPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null, as in the one-argument overload, the root gets no layout params from a
    // parent, and attachToParent must be false.
    View root = inflater.inflate(R.layout.message_disabled_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDisabledPictureBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed check jump past the constructor call with a single break, keeping
    // one shared error path for all six lookups.
    missingId: {
      id = R.id.disabledPhotoLayout;
      LinearLayout disabledPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (disabledPhotoLayout == null) {
        break missingId;
      }

      id = R.id.disabledPhotoTxt;
      ControlTextView disabledPhotoTxt = ViewBindings.findChildViewById(rootView, id);
      if (disabledPhotoTxt == null) {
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

      // Reached only when all six children were found. The root cast is the last way binding can
      // fail, with ClassCastException if the top element is not a LinearLayout.
      return new MessageDisabledPictureBinding((LinearLayout) rootView, disabledPhotoLayout,
          disabledPhotoTxt, pnlMessageContainer, pnlMessageContent, pnlMessageImage,
          pnlMessageInfo);
    }
    // For example, if pnlMessageImage is missing, id was last set to R.id.pnlMessageImage and the
    // thrown message names that entry; the views found before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
