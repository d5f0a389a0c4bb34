/*
 * Binds the control_chatinputphrasebook layout, whose root must be a RelativeLayout, to nine typed
 * child views. The inflate overloads inflate the resource and pass its root to bind, the only
 * caller of the private constructor. bind resolves the ids in declaration order; it either returns
 * an instance whose fields are all non-null or throws a NullPointerException naming the first id
 * it could not find. Each call creates a fresh view tree or binding, and no state is shared.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.daltador.alive.common.ui.controls.ControlTableList;

public final class ControlChatinputphrasebookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPhrasebookList;

  @NonNull
  public final ImageView btnRetryLoadCats;

  /**
   * Declared as ControlTableList, so the view carrying the listCategories id must be of that
   * class, or bind throws a ClassCastException.
   */
  @NonNull
  public final ControlTableList listCategories;

  @NonNull
  public final RelativeLayout pnlCatsAction;

  @NonNull
  public final LinearLayout pnlData;

  @NonNull
  public final LinearLayout pnlPhraseBooks;

  @NonNull
  public final RelativeLayout pnlProgressMain;

  @NonNull
  public final ProgressBar progressCats;

  @NonNull
  public final TextView txtPhrasebookCategoriesCount;

  /**
   * Assigns the views that bind has already checked, and performs no null checks of its own.
   */
  private ControlChatinputphrasebookBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnPhrasebookList, @NonNull ImageView btnRetryLoadCats,
      @NonNull ControlTableList listCategories, @NonNull RelativeLayout pnlCatsAction,
      @NonNull LinearLayout pnlData, @NonNull LinearLayout pnlPhraseBooks,
      @NonNull RelativeLayout pnlProgressMain, @NonNull ProgressBar progressCats,
      @NonNull TextView txtPhrasebookCategoriesCount) {
    this.rootView = rootView;
    this.btnPhrasebookList = btnPhrasebookList;
    this.btnRetryLoadCats = btnRetryLoadCats;
    this.listCategories = listCategories;
    this.pnlCatsAction = pnlCatsAction;
    this.pnlData = pnlData;
    this.pnlPhraseBooks = pnlPhraseBooks;
    this.pnlProgressMain = pnlProgressMain;
    this.progressCats = progressCats;
    this.txtPhrasebookCategoriesCount = txtPhrasebookCategoriesCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Always the view originally passed to bind, unchanged by whether inflate attached it to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ControlChatinputphrasebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatinputphrasebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because inflate would otherwise return parent rather than the
    // layout root. The manual addView below needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.control_chatinputphrasebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatinputphrasebookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if btnPhrasebookList, btnRetryLoadCats and listCategories are found but
    // pnlCatsAction is missing, the break leaves id equal to R.id.pnlCatsAction, and the five
    // lookups after it are skipped.
    missingId: {
      id = R.id.btnPhrasebookList;
      // findChildViewById looks only at descendants of rootView, so an id placed on the root
      // itself would count as missing.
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
      ControlTableList listCategories = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txtPhrasebookCategoriesCount;
      TextView txtPhrasebookCategoriesCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPhrasebookCategoriesCount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child was found; a different root type
      // throws a ClassCastException here.
      return new ControlChatinputphrasebookBinding((RelativeLayout) rootView, btnPhrasebookList,
          btnRetryLoadCats, listCategories, pnlCatsAction, pnlData, pnlPhraseBooks,
          pnlProgressMain, progressCats, txtPhrasebookCategoriesCount);
    }
    // The numeric id is resolved to its package:id/entry name only on this path, so the message
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
