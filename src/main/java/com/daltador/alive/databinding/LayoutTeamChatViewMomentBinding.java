/*
 * Binds the views of a moment layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up each required child by id and returns one instance holding them all,
 * or throws on the first child it cannot find. The root is a FrameLayout, exposed both by getRoot
 * and as viewContent.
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

public final class LayoutTeamChatViewMomentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvTitle;

  /**
   * The same object as rootView: bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout viewContent;

  @NonNull
  public final ImageView viewPlay;

  private LayoutTeamChatViewMomentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvTitle,
      @NonNull FrameLayout viewContent, @NonNull ImageView viewPlay) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDateline = tvDateline;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
    this.viewPlay = viewPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamChatViewMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamChatViewMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout params from the
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.layout_team_chat_view_moment, parent, false);
    // The view is added here instead, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamChatViewMomentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order: ivCover, tvDateline, tvTitle, viewPlay. If several are
      // absent, the exception names the earliest one.
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself stands for viewContent. The cast throws ClassCastException if the layout's
      // root is not a FrameLayout.
      FrameLayout viewContent = (FrameLayout) rootView;

      id = R.id.viewPlay;
      ImageView viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      return new LayoutTeamChatViewMomentBinding((FrameLayout) rootView, ivCover, tvDateline,
          tvTitle, viewContent, viewPlay);
    }
    // This point is reached only through a break, so id still holds the lookup that failed.
    // getResourceName turns that int into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
