/*
 * Binds the activity_chat_team layout: a LinearLayout root with header images, a cover image,
 * title and online labels, and a content panel. inflate creates the tree from the layout and
 * passes it to bind. bind searches seven required children in a fixed order. It returns a holder
 * of final typed references, or throws a NullPointerException naming the first ID it could not
 * resolve.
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

public final class ActivityChatTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private, so instances come only from bind, which checks that every argument is non-null before
   * calling it.
   */
  private ActivityChatTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAction,
      @NonNull ImageView ivCover, @NonNull FrameLayout pnlContent, @NonNull FrameLayout pnlHeader,
      @NonNull ControlTextView tvOnline, @NonNull ControlTextView tvTitle,
      @NonNull ImageView viewBack) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. When present, parent only
    // shapes its layout parameters until the optional addView.
    View root = inflater.inflate(R.layout.activity_chat_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatTeamBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and the first null breaks out. With ivCover absent, for example,
    // only ivAction has been found and the message names ivCover.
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

      // The root is cast rather than searched, so it must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityChatTeamBinding((LinearLayout) rootView, ivAction, ivCover, pnlContent,
          pnlHeader, tvOnline, tvTitle, viewBack);
    }
    // Only a break reaches this point. id still holds the ID of the failed lookup, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
