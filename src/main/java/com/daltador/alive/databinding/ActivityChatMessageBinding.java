/*
 * Binds the activity_chat_message layout: a LinearLayout root with a header of back and action
 * images, title and online ControlTextViews, and a content FrameLayout. inflate builds the tree
 * and calls bind, which resolves six required children one by one. It stops at the first missing
 * child with a NullPointerException naming it; otherwise it returns a holder whose public fields
 * are final.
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

public final class ActivityChatMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ActivityChatMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAction,
      @NonNull FrameLayout pnlContent, @NonNull FrameLayout pnlHeader,
      @NonNull ControlTextView tvOnline, @NonNull ControlTextView tvTitle,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.tvOnline = tvOnline;
    this.tvTitle = tvTitle;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only provides layout parameters because attachToRoot is false. The
    // explicit addView is what attaches the view, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search so that a break leaves the failing ID behind. For example,
    // with ivAction and pnlContent present but pnlHeader absent, the message names pnlHeader.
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

      // All six lookups succeeded to reach here. The root itself is not searched, only cast, so
      // its type must be LinearLayout.
      return new ActivityChatMessageBinding((LinearLayout) rootView, ivAction, pnlContent,
          pnlHeader, tvOnline, tvTitle, viewBack);
    }
    // getResourceName converts the integer ID into its package-qualified name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
