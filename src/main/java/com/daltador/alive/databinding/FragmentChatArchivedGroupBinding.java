/*
 * Binds the fragment_chat_archived_group layout: a back button, two tab controls, the chat list, a
 * header, a panel for the top buttons and an info text. inflate creates the layout and passes it
 * to bind, which resolves the seven ids in order. If any is missing, bind throws with the name of
 * the first one; otherwise each view is stored once in a final field alongside the LinearLayout
 * root.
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

public final class FragmentChatArchivedGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ControlTextView btnTabArchive;

  @NonNull
  public final ControlTextView btnTabIgnore;

  /**
   * Typed as the app's AttractionsRecyclerView, so the layout must use that class for chatsList or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AttractionsRecyclerView chatsList;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final LinearLayout pnlTopButtons;

  @NonNull
  public final TextView txtInfo;

  /**
   * Private, so the only way to obtain an instance is bind, after all seven lookups have
   * succeeded.
   */
  private FragmentChatArchivedGroupBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates with no parent and does not attach, leaving the caller to place the returned root.
   */
  @NonNull
  public static FragmentChatArchivedGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatArchivedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's root instead of parent;
    // addView below performs any requested attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_archived_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatArchivedGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The tab ids are checked one after the other. Example: if btnTabArchive is missing, the
      // exception names it and btnTabIgnore is never looked up.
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

      // Every argument here is non-null because each lookup above broke out of the block on null;
      // the root cast requires a LinearLayout.
      return new FragmentChatArchivedGroupBinding((LinearLayout) rootView, btnBack, btnTabArchive,
          btnTabIgnore, chatsList, pnlHeader, pnlTopButtons, txtInfo);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
