/*
 * Holds typed references to the chat and play image buttons and to the two included
 * relation-action sections of a profile actions layout whose root is a LinearLayout. inflate
 * builds the view tree and hands its root to bind. bind can also be called directly on a view
 * inflated elsewhere. bind finds each child, wraps each included section in its own binding, and
 * stops at the first id it cannot find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutProfileDetailsActionsBinding implements ViewBinding {
  /**
   * This is the same view object that was passed to bind, cast to LinearLayout, and getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final ImageView btnPlay;

  /**
   * This is built by LayoutRelationActionBinding.bind from the view found under
   * layoutActionFavorite, not looked up as an image.
   */
  @NonNull
  public final LayoutRelationActionBinding layoutActionFavorite;

  @NonNull
  public final LayoutRelationActionBinding layoutActionFollow;

  private LayoutProfileDetailsActionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnChat, @NonNull ImageView btnPlay,
      @NonNull LayoutRelationActionBinding layoutActionFavorite,
      @NonNull LayoutRelationActionBinding layoutActionFollow) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnPlay = btnPlay;
    this.layoutActionFavorite = layoutActionFavorite;
    this.layoutActionFollow = layoutActionFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileDetailsActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileDetailsActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below. A true attachToParent reaches parent.addView, so it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_details_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileDetailsActionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnChat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.layoutActionFavorite;
      View layoutActionFavorite = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionFavorite == null) {
        break missingId;
      }
      // The nested bind runs before the follow lookup, so any exception from the favorite section
      // is raised first.
      LayoutRelationActionBinding binding_layoutActionFavorite = LayoutRelationActionBinding.bind(layoutActionFavorite);

      id = R.id.layoutActionFollow;
      View layoutActionFollow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionFollow == null) {
        break missingId;
      }
      LayoutRelationActionBinding binding_layoutActionFollow = LayoutRelationActionBinding.bind(layoutActionFollow);

      return new LayoutProfileDetailsActionsBinding((LinearLayout) rootView, btnChat, btnPlay,
          binding_layoutActionFavorite, binding_layoutActionFollow);
    }
    // For example, if btnChat is found but btnPlay is not, id still holds R.id.btnPlay, and
    // getResourceName returns its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
