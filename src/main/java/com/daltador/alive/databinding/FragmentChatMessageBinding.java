/*
 * Binds the fragment_chat_message layout, whose root is a FrameLayout, to sixteen typed fields for
 * its child views. The two inflate overloads create the tree and pass its root to bind. bind looks
 * up all sixteen children by id in a fixed order and builds the binding only when every one is
 * found. A missing id ends the lookups and makes bind throw with that id's resource name. After
 * construction the binding only hands out these references and never swaps them.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlKeyboardCacheDetector;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.MessageContainerPanel;
import com.daltador.alive.ui.view.chat_helper_view.MessageChatView;

public final class FragmentChatMessageBinding implements ViewBinding {
  /**
   * Unlike most sibling layouts the root is a FrameLayout, so bind casts to FrameLayout and
   * getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MessageContainerPanel containerPanel;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final FrameLayout framePanel;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final ControlKeyboardCacheDetector keyboardDetector;

  @NonNull
  public final ControlTextView viewAudio;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final FrameLayout viewInputContainer;

  @NonNull
  public final FrameLayout viewInputPanel;

  @NonNull
  public final MessageChatView viewMessageChat;

  @NonNull
  public final LinearLayout viewText;

  /**
   * Private, so bind is the only source of instances and no field can hold null.
   */
  private FragmentChatMessageBinding(@NonNull FrameLayout rootView,
      @NonNull MessageContainerPanel containerPanel, @NonNull EditText edInput,
      @NonNull FrameLayout framePanel, @NonNull ImageView ivAudio, @NonNull ImageView ivEmoji,
      @NonNull ImageView ivGift, @NonNull ImageView ivPlus, @NonNull ImageView ivSend,
      @NonNull ImageView ivText, @NonNull ControlKeyboardCacheDetector keyboardDetector,
      @NonNull ControlTextView viewAudio, @NonNull LinearLayout viewContent,
      @NonNull FrameLayout viewInputContainer, @NonNull FrameLayout viewInputPanel,
      @NonNull MessageChatView viewMessageChat, @NonNull LinearLayout viewText) {
    this.rootView = rootView;
    this.containerPanel = containerPanel;
    this.edInput = edInput;
    this.framePanel = framePanel;
    this.ivAudio = ivAudio;
    this.ivEmoji = ivEmoji;
    this.ivGift = ivGift;
    this.ivPlus = ivPlus;
    this.ivSend = ivSend;
    this.ivText = ivText;
    this.keyboardDetector = keyboardDetector;
    this.viewAudio = viewAudio;
    this.viewContent = viewContent;
    this.viewInputContainer = viewInputContainer;
    this.viewInputPanel = viewInputPanel;
    this.viewMessageChat = viewMessageChat;
    this.viewText = viewText;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout attributes are not turned into layout params until
   * the view is added to a container.
   */
  @NonNull
  public static FragmentChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater; a non-null parent only supplies layout params, and
    // attaching happens below so both paths share bind.
    View root = inflater.inflate(R.layout.fragment_chat_message, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any tree already inflated from this layout; each lookup searches only below rootView.
   */
  @NonNull
  public static FragmentChatMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing view; with
    // ivGift and viewText both absent, the first five lookups pass, id becomes R.id.ivGift, that
    // check fails and ivGift is reported.
    missingId: {
      id = R.id.containerPanel;
      MessageContainerPanel containerPanel = ViewBindings.findChildViewById(rootView, id);
      if (containerPanel == null) {
        break missingId;
      }

      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.framePanel;
      FrameLayout framePanel = ViewBindings.findChildViewById(rootView, id);
      if (framePanel == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivText;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      // Looked up and required like every other child, so a layout without this view fails to
      // bind.
      id = R.id.keyboardDetector;
      ControlKeyboardCacheDetector keyboardDetector = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDetector == null) {
        break missingId;
      }

      id = R.id.viewAudio;
      ControlTextView viewAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewAudio == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewInputContainer;
      FrameLayout viewInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewInputContainer == null) {
        break missingId;
      }

      id = R.id.viewInputPanel;
      FrameLayout viewInputPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewInputPanel == null) {
        break missingId;
      }

      id = R.id.viewMessageChat;
      MessageChatView viewMessageChat = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageChat == null) {
        break missingId;
      }

      id = R.id.viewText;
      LinearLayout viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentChatMessageBinding((FrameLayout) rootView, containerPanel, edInput,
          framePanel, ivAudio, ivEmoji, ivGift, ivPlus, ivSend, ivText, keyboardDetector,
          viewAudio, viewContent, viewInputContainer, viewInputPanel, viewMessageChat, viewText);
    }
    // id still holds the first missing id, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
