/*
 * Binds the views of the layout_free_chat_actions_menu layout to typed fields, so callers can
 * reach them without their own id lookups. Both inflate overloads inflate the layout and pass its
 * root to bind; bind can also be called directly on a view that was inflated elsewhere. bind looks
 * up each required child by id and wraps six of them in LayoutMenuActionItemBinding objects
 * through that class's bind. It then hands all nine children to the private constructor. If a
 * child is missing, bind stops at the first gap and throws, so a returned instance holds every
 * child.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

/**
 * Every field is final and set once by the private constructor, so instances come only from
 * inflate or bind and never change afterwards.
 */
public final class LayoutFreeChatActionsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutMenuActionItemBinding actionDeleteHistory;

  @NonNull
  public final LayoutMenuActionItemBinding actionEndGame;

  @NonNull
  public final LayoutMenuActionItemBinding actionIgnoreUser;

  @NonNull
  public final LayoutMenuActionItemBinding actionPreviewProfile;

  @NonNull
  public final LayoutMenuActionItemBinding actionReportUser;

  /**
   * Held as a plain LinearLayout rather than wrapped in an item binding, so none of its children
   * are bound by this class.
   */
  @NonNull
  public final LinearLayout adminChatMenu;

  @NonNull
  public final LayoutMenuActionItemBinding devObjectData;

  @NonNull
  public final LinearLayout pnlMenu;

  @NonNull
  public final TextView txtHeader;

  private LayoutFreeChatActionsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMenuActionItemBinding actionDeleteHistory,
      @NonNull LayoutMenuActionItemBinding actionEndGame,
      @NonNull LayoutMenuActionItemBinding actionIgnoreUser,
      @NonNull LayoutMenuActionItemBinding actionPreviewProfile,
      @NonNull LayoutMenuActionItemBinding actionReportUser, @NonNull LinearLayout adminChatMenu,
      @NonNull LayoutMenuActionItemBinding devObjectData, @NonNull LinearLayout pnlMenu,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.actionDeleteHistory = actionDeleteHistory;
    this.actionEndGame = actionEndGame;
    this.actionIgnoreUser = actionIgnoreUser;
    this.actionPreviewProfile = actionPreviewProfile;
    this.actionReportUser = actionReportUser;
    this.adminChatMenu = adminChatMenu;
    this.devObjectData = devObjectData;
    this.pnlMenu = pnlMenu;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeChatActionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater builds no layout params for the root and attaches
    // it nowhere, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeChatActionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach is
    // always false here, and attaching is done by hand below, so one code path serves both cases.
    View root = inflater.inflate(R.layout.layout_free_chat_actions_menu, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeChatActionsMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block lets every failed lookup jump to the single throw below. Control leaves
    // the block only on a miss, because success returns from inside it.
    missingId: {
      id = R.id.actionDeleteHistory;
      View actionDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (actionDeleteHistory == null) {
        break missingId;
      }
      // The found sub-view becomes the root of a nested binding, and that class's bind runs before
      // the next lookup here.
      LayoutMenuActionItemBinding binding_actionDeleteHistory = LayoutMenuActionItemBinding.bind(actionDeleteHistory);

      id = R.id.actionEndGame;
      View actionEndGame = ViewBindings.findChildViewById(rootView, id);
      if (actionEndGame == null) {
        break missingId;
      }
      LayoutMenuActionItemBinding binding_actionEndGame = LayoutMenuActionItemBinding.bind(actionEndGame);

      id = R.id.actionIgnoreUser;
      View actionIgnoreUser = ViewBindings.findChildViewById(rootView, id);
      if (actionIgnoreUser == null) {
        break missingId;
      }
      LayoutMenuActionItemBinding binding_actionIgnoreUser = LayoutMenuActionItemBinding.bind(actionIgnoreUser);

      id = R.id.actionPreviewProfile;
      View actionPreviewProfile = ViewBindings.findChildViewById(rootView, id);
      if (actionPreviewProfile == null) {
        break missingId;
      }
      LayoutMenuActionItemBinding binding_actionPreviewProfile = LayoutMenuActionItemBinding.bind(actionPreviewProfile);

      id = R.id.actionReportUser;
      View actionReportUser = ViewBindings.findChildViewById(rootView, id);
      if (actionReportUser == null) {
        break missingId;
      }
      LayoutMenuActionItemBinding binding_actionReportUser = LayoutMenuActionItemBinding.bind(actionReportUser);

      id = R.id.adminChatMenu;
      // findChildViewById is generic and the LinearLayout type is inferred from the assignment. A
      // view with this id but of another class fails with a ClassCastException instead of reaching
      // the null check.
      LinearLayout adminChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (adminChatMenu == null) {
        break missingId;
      }

      id = R.id.devObjectData;
      View devObjectData = ViewBindings.findChildViewById(rootView, id);
      if (devObjectData == null) {
        break missingId;
      }
      LayoutMenuActionItemBinding binding_devObjectData = LayoutMenuActionItemBinding.bind(devObjectData);

      id = R.id.pnlMenu;
      LinearLayout pnlMenu = ViewBindings.findChildViewById(rootView, id);
      if (pnlMenu == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type throws a
      // ClassCastException here, even when all children were found.
      return new LayoutFreeChatActionsMenuBinding((LinearLayout) rootView,
          binding_actionDeleteHistory, binding_actionEndGame, binding_actionIgnoreUser,
          binding_actionPreviewProfile, binding_actionReportUser, adminChatMenu,
          binding_devObjectData, pnlMenu, txtHeader);
    }
    // id still holds the last value assigned before the break, so the message names the first
    // missing view. For example, if only txtHeader is absent, every earlier lookup succeeds, id
    // equals R.id.txtHeader and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
