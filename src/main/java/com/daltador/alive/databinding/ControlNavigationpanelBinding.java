/*
 * Wraps the navigation panel layout, a LinearLayout root holding five tab items and an inner
 * LinearLayout, in one object with typed fields. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order and wraps each tab in its own ItemListnavigationBinding. If a
 * child is absent, it fails with the name of the first id it cannot find. Fields are final and set
 * once in the private constructor, so an instance only exists once every view has been found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ControlNavigationpanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the five tab fields holds a nested binding built from the child view with the matching
   * id, not the view itself.
   */
  @NonNull
  public final ItemListnavigationBinding btnTabChat;

  @NonNull
  public final ItemListnavigationBinding btnTabLives;

  @NonNull
  public final ItemListnavigationBinding btnTabMoments;

  @NonNull
  public final ItemListnavigationBinding btnTabParty;

  @NonNull
  public final ItemListnavigationBinding btnTabSettings;

  @NonNull
  public final LinearLayout linearLayout;

  private ControlNavigationpanelBinding(@NonNull LinearLayout rootView,
      @NonNull ItemListnavigationBinding btnTabChat, @NonNull ItemListnavigationBinding btnTabLives,
      @NonNull ItemListnavigationBinding btnTabMoments,
      @NonNull ItemListnavigationBinding btnTabParty,
      @NonNull ItemListnavigationBinding btnTabSettings, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.btnTabChat = btnTabChat;
    this.btnTabLives = btnTabLives;
    this.btnTabMoments = btnTabMoments;
    this.btnTabParty = btnTabParty;
    this.btnTabSettings = btnTabSettings;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlNavigationpanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached panel: with no parent, the root's layout parameters from the layout are
    // not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlNavigationpanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent's layout params are
    // applied to root while the adding is done by addView. Passing attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.control_navigationpanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlNavigationpanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each id is assigned before its lookup, so after a break the variable holds exactly the id
    // that failed. For example, if btnTabLives is absent, btnTabChat is already bound and the
    // error names btnTabLives.
    missingId: {
      id = R.id.btnTabChat;
      View btnTabChat = ViewBindings.findChildViewById(rootView, id);
      if (btnTabChat == null) {
        break missingId;
      }
      // Any exception thrown while binding the tab's own children propagates from here, before
      // later ids are checked.
      ItemListnavigationBinding binding_btnTabChat = ItemListnavigationBinding.bind(btnTabChat);

      id = R.id.btnTabLives;
      View btnTabLives = ViewBindings.findChildViewById(rootView, id);
      if (btnTabLives == null) {
        break missingId;
      }
      ItemListnavigationBinding binding_btnTabLives = ItemListnavigationBinding.bind(btnTabLives);

      id = R.id.btnTabMoments;
      View btnTabMoments = ViewBindings.findChildViewById(rootView, id);
      if (btnTabMoments == null) {
        break missingId;
      }
      ItemListnavigationBinding binding_btnTabMoments = ItemListnavigationBinding.bind(btnTabMoments);

      id = R.id.btnTabParty;
      View btnTabParty = ViewBindings.findChildViewById(rootView, id);
      if (btnTabParty == null) {
        break missingId;
      }
      ItemListnavigationBinding binding_btnTabParty = ItemListnavigationBinding.bind(btnTabParty);

      id = R.id.btnTabSettings;
      View btnTabSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnTabSettings == null) {
        break missingId;
      }
      ItemListnavigationBinding binding_btnTabSettings = ItemListnavigationBinding.bind(btnTabSettings);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout. Any other type throws
      // ClassCastException instead of the missing-view error.
      return new ControlNavigationpanelBinding((LinearLayout) rootView, binding_btnTabChat,
          binding_btnTabLives, binding_btnTabMoments, binding_btnTabParty, binding_btnTabSettings,
          linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
