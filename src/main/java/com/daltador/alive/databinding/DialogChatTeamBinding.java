/*
 * Holds typed references to the views of the dialog_chat_team layout. It follows the same flow as
 * the other bindings here: inflate creates the tree, bind resolves the seven child views by id,
 * and the private constructor stores them in final fields. Compared with the chat message binding,
 * it adds ivCover and has no viewChatMessage; the root is again a ScrimInsetsFrameLayout that
 * getRoot returns unchanged.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ScrimInsetsFrameLayout;

public final class DialogChatTeamBinding implements ViewBinding {
  /**
   * Private root; the cast in bind requires the inflated or supplied view to be a
   * ScrimInsetsFrameLayout.
   */
  @NonNull
  private final ScrimInsetsFrameLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivCover;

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

  private DialogChatTeamBinding(@NonNull ScrimInsetsFrameLayout rootView,
      @NonNull ImageView ivAction, @NonNull ImageView ivCover, @NonNull FrameLayout pnlContent,
      @NonNull FrameLayout pnlHeader, @NonNull ControlTextView tvOnline,
      @NonNull ControlTextView tvTitle, @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivCover = ivCover;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.tvOnline = tvOnline;
    this.tvTitle = tvTitle;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public ScrimInsetsFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; the result is detached, and the root's layout params
   * from the XML are dropped.
   */
  @NonNull
  public static DialogChatTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, then calls addView only when asked; a true
    // attachToParent with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_chat_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatTeamBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, from ivAction and ivCover down to viewBack, and id is
    // updated before each one, so the first absent view's id is the one left in id when the block
    // is exited.
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      return new DialogChatTeamBinding((ScrimInsetsFrameLayout) rootView, ivAction, ivCover,
          pnlContent, pnlHeader, tvOnline, tvTitle, viewBack);
    }
    // Reached only by a break, with id holding the failed lookup; the resource name, e.g. of the
    // form package:id/ivCover, is added to the message of the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
