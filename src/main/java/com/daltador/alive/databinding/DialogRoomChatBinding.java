/*
 * Gives typed access to the views of the dialog_room_chat layout, whose root is a LinearLayout.
 * Both inflate overloads inflate the layout and hand the root to bind, which can also be called on
 * a root inflated elsewhere. bind looks up ten children by id and returns an instance only if all
 * are present. The first absent id is turned into a resource name inside a NullPointerException
 * message.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.AtEditText;

public final class DialogRoomChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final AtEditText edInput;

  @NonNull
  public final FrameLayout emojiContainer;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final RecyclerView recyclerViewSpeak;

  /**
   * Declared as plain View, so any view class carrying this id satisfies bind; the same holds for
   * viewBullet, viewNoble and viewText.
   */
  @NonNull
  public final View viewBroadcast;

  @NonNull
  public final View viewBullet;

  @NonNull
  public final LinearLayout viewMessageChat;

  @NonNull
  public final View viewNoble;

  @NonNull
  public final View viewText;

  /**
   * Private: instances come only from bind once every lookup has succeeded, so no field is ever
   * null.
   */
  private DialogRoomChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSend,
      @NonNull AtEditText edInput, @NonNull FrameLayout emojiContainer, @NonNull ImageView ivEmoji,
      @NonNull RecyclerView recyclerViewSpeak, @NonNull View viewBroadcast,
      @NonNull View viewBullet, @NonNull LinearLayout viewMessageChat, @NonNull View viewNoble,
      @NonNull View viewText) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edInput = edInput;
    this.emojiContainer = emojiContainer;
    this.ivEmoji = ivEmoji;
    this.recyclerViewSpeak = recyclerViewSpeak;
    this.viewBroadcast = viewBroadcast;
    this.viewBullet = viewBullet;
    this.viewMessageChat = viewMessageChat;
    this.viewNoble = viewNoble;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so parent only contributes layout parameters, then adds the root
   * itself when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static DialogRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomChatBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // id is set before each lookup and left unchanged on break, so it names the missing view. With
    // btnSend present and edInput absent, id stays R.id.edInput and the message ends in
    // id/edInput.
    missingId: {
      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edInput;
      // The local type drives the generic lookup, so a view with this id that is not an AtEditText
      // throws ClassCastException at this assignment instead of breaking out.
      AtEditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.emojiContainer;
      FrameLayout emojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiContainer == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.recyclerViewSpeak;
      RecyclerView recyclerViewSpeak = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSpeak == null) {
        break missingId;
      }

      id = R.id.viewBroadcast;
      View viewBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (viewBroadcast == null) {
        break missingId;
      }

      id = R.id.viewBullet;
      View viewBullet = ViewBindings.findChildViewById(rootView, id);
      if (viewBullet == null) {
        break missingId;
      }

      id = R.id.viewMessageChat;
      LinearLayout viewMessageChat = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageChat == null) {
        break missingId;
      }

      id = R.id.viewNoble;
      View viewNoble = ViewBindings.findChildViewById(rootView, id);
      if (viewNoble == null) {
        break missingId;
      }

      id = R.id.viewText;
      View viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups, so a root that is not a LinearLayout
      // surfaces only once every child has been found.
      return new DialogRoomChatBinding((LinearLayout) rootView, btnSend, edInput, emojiContainer,
          ivEmoji, recyclerViewSpeak, viewBroadcast, viewBullet, viewMessageChat, viewNoble,
          viewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
