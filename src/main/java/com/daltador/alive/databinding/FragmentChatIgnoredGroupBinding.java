/*
 * Binds the fragment_chat_ignored_group layout to seven typed fields for its child views, with a
 * LinearLayout as root. inflate creates the tree from the layout and hands the root to bind. bind
 * looks up each child by id in a fixed order and builds the binding only if all seven are present.
 * Otherwise it throws, naming the first missing id.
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
 * Each instance is tied to one inflated tree; the fields are final and set only by the private
 * constructor.
 */
public final class FragmentChatIgnoredGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ControlTextView btnTabArchive;

  @NonNull
  public final ControlTextView btnTabIgnore;

  @NonNull
  public final AttractionsRecyclerView chatsList;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final LinearLayout pnlTopButtons;

  @NonNull
  public final TextView txtInfo;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentChatIgnoredGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ControlTextView btnTabArchive,
      @NonNull ControlTextView btnTabIgnore, @NonNull AttractionsRecyclerView chatsList,
      @NonNull LinearLayout pnlHeader, @NonNull LinearLayout pnlTopButtons,
      @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTabArchive = btnTabArchive;
    this.btnTabIgnore = btnTabIgnore;
    this.chatsList = chatsList;
    this.pnlHeader = pnlHeader;
    this.pnlTopButtons = pnlTopButtons;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatIgnoredGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatIgnoredGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so the parent only shapes layout params; attaching
    // is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_ignored_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout. Each lookup searches only below rootView, so ids
   * such as R.id.btnBack that other layouts also use still resolve to this tree's views.
   */
  @NonNull
  public static FragmentChatIgnoredGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view; with
    // btnTabIgnore and txtInfo both absent, btnBack and btnTabArchive pass and btnTabIgnore is
    // reported.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnTabArchive;
      ControlTextView btnTabArchive = ViewBindings.findChildViewById(rootView, id);
      if (btnTabArchive == null) {
        break missingId;
      }

      id = R.id.btnTabIgnore;
      ControlTextView btnTabIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btnTabIgnore == null) {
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

      // Reached only when all seven views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentChatIgnoredGroupBinding((LinearLayout) rootView, btnBack, btnTabArchive,
          btnTabIgnore, chatsList, pnlHeader, pnlTopButtons, txtInfo);
    }
    // Uses the resource name rather than the raw int, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
