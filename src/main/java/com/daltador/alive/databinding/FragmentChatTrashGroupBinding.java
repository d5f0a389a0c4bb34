/*
 * Binds the fragment_chat_trash_group layout, whose root is a LinearLayout, to eight typed view
 * fields. Both inflate overloads lead into bind, which finds every child by id before the private
 * constructor runs. If any child is absent, bind throws a NullPointerException naming the first
 * absent id and returns no partial binding.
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

public final class FragmentChatTrashGroupBinding implements ViewBinding {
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
   * Reached only from bind, once all eight children have been found, so every stored reference is
   * non-null.
   */
  private FragmentChatTrashGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatTrashGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatTrashGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; with true it would
    // return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_chat_trash_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatTrashGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out to the throw; only a full set
    // reaches the return.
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

      // A root that is not a LinearLayout fails here with ClassCastException, but only after every
      // child lookup has passed.
      return new FragmentChatTrashGroupBinding((LinearLayout) rootView, btnBack, btnNewChats,
          btnOpenMenu, btnTrash, chatsList, pnlHeader, pnlTopButtons, txtInfo);
    }
    // If the first seven views are found and txtInfo is not, id is R.id.txtInfo and the message
    // ends with its resource name, such as package:id/txtInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
