/*
 * Binds the views of the fragment_dialogue_game layout to typed final fields so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the new root to
 * bind. bind looks up each required child by ID, stops at the first one that is absent and throws,
 * and otherwise builds the instance through the private constructor. The root must be a
 * RelativeLayout, and it is also exposed as rootLayout.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class FragmentDialogueGameBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is set once by bind and is non-null, because bind throws rather than
   * constructing with a missing view.
   */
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
  public final ControlKeyboardDetector keyboardDetector;

  @NonNull
  public final AttractionsRecyclerView lvChat;

  /**
   * Not found by ID: bind stores the root view itself here, so this is the object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ControlTextView txtChatInfo;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final LinearLayout viewInput;

  /**
   * Private so that instances only come from bind, which has already checked each view argument
   * for null.
   */
  private FragmentDialogueGameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatAlert, @NonNull ImageView chatAlertClose,
      @NonNull ControlTextView chatAlertText, @NonNull RelativeLayout chatDecoratorAlert,
      @NonNull ImageView chatDecoratorAlertClose, @NonNull ControlTextView chatDecoratorAlertText,
      @NonNull ControlKeyboardDetector keyboardDetector, @NonNull AttractionsRecyclerView lvChat,
      @NonNull RelativeLayout rootLayout, @NonNull ControlTextView txtChatInfo,
      @NonNull TextView txtInfo, @NonNull LinearLayout viewInput) {
    this.rootView = rootView;
    this.chatAlert = chatAlert;
    this.chatAlertClose = chatAlertClose;
    this.chatAlertText = chatAlertText;
    this.chatDecoratorAlert = chatDecoratorAlert;
    this.chatDecoratorAlertClose = chatDecoratorAlertClose;
    this.chatDecoratorAlertText = chatDecoratorAlertText;
    this.keyboardDetector = keyboardDetector;
    this.lvChat = lvChat;
    this.rootLayout = rootLayout;
    this.txtChatInfo = txtChatInfo;
    this.txtInfo = txtInfo;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogueGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no layout parameters from a parent
    // and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogueGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout parameters and the
    // returned View is the layout's own root rather than parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_dialogue_game, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogueGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so after a break id still names the view
    // that was not found, and the code after the block can report it.
    missingId: {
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

      id = R.id.keyboardDetector;
      ControlKeyboardDetector keyboardDetector = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDetector == null) {
        break missingId;
      }

      id = R.id.lvChat;
      AttractionsRecyclerView lvChat = ViewBindings.findChildViewById(rootView, id);
      if (lvChat == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.txtChatInfo;
      ControlTextView txtChatInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtChatInfo == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.viewInput;
      LinearLayout viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      return new FragmentDialogueGameBinding((RelativeLayout) rootView, chatAlert, chatAlertClose,
          chatAlertText, chatDecoratorAlert, chatDecoratorAlertClose, chatDecoratorAlertText,
          keyboardDetector, lvChat, rootLayout, txtChatInfo, txtInfo, viewInput);
    }
    // Reached only through a break. For example, if chatAlertText were absent, id holds
    // R.id.chatAlertText and getResourceName yields its full name in package:id/chatAlertText
    // form. Earlier lookups succeeded and later ones were never tried, so only the first missing
    // view in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
