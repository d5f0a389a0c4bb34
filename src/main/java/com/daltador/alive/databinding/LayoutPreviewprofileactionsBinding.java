/*
 * Binds the layout_previewprofileactions layout, a LinearLayout root holding chat, play, favorite
 * and follow images, two RelativeLayouts and two ProgressBars. inflate creates the view tree, and
 * bind resolves all eight required ids before the private constructor stores them. bind stops at
 * the first lookup that returns null, so a binding either has every field set or is never created.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutPreviewprofileactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final ImageView btnFavorite;

  /**
   * btnFavoriteRoot and btnFollowRoot are separate views with their own ids and are typed
   * RelativeLayout, apart from the btnFavorite and btnFollow images; both sets must be present for
   * bind to succeed.
   */
  @NonNull
  public final RelativeLayout btnFavoriteRoot;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final RelativeLayout btnFollowRoot;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ProgressBar progressFavorite;

  @NonNull
  public final ProgressBar progressFollow;

  /**
   * Takes the views in the same order bind finds them; every argument is non-null, because bind
   * breaks out before this call if any lookup fails.
   */
  private LayoutPreviewprofileactionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnChat, @NonNull ImageView btnFavorite,
      @NonNull RelativeLayout btnFavoriteRoot, @NonNull ImageView btnFollow,
      @NonNull RelativeLayout btnFollowRoot, @NonNull ImageView btnPlay,
      @NonNull ProgressBar progressFavorite, @NonNull ProgressBar progressFollow) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnFavorite = btnFavorite;
    this.btnFavoriteRoot = btnFavoriteRoot;
    this.btnFollow = btnFollow;
    this.btnFollowRoot = btnFollowRoot;
    this.btnPlay = btnPlay;
    this.progressFavorite = progressFavorite;
    this.progressFollow = progressFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreviewprofileactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviewprofileactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the view is attached by addView
    // only after inflation has finished.
    View root = inflater.inflate(R.layout.layout_previewprofileactions, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException before
      // bind is ever reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreviewprofileactionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups mirror field order; for example, with progressFavorite and progressFollow both
    // absent, the break at progressFavorite leaves id set to R.id.progressFavorite, and that name
    // is reported.
    missingId: {
      id = R.id.btnChat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnFavoriteRoot;
      RelativeLayout btnFavoriteRoot = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteRoot == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      ImageView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnFollowRoot;
      RelativeLayout btnFollowRoot = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowRoot == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.progressFavorite;
      ProgressBar progressFavorite = ViewBindings.findChildViewById(rootView, id);
      if (progressFavorite == null) {
        break missingId;
      }

      id = R.id.progressFollow;
      ProgressBar progressFollow = ViewBindings.findChildViewById(rootView, id);
      if (progressFollow == null) {
        break missingId;
      }

      // The root cast requires the layout's outer element to be a LinearLayout, matching the
      // return type of getRoot.
      return new LayoutPreviewprofileactionsBinding((LinearLayout) rootView, btnChat, btnFavorite,
          btnFavoriteRoot, btnFollow, btnFollowRoot, btnPlay, progressFavorite, progressFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
