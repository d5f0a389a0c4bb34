/*
 * Binds the views of the dialog_chat_message layout to typed fields, so callers look each child up
 * once instead of searching the tree repeatedly. Both inflate methods build a fresh tree and pass
 * it to bind, and callers that already hold a root can call bind directly. bind finds each of the
 * seven child views by id and checks that it exists before the private constructor stores them.
 * Once built, the object only hands out those fixed references, and getRoot returns the
 * ScrimInsetsFrameLayout at the top.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ScrimInsetsFrameLayout;

public final class DialogChatMessageBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot; bind casts the view it
   * receives to ScrimInsetsFrameLayout, so a root of another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ScrimInsetsFrameLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ControlTextView tvOnline;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final LinearLayout viewChatMessage;

  private DialogChatMessageBinding(@NonNull ScrimInsetsFrameLayout rootView,
      @NonNull ImageView ivAction, @NonNull FrameLayout pnlContent,
      @NonNull FrameLayout pnlHeader, @NonNull ControlTextView tvOnline,
      @NonNull ControlTextView tvTitle, @NonNull ImageView viewBack,
      @NonNull LinearLayout viewChatMessage) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.tvOnline = tvOnline;
    this.tvTitle = tvTitle;
    this.viewBack = viewBack;
    this.viewChatMessage = viewChatMessage;
  }

  @Override
  @NonNull
  public ScrimInsetsFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes from the XML are not resolved
   * against any container and the view is left unattached.
   */
  @NonNull
  public static DialogChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards, while
    // the parent still lets the inflater build layout params for the root; if attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the one that failed;
    // checks run in field order and stop at the first miss, e.g. if both tvOnline and tvTitle are
    // absent, only tvOnline is reported.
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.pnlContent;
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      ControlTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewChatMessage;
      LinearLayout viewChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewChatMessage == null) {
        break missingId;
      }

      return new DialogChatMessageBinding((ScrimInsetsFrameLayout) rootView, ivAction, pnlContent,
          pnlHeader, tvOnline, tvTitle, viewBack, viewChatMessage);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the exception
    // message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
