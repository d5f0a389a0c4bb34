/*
 * Holds typed references to the views of the control_chatgameinputphrasebook layout, so callers
 * reach seventeen child views as fields instead of looking each one up by id. Both inflate
 * overloads turn the layout resource into a view tree and pass its root to bind. bind is the only
 * caller of the private constructor. It resolves every required id below the root in a fixed order
 * and either returns a fully populated instance or throws on the first absent id, so a returned
 * binding never holds a null field. No state is shared between instances, and each call builds a
 * new object.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.controllers.ControlHorizontalList;

/**
 * Final, with only a private constructor, so instances come only from bind or from the inflate
 * overloads that end in it.
 */
public final class ControlChatgameinputphrasebookBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind,
   * narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnInviteAccept;

  @NonNull
  public final ImageButton btnInviteDiscard;

  @NonNull
  public final ImageView btnPhrasebookList;

  @NonNull
  public final ImageView btnRetryLoadCats;

  /**
   * Typed as ControlHorizontalList, so bind throws a ClassCastException rather than the
   * missing-view error if the view carrying this id is of another class.
   */
  @NonNull
  public final ControlHorizontalList listCategories;

  @NonNull
  public final RelativeLayout pnlCatsAction;

  @NonNull
  public final LinearLayout pnlData;

  @NonNull
  public final RelativeLayout pnlHideActions;

  @NonNull
  public final LinearLayout pnlHideActionsInfo;

  @NonNull
  public final LinearLayout pnlInviteGame;

  @NonNull
  public final LinearLayout pnlPhraseBooks;

  @NonNull
  public final RelativeLayout pnlProgressMain;

  @NonNull
  public final ProgressBar progressCats;

  @NonNull
  public final ControlTextView txtHideActionsFirst;

  @NonNull
  public final ControlTextView txtHideActionsSecond;

  @NonNull
  public final ControlTextView txtInviteGame;

  @NonNull
  public final TextView txtPhrasebookCategoriesCount;

  /**
   * Stores the resolved views without checking them, because bind has already rejected every null
   * before calling; that is what lets each field be marked NonNull.
   */
  private ControlChatgameinputphrasebookBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnInviteAccept, @NonNull ImageButton btnInviteDiscard,
      @NonNull ImageView btnPhrasebookList, @NonNull ImageView btnRetryLoadCats,
      @NonNull ControlHorizontalList listCategories, @NonNull RelativeLayout pnlCatsAction,
      @NonNull LinearLayout pnlData, @NonNull RelativeLayout pnlHideActions,
      @NonNull LinearLayout pnlHideActionsInfo, @NonNull LinearLayout pnlInviteGame,
      @NonNull LinearLayout pnlPhraseBooks, @NonNull RelativeLayout pnlProgressMain,
      @NonNull ProgressBar progressCats, @NonNull ControlTextView txtHideActionsFirst,
      @NonNull ControlTextView txtHideActionsSecond, @NonNull ControlTextView txtInviteGame,
      @NonNull TextView txtPhrasebookCategoriesCount) {
    this.rootView = rootView;
    this.btnInviteAccept = btnInviteAccept;
    this.btnInviteDiscard = btnInviteDiscard;
    this.btnPhrasebookList = btnPhrasebookList;
    this.btnRetryLoadCats = btnRetryLoadCats;
    this.listCategories = listCategories;
    this.pnlCatsAction = pnlCatsAction;
    this.pnlData = pnlData;
    this.pnlHideActions = pnlHideActions;
    this.pnlHideActionsInfo = pnlHideActionsInfo;
    this.pnlInviteGame = pnlInviteGame;
    this.pnlPhraseBooks = pnlPhraseBooks;
    this.pnlProgressMain = pnlProgressMain;
    this.progressCats = progressCats;
    this.txtHideActionsFirst = txtHideActionsFirst;
    this.txtHideActionsSecond = txtHideActionsSecond;
    this.txtInviteGame = txtInviteGame;
    this.txtPhrasebookCategoriesCount = txtPhrasebookCategoriesCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view handed to bind, which after inflate is the freshly inflated layout root
    // whether or not it was added to parent.
    return rootView;
  }

  @NonNull
  public static ControlChatgameinputphrasebookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatgameinputphrasebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params that suit its type.
    // attachToRoot stays false because inflate would otherwise return parent, and bind needs the
    // layout root itself.
    View root = inflater.inflate(R.layout.control_chatgameinputphrasebook, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatgameinputphrasebookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if btnInviteAccept and btnInviteDiscard are found but btnPhrasebookList is not, the
    // break happens while id equals R.id.btnPhrasebookList, and the later lookups from
    // btnRetryLoadCats onward never run.
    missingId: {
      id = R.id.btnInviteAccept;
      // findChildViewById searches the views below rootView and skips rootView itself, so an id
      // set only on the root does not satisfy any of these lookups.
      ImageButton btnInviteAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteAccept == null) {
        break missingId;
      }

      id = R.id.btnInviteDiscard;
      ImageButton btnInviteDiscard = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteDiscard == null) {
        break missingId;
      }

      id = R.id.btnPhrasebookList;
      ImageView btnPhrasebookList = ViewBindings.findChildViewById(rootView, id);
      if (btnPhrasebookList == null) {
        break missingId;
      }

      id = R.id.btnRetryLoadCats;
      ImageView btnRetryLoadCats = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryLoadCats == null) {
        break missingId;
      }

      id = R.id.listCategories;
      ControlHorizontalList listCategories = ViewBindings.findChildViewById(rootView, id);
      if (listCategories == null) {
        break missingId;
      }

      id = R.id.pnlCatsAction;
      RelativeLayout pnlCatsAction = ViewBindings.findChildViewById(rootView, id);
      if (pnlCatsAction == null) {
        break missingId;
      }

      id = R.id.pnlData;
      LinearLayout pnlData = ViewBindings.findChildViewById(rootView, id);
      if (pnlData == null) {
        break missingId;
      }

      id = R.id.pnlHideActions;
      RelativeLayout pnlHideActions = ViewBindings.findChildViewById(rootView, id);
      if (pnlHideActions == null) {
        break missingId;
      }

      id = R.id.pnlHideActionsInfo;
      LinearLayout pnlHideActionsInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlHideActionsInfo == null) {
        break missingId;
      }

      id = R.id.pnlInviteGame;
      LinearLayout pnlInviteGame = ViewBindings.findChildViewById(rootView, id);
      if (pnlInviteGame == null) {
        break missingId;
      }

      id = R.id.pnlPhraseBooks;
      LinearLayout pnlPhraseBooks = ViewBindings.findChildViewById(rootView, id);
      if (pnlPhraseBooks == null) {
        break missingId;
      }

      id = R.id.pnlProgressMain;
      RelativeLayout pnlProgressMain = ViewBindings.findChildViewById(rootView, id);
      if (pnlProgressMain == null) {
        break missingId;
      }

      id = R.id.progressCats;
      ProgressBar progressCats = ViewBindings.findChildViewById(rootView, id);
      if (progressCats == null) {
        break missingId;
      }

      id = R.id.txtHideActionsFirst;
      ControlTextView txtHideActionsFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtHideActionsFirst == null) {
        break missingId;
      }

      id = R.id.txtHideActionsSecond;
      ControlTextView txtHideActionsSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtHideActionsSecond == null) {
        break missingId;
      }

      id = R.id.txtInviteGame;
      ControlTextView txtInviteGame = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteGame == null) {
        break missingId;
      }

      id = R.id.txtPhrasebookCategoriesCount;
      TextView txtPhrasebookCategoriesCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPhrasebookCategoriesCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws a
      // ClassCastException here, after all children were found.
      return new ControlChatgameinputphrasebookBinding((RelativeLayout) rootView, btnInviteAccept,
          btnInviteDiscard, btnPhrasebookList, btnRetryLoadCats, listCategories, pnlCatsAction,
          pnlData, pnlHideActions, pnlHideActionsInfo, pnlInviteGame, pnlPhraseBooks,
          pnlProgressMain, progressCats, txtHideActionsFirst, txtHideActionsSecond, txtInviteGame,
          txtPhrasebookCategoriesCount);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:id/entry name, so in the example above the message ends in id/btnPhrasebookList.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so code that wants to
    // handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
