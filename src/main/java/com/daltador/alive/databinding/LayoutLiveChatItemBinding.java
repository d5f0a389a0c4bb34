/*
 * Wraps a chat-item view tree whose root is a FlexboxLayout and keeps a typed, final reference to
 * each of its twelve required descendants, so callers avoid repeated findViewById calls. Both
 * inflate overloads build the tree from R.layout.layout_live_chat_item and pass the result to
 * bind. bind resolves each child in a fixed order and then does one of two things: it returns a
 * binding with every field non-null, or it throws before any instance exists. Fields are set once
 * in the private constructor and never change.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveChatFansCardLayout;
import com.daltador.alive.ui.view.live.LiveLevelNewLayout;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutLiveChatItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows ViewBinding's View to
   * FlexboxLayout so callers need no cast.
   */
  @NonNull
  private final FlexboxLayout rootView;

  /**
   * A second FlexboxLayout, separate from the root. findChildViewById searches only the root's
   * children and their descendants, so the root itself can never satisfy this lookup.
   */
  @NonNull
  public final FlexboxLayout flContent;

  @NonNull
  public final ImageView ivHostTag;

  @NonNull
  public final ImageView ivImageBubbleLeft;

  @NonNull
  public final ImageView ivImageBubbleRight;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final ImageView ivWebpBubbleLeft;

  @NonNull
  public final ImageView ivWebpBubbleRight;

  @NonNull
  public final LiveChatFansCardLayout liveFansCardLayout;

  @NonNull
  public final LinearLayout llViewRoot;

  @NonNull
  public final ControlTextView txtText;

  @NonNull
  public final LiveLevelNewLayout viewLevel;

  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Private so that instances can only come from bind, which passes each argument only after its
   * lookup has returned a non-null view of the declared type.
   */
  private LayoutLiveChatItemBinding(@NonNull FlexboxLayout rootView, @NonNull FlexboxLayout flContent,
      @NonNull ImageView ivHostTag, @NonNull ImageView ivImageBubbleLeft,
      @NonNull ImageView ivImageBubbleRight, @NonNull ImageView ivVipLevel,
      @NonNull ImageView ivWebpBubbleLeft, @NonNull ImageView ivWebpBubbleRight,
      @NonNull LiveChatFansCardLayout liveFansCardLayout, @NonNull LinearLayout llViewRoot,
      @NonNull ControlTextView txtText, @NonNull LiveLevelNewLayout viewLevel,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivHostTag = ivHostTag;
    this.ivImageBubbleLeft = ivImageBubbleLeft;
    this.ivImageBubbleRight = ivImageBubbleRight;
    this.ivVipLevel = ivVipLevel;
    this.ivWebpBubbleLeft = ivWebpBubbleLeft;
    this.ivWebpBubbleRight = ivWebpBubbleRight;
    this.liveFansCardLayout = liveFansCardLayout;
    this.llViewRoot = llViewRoot;
    this.txtText = txtText;
    this.viewLevel = viewLevel;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type to build LayoutParams from, so the root
    // element's layout attributes give no params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent rather than
    // the inflated root, and bind would then search under the wrong view. The parent still
    // supplies LayoutParams of its own type.
    View root = inflater.inflate(R.layout.layout_live_chat_item, parent, false);
    // Attaching is done by hand instead. parent must be non-null whenever attachToParent is true,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveChatItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the resource that
    // was not found. Only a run in which all twelve lookups succeed reaches the return inside it.
    missingId: {
      // The order of the lookups decides which id is reported when several are absent: if both
      // flContent and viewRoot are missing, only flContent is named.
      id = R.id.flContent;
      FlexboxLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivHostTag;
      ImageView ivHostTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHostTag == null) {
        break missingId;
      }

      id = R.id.ivImageBubbleLeft;
      ImageView ivImageBubbleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBubbleLeft == null) {
        break missingId;
      }

      id = R.id.ivImageBubbleRight;
      ImageView ivImageBubbleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBubbleRight == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.ivWebpBubbleLeft;
      ImageView ivWebpBubbleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivWebpBubbleLeft == null) {
        break missingId;
      }

      id = R.id.ivWebpBubbleRight;
      ImageView ivWebpBubbleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivWebpBubbleRight == null) {
        break missingId;
      }

      id = R.id.liveFansCardLayout;
      LiveChatFansCardLayout liveFansCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveFansCardLayout == null) {
        break missingId;
      }

      id = R.id.llViewRoot;
      LinearLayout llViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (llViewRoot == null) {
        break missingId;
      }

      id = R.id.txtText;
      ControlTextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelNewLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      id = R.id.viewRoot;
      // Last lookup; it is the only one that can fail once the other eleven have succeeded.
      ConstraintLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a view that is not a FlexboxLayout,
      // even if all twelve children were found.
      return new LayoutLiveChatItemBinding((FlexboxLayout) rootView, flContent, ivHostTag,
          ivImageBubbleLeft, ivImageBubbleRight, ivVipLevel, ivWebpBubbleLeft, ivWebpBubbleRight,
          liveFansCardLayout, llViewRoot, txtText, viewLevel, viewRoot);
    }
    // getResourceName returns a package:type/entry string, so a missing txtText produces a message
    // ending in id/txtText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
