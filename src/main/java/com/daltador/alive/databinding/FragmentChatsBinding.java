/*
 * Binds the fragment_chats layout, whose root is a LinearLayout, to ten typed child view fields.
 * Callers reach an instance through inflate or bind. Either inflate overload inflates the layout
 * and then hands the root to bind, which looks up every child by id in a fixed order. Only when
 * all ten lookups succeed does it call the private constructor. Otherwise it throws a
 * NullPointerException naming the first id it could not find, so a caller never holds a binding
 * with a null field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class FragmentChatsBinding implements ViewBinding {
  /**
   * The view passed to bind, stored as a LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFriends;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ControlTextView btnSearchMessages;

  @NonNull
  public final ControlTextView btnSearchPals;

  @NonNull
  public final AttractionsRecyclerView lvFreeChats;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final FrameLayout pnlHeaderRoot;

  @NonNull
  public final RelativeLayout pnlSearchTabs;

  @NonNull
  public final ImageView viewBack;

  /**
   * Private, so bind is the only way to build an instance; it just stores the references bind has
   * already checked.
   */
  private FragmentChatsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFriends,
      @NonNull ImageView btnPlus, @NonNull ImageView btnSearch,
      @NonNull ControlTextView btnSearchMessages, @NonNull ControlTextView btnSearchPals,
      @NonNull AttractionsRecyclerView lvFreeChats, @NonNull LinearLayout pnlHeader,
      @NonNull FrameLayout pnlHeaderRoot, @NonNull RelativeLayout pnlSearchTabs,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.btnFriends = btnFriends;
    this.btnPlus = btnPlus;
    this.btnSearch = btnSearch;
    this.btnSearchMessages = btnSearchMessages;
    this.btnSearchPals = btnSearchPals;
    this.lvFreeChats = lvFreeChats;
    this.pnlHeader = pnlHeader;
    this.pnlHeaderRoot = pnlHeaderRoot;
    this.pnlSearchTabs = pnlSearchTabs;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return parent rather
    // than the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Each break jumps past the return to the throw, carrying along the id that was last assigned.
    missingId: {
      id = R.id.btnFriends;
      ImageView btnFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnFriends == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      ImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSearchMessages;
      ControlTextView btnSearchMessages = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchMessages == null) {
        break missingId;
      }

      id = R.id.btnSearchPals;
      ControlTextView btnSearchPals = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchPals == null) {
        break missingId;
      }

      id = R.id.lvFreeChats;
      AttractionsRecyclerView lvFreeChats = ViewBindings.findChildViewById(rootView, id);
      if (lvFreeChats == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlHeaderRoot;
      FrameLayout pnlHeaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeaderRoot == null) {
        break missingId;
      }

      id = R.id.pnlSearchTabs;
      RelativeLayout pnlSearchTabs = ViewBindings.findChildViewById(rootView, id);
      if (pnlSearchTabs == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has succeeded, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-id error.
      return new FragmentChatsBinding((LinearLayout) rootView, btnFriends, btnPlus, btnSearch,
          btnSearchMessages, btnSearchPals, lvFreeChats, pnlHeader, pnlHeaderRoot, pnlSearchTabs,
          viewBack);
    }
    // For example, if the first nine views are all found and viewBack is not, id is R.id.viewBack
    // and the message ends with its full resource name, in the form package:id/viewBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
