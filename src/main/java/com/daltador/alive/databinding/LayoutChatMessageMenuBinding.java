/*
 * Binds the chat message menu layout. inflate builds the tree from
 * R.layout.layout_chat_message_menu, and bind resolves six ids under the LinearLayout root. Four
 * of the ids are item rows: each is found as a plain View and then passed to
 * LayoutBottomSheetItemBinding.bind, so callers get one nested binding per row. The panel and
 * header text are kept as found. Any absent id stops binding and raises a NullPointerException
 * naming it, so the layout file and this class must list the same ids.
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

public final class LayoutChatMessageMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBottomSheetItemBinding itemArchiveUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemBlockItemUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemDeleteMessage;

  @NonNull
  public final LayoutBottomSheetItemBinding itemReportUser;

  @NonNull
  public final LinearLayout pnlMenu;

  @NonNull
  public final TextView txtHeader;

  private LayoutChatMessageMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemArchiveUser,
      @NonNull LayoutBottomSheetItemBinding itemBlockItemUser,
      @NonNull LayoutBottomSheetItemBinding itemDeleteMessage,
      @NonNull LayoutBottomSheetItemBinding itemReportUser, @NonNull LinearLayout pnlMenu,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemArchiveUser = itemArchiveUser;
    this.itemBlockItemUser = itemBlockItemUser;
    this.itemDeleteMessage = itemDeleteMessage;
    this.itemReportUser = itemReportUser;
    this.pnlMenu = pnlMenu;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_chat_message_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMessageMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The four rows are checked first, in field order, then pnlMenu and txtHeader.
    missingId: {
      id = R.id.itemArchiveUser;
      View itemArchiveUser = ViewBindings.findChildViewById(rootView, id);
      if (itemArchiveUser == null) {
        break missingId;
      }
      // Each row is bound as soon as it is found, so the nested binding's own checks run before
      // the next id here is looked up.
      LayoutBottomSheetItemBinding binditemArchiveUser = LayoutBottomSheetItemBinding.bind(itemArchiveUser);

      id = R.id.itemBlockItemUser;
      View itemBlockItemUser = ViewBindings.findChildViewById(rootView, id);
      if (itemBlockItemUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binditemBlockItemUser = LayoutBottomSheetItemBinding.bind(itemBlockItemUser);

      id = R.id.itemDeleteMessage;
      View itemDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteMessage == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binditemDeleteMessage = LayoutBottomSheetItemBinding.bind(itemDeleteMessage);

      id = R.id.itemReportUser;
      View itemReportUser = ViewBindings.findChildViewById(rootView, id);
      if (itemReportUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binditemReportUser = LayoutBottomSheetItemBinding.bind(itemReportUser);

      // pnlMenu and txtHeader are stored exactly as found, with no nested binding.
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

      // The root is cast to LinearLayout to match getRoot's return type, so a layout with any
      // other root type throws ClassCastException here.
      return new LayoutChatMessageMenuBinding((LinearLayout) rootView, binditemArchiveUser,
          binditemBlockItemUser, binditemDeleteMessage, binditemReportUser, pnlMenu, txtHeader);
    }
    // id still holds the last id tried. For example, if itemDeleteMessage is absent, the message
    // names itemDeleteMessage, not the later pnlMenu or txtHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
