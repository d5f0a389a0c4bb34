/*
 * Binds the fragment_chat_new_group layout to eight typed fields for its child views, with a
 * LinearLayout as root. inflate creates the tree and passes its root to bind. bind looks each
 * child up by id in a fixed order and builds the binding only when all eight are found. A missing
 * id makes it throw, naming the first one not found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

/**
 * Each instance wraps one inflated tree; the fields are final and assigned once by the private
 * constructor.
 */
public final class FragmentChatNewGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ControlTextView btnNewChats;

  @NonNull
  public final ImageView btnOpenMenu;

  @NonNull
  public final ControlTextView btnTrash;

  @NonNull
  public final AttractionsRecyclerView chatsList;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final LinearLayout pnlTopButtons;

  @NonNull
  public final TextView txtInfo;

  /**
   * Private, so bind is the only caller and every field refers to a found view.
   */
  private FragmentChatNewGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ControlTextView btnNewChats, @NonNull ImageView btnOpenMenu,
      @NonNull ControlTextView btnTrash, @NonNull AttractionsRecyclerView chatsList,
      @NonNull LinearLayout pnlHeader, @NonNull LinearLayout pnlTopButtons,
      @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNewChats = btnNewChats;
    this.btnOpenMenu = btnOpenMenu;
    this.btnTrash = btnTrash;
    this.chatsList = chatsList;
    this.pnlHeader = pnlHeader;
    this.pnlTopButtons = pnlTopButtons;
    this.txtInfo = txtInfo;
  }

  /**
   * Returns the root as a LinearLayout, the type bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes stay unapplied until the view is added to a
   * container.
   */
  @NonNull
  public static FragmentChatNewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatNewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed; a given parent only supplies layout params, and addView below does
    // the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_new_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout. Lookups search only below rootView, so ids shared
   * with other layouts, such as R.id.chatsList, resolve within this tree.
   */
  @NonNull
  public static FragmentChatNewGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing view's id; with
    // btnTrash and txtInfo both absent, the first three lookups pass and btnTrash is reported.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNewChats;
      ControlTextView btnNewChats = ViewBindings.findChildViewById(rootView, id);
      if (btnNewChats == null) {
        break missingId;
      }

      id = R.id.btnOpenMenu;
      ImageView btnOpenMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMenu == null) {
        break missingId;
      }

      id = R.id.btnTrash;
      ControlTextView btnTrash = ViewBindings.findChildViewById(rootView, id);
      if (btnTrash == null) {
        break missingId;
      }

      id = R.id.chatsList;
      AttractionsRecyclerView chatsList = ViewBindings.findChildViewById(rootView, id);
      if (chatsList == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlTopButtons;
      LinearLayout pnlTopButtons = ViewBindings.findChildViewById(rootView, id);
      if (pnlTopButtons == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentChatNewGroupBinding((LinearLayout) rootView, btnBack, btnNewChats,
          btnOpenMenu, btnTrash, chatsList, pnlHeader, pnlTopButtons, txtInfo);
    }
    // Turns the first missing id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
