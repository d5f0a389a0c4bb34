/*
 * Binds the chat screen layout, whose FrameLayout root contains the header, the message list,
 * alert banners, a suggestion list and an input area with five included button layouts. Both
 * inflate methods pass the inflated root to bind, which resolves each child by id in a fixed
 * order. Each included button is wrapped in its own ControlBtninputchatroomBinding as soon as it
 * is found. The root is exposed twice: privately as rootView through getRoot and publicly as
 * sizeNotifierLayout, both holding the same FrameLayout. bind either returns an object with every
 * field set or throws naming the first missing view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class FragmentDialogueFreeBinding implements ViewBinding {
  /**
   * Always the same object as sizeNotifierLayout, because bind passes the root for both
   * constructor arguments.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * This and the next four fields hold nested binding objects, not views. Each is built from one
   * included layout found under its own id.
   */
  @NonNull
  public final ControlBtninputchatroomBinding btnInputAdd;

  @NonNull
  public final ControlBtninputchatroomBinding btnInputAudio;

  @NonNull
  public final ControlBtninputchatroomBinding btnInputPhraseBook;

  @NonNull
  public final ControlBtninputchatroomBinding btnInputQAndA;

  @NonNull
  public final ControlBtninputchatroomBinding btnInputText;

  @NonNull
  public final ImageView btnOpenMenu;

  @NonNull
  public final RelativeLayout chatAlert;

  @NonNull
  public final ImageView chatAlertClose;

  @NonNull
  public final ControlTextView chatAlertText;

  @NonNull
  public final RelativeLayout chatDecoratorAlert;

  @NonNull
  public final ImageView chatDecoratorAlertClose;

  @NonNull
  public final ControlTextView chatDecoratorAlertText;

  @NonNull
  public final FrameLayout frameStickers;

  @NonNull
  public final ImageView imgConfirmState;

  /**
   * Found by id like any other child; the binding only stores it and does not register any
   * keyboard callbacks.
   */
  @NonNull
  public final ControlKeyboardDetector keyboardDetector;

  @NonNull
  public final AttractionsRecyclerView lvChat;

  @NonNull
  public final FrameLayout messageHistoryProgress;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final LinearLayout pnlInputNavigation;

  @NonNull
  public final RelativeLayout pnlInputNavigationParent;

  /**
   * Not the root despite its name: it is a RelativeLayout child found by id, distinct from the
   * FrameLayout returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Holds the root FrameLayout itself rather than a child, so it stays non-null whenever bind
   * succeeds.
   */
  @NonNull
  public final FrameLayout sizeNotifierLayout;

  @NonNull
  public final RecyclerView suggestsList;

  @NonNull
  public final ControlTextView txtChatInfo;

  @NonNull
  public final ControlTextView txtHeaderState;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final LinearLayout viewInput;

  /**
   * Private, so bind is the only way to build an instance. Each argument has passed a null check
   * in bind, or is the root itself.
   */
  private FragmentDialogueFreeBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull ControlBtninputchatroomBinding btnInputAdd,
      @NonNull ControlBtninputchatroomBinding btnInputAudio,
      @NonNull ControlBtninputchatroomBinding btnInputPhraseBook,
      @NonNull ControlBtninputchatroomBinding btnInputQAndA,
      @NonNull ControlBtninputchatroomBinding btnInputText, @NonNull ImageView btnOpenMenu,
      @NonNull RelativeLayout chatAlert, @NonNull ImageView chatAlertClose,
      @NonNull ControlTextView chatAlertText, @NonNull RelativeLayout chatDecoratorAlert,
      @NonNull ImageView chatDecoratorAlertClose,
      @NonNull ControlTextView chatDecoratorAlertText, @NonNull FrameLayout frameStickers,
      @NonNull ImageView imgConfirmState, @NonNull ControlKeyboardDetector keyboardDetector,
      @NonNull AttractionsRecyclerView lvChat, @NonNull FrameLayout messageHistoryProgress,
      @NonNull LinearLayout pnlHeader, @NonNull LinearLayout pnlInputNavigation,
      @NonNull RelativeLayout pnlInputNavigationParent, @NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout sizeNotifierLayout, @NonNull RecyclerView suggestsList,
      @NonNull ControlTextView txtChatInfo, @NonNull ControlTextView txtHeaderState,
      @NonNull TextView txtInfo, @NonNull LinearLayout viewInput) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInputAdd = btnInputAdd;
    this.btnInputAudio = btnInputAudio;
    this.btnInputPhraseBook = btnInputPhraseBook;
    this.btnInputQAndA = btnInputQAndA;
    this.btnInputText = btnInputText;
    this.btnOpenMenu = btnOpenMenu;
    this.chatAlert = chatAlert;
    this.chatAlertClose = chatAlertClose;
    this.chatAlertText = chatAlertText;
    this.chatDecoratorAlert = chatDecoratorAlert;
    this.chatDecoratorAlertClose = chatDecoratorAlertClose;
    this.chatDecoratorAlertText = chatDecoratorAlertText;
    this.frameStickers = frameStickers;
    this.imgConfirmState = imgConfirmState;
    this.keyboardDetector = keyboardDetector;
    this.lvChat = lvChat;
    this.messageHistoryProgress = messageHistoryProgress;
    this.pnlHeader = pnlHeader;
    this.pnlInputNavigation = pnlInputNavigation;
    this.pnlInputNavigationParent = pnlInputNavigationParent;
    this.rootLayout = rootLayout;
    this.sizeNotifierLayout = sizeNotifierLayout;
    this.suggestsList = suggestsList;
    this.txtChatInfo = txtChatInfo;
    this.txtHeaderState = txtHeaderState;
    this.txtInfo = txtInfo;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogueFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogueFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still gives the root the parent's layout
    // parameters. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_dialogue_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogueFreeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the id of the missing view.
    int id;
    // Each step stores the id before searching, so the error path below always knows which view
    // failed. Once a lookup comes back null, no later ids are searched.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnInputAdd;
      // Looked up as a plain View because the included layout's root is handed whole to the nested
      // binding rather than used directly.
      View btnInputAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnInputAdd == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before the next lookup. Nothing
      // here catches a failure inside it, so such a failure surfaces from that call rather than
      // through this method's missing-view message.
      ControlBtninputchatroomBinding binding_btnInputAdd = ControlBtninputchatroomBinding.bind(btnInputAdd);

      id = R.id.btnInputAudio;
      View btnInputAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnInputAudio == null) {
        break missingId;
      }
      // Same pattern as btnInputAdd: the nested binding is created before moving on, so a fault in
      // the audio button's layout stops binding early.
      ControlBtninputchatroomBinding binding_btnInputAudio = ControlBtninputchatroomBinding.bind(btnInputAudio);

      id = R.id.btnInputPhraseBook;
      View btnInputPhraseBook = ViewBindings.findChildViewById(rootView, id);
      if (btnInputPhraseBook == null) {
        break missingId;
      }
      ControlBtninputchatroomBinding binding_btnInputPhraseBook = ControlBtninputchatroomBinding.bind(btnInputPhraseBook);

      id = R.id.btnInputQAndA;
      View btnInputQAndA = ViewBindings.findChildViewById(rootView, id);
      if (btnInputQAndA == null) {
        break missingId;
      }
      ControlBtninputchatroomBinding binding_btnInputQAndA = ControlBtninputchatroomBinding.bind(btnInputQAndA);

      id = R.id.btnInputText;
      View btnInputText = ViewBindings.findChildViewById(rootView, id);
      if (btnInputText == null) {
        break missingId;
      }
      ControlBtninputchatroomBinding binding_btnInputText = ControlBtninputchatroomBinding.bind(btnInputText);

      id = R.id.btnOpenMenu;
      ImageView btnOpenMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMenu == null) {
        break missingId;
      }

      id = R.id.chatAlert;
      RelativeLayout chatAlert = ViewBindings.findChildViewById(rootView, id);
      if (chatAlert == null) {
        break missingId;
      }

      id = R.id.chatAlertClose;
      ImageView chatAlertClose = ViewBindings.findChildViewById(rootView, id);
      if (chatAlertClose == null) {
        break missingId;
      }

      id = R.id.chatAlertText;
      ControlTextView chatAlertText = ViewBindings.findChildViewById(rootView, id);
      if (chatAlertText == null) {
        break missingId;
      }

      id = R.id.chatDecoratorAlert;
      RelativeLayout chatDecoratorAlert = ViewBindings.findChildViewById(rootView, id);
      if (chatDecoratorAlert == null) {
        break missingId;
      }

      id = R.id.chatDecoratorAlertClose;
      ImageView chatDecoratorAlertClose = ViewBindings.findChildViewById(rootView, id);
      if (chatDecoratorAlertClose == null) {
        break missingId;
      }

      id = R.id.chatDecoratorAlertText;
      ControlTextView chatDecoratorAlertText = ViewBindings.findChildViewById(rootView, id);
      if (chatDecoratorAlertText == null) {
        break missingId;
      }

      id = R.id.frameStickers;
      FrameLayout frameStickers = ViewBindings.findChildViewById(rootView, id);
      if (frameStickers == null) {
        break missingId;
      }

      id = R.id.imgConfirmState;
      ImageView imgConfirmState = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmState == null) {
        break missingId;
      }

      id = R.id.keyboardDetector;
      ControlKeyboardDetector keyboardDetector = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDetector == null) {
        break missingId;
      }

      id = R.id.lvChat;
      // The chat list uses the custom AttractionsRecyclerView type, so the view carrying this id
      // must be of that class or a subclass for the assignment to hold.
      AttractionsRecyclerView lvChat = ViewBindings.findChildViewById(rootView, id);
      if (lvChat == null) {
        break missingId;
      }

      id = R.id.messageHistoryProgress;
      FrameLayout messageHistoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (messageHistoryProgress == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlInputNavigation;
      LinearLayout pnlInputNavigation = ViewBindings.findChildViewById(rootView, id);
      if (pnlInputNavigation == null) {
        break missingId;
      }

      id = R.id.pnlInputNavigationParent;
      RelativeLayout pnlInputNavigationParent = ViewBindings.findChildViewById(rootView, id);
      if (pnlInputNavigationParent == null) {
        break missingId;
      }

      // Found by id like other children. It is a separate RelativeLayout inside the root, so
      // getRoot and rootLayout return different views.
      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Uses the root directly with no id lookup, so this step can never reach the missing-view
      // path. A root that is not a FrameLayout throws ClassCastException here, before the
      // remaining lookups run.
      FrameLayout sizeNotifierLayout = (FrameLayout) rootView;

      // The resource id is named suggests_list while the field is suggestsList. If this view is
      // missing, the error message shows the resource spelling, ending in id/suggests_list.
      id = R.id.suggests_list;
      RecyclerView suggestsList = ViewBindings.findChildViewById(rootView, id);
      if (suggestsList == null) {
        break missingId;
      }

      id = R.id.txtChatInfo;
      ControlTextView txtChatInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtChatInfo == null) {
        break missingId;
      }

      id = R.id.txtHeaderState;
      ControlTextView txtHeaderState = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderState == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      // Typed as a plain TextView, unlike the neighbouring text fields, which use ControlTextView.
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.viewInput;
      LinearLayout viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      // The root is cast again for rootView. It was already checked as a FrameLayout at the
      // sizeNotifierLayout step, so this cast cannot fail here.
      return new FragmentDialogueFreeBinding((FrameLayout) rootView, btnBack,
          binding_btnInputAdd, binding_btnInputAudio, binding_btnInputPhraseBook, binding_btnInputQAndA, binding_btnInputText,
          btnOpenMenu, chatAlert, chatAlertClose, chatAlertText, chatDecoratorAlert,
          chatDecoratorAlertClose, chatDecoratorAlertText, frameStickers, imgConfirmState,
          keyboardDetector, lvChat, messageHistoryProgress, pnlHeader, pnlInputNavigation,
          pnlInputNavigationParent, rootLayout, sizeNotifierLayout, suggestsList, txtChatInfo,
          txtHeaderState, txtInfo, viewInput);
    }
    // getResourceName turns the stored id into its package:type/entry name. For a missing
    // viewInput the message ends in id/viewInput, and an id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
