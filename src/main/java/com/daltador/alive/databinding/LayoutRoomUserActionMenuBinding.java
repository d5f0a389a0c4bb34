/*
 * Binds the user action menu, a root holding a header text and eleven menu items, each of which is
 * itself wrapped in a LayoutBottomSheetItemBinding. inflate loads the layout and hands the root to
 * bind. bind looks up each item in turn and wraps it, and it builds this binding only after all
 * twelve children are found. Callers then reach each item's controls through the nested bindings'
 * own fields rather than through raw item views.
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

public final class LayoutRoomUserActionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Item fields hold bindings, not views, so an item's inner controls are reached through that
   * binding's fields and its outer view through its getRoot.
   */
  @NonNull
  public final LayoutBottomSheetItemBinding itemAdmin;

  @NonNull
  public final LayoutBottomSheetItemBinding itemBan;

  @NonNull
  public final LayoutBottomSheetItemBinding itemBlockItemUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemCancel;

  @NonNull
  public final LayoutBottomSheetItemBinding itemFollowUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemHideUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemKickoutMic;

  @NonNull
  public final LayoutBottomSheetItemBinding itemKickoutRoom;

  @NonNull
  public final LayoutBottomSheetItemBinding itemRemoveUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemReportContent;

  @NonNull
  public final LayoutBottomSheetItemBinding itemReportUser;

  /**
   * The only plain view held directly; bind looks it up last.
   */
  @NonNull
  public final TextView txtHeader;

  /**
   * Receives items that bind has already wrapped, in the same order as the fields; bind is the
   * only caller, since the constructor is private.
   */
  private LayoutRoomUserActionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemAdmin, @NonNull LayoutBottomSheetItemBinding itemBan,
      @NonNull LayoutBottomSheetItemBinding itemBlockItemUser,
      @NonNull LayoutBottomSheetItemBinding itemCancel,
      @NonNull LayoutBottomSheetItemBinding itemFollowUser,
      @NonNull LayoutBottomSheetItemBinding itemHideUser,
      @NonNull LayoutBottomSheetItemBinding itemKickoutMic,
      @NonNull LayoutBottomSheetItemBinding itemKickoutRoom,
      @NonNull LayoutBottomSheetItemBinding itemRemoveUser,
      @NonNull LayoutBottomSheetItemBinding itemReportContent,
      @NonNull LayoutBottomSheetItemBinding itemReportUser, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemAdmin = itemAdmin;
    this.itemBan = itemBan;
    this.itemBlockItemUser = itemBlockItemUser;
    this.itemCancel = itemCancel;
    this.itemFollowUser = itemFollowUser;
    this.itemHideUser = itemHideUser;
    this.itemKickoutMic = itemKickoutMic;
    this.itemKickoutRoom = itemKickoutRoom;
    this.itemRemoveUser = itemRemoveUser;
    this.itemReportContent = itemReportContent;
    this.itemReportUser = itemReportUser;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the menu root gets no parent layout parameters and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static LayoutRoomUserActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomUserActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_room_user_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomUserActionMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups are nested rather than breaking out one by one, but the effect is the same: a
    // missing child drops out of every enclosing if to the throw below, with id still set to the
    // ID that failed.
    missingId: {
      id = R.id.itemAdmin;
      View itemAdmin = ViewBindings.findChildViewById(rootView, id);
      if (itemAdmin != null) {
        // Each item is wrapped right after it is found and before the next lookup, so wrapping
        // runs in field order from itemAdmin down to itemReportUser.
        LayoutBottomSheetItemBinding binditemAdmin = LayoutBottomSheetItemBinding.bind(itemAdmin);
        id = R.id.itemBan;
        View itemBan = ViewBindings.findChildViewById(rootView, id);
        if (itemBan != null) {
          LayoutBottomSheetItemBinding binditemBan = LayoutBottomSheetItemBinding.bind(itemBan);
          id = R.id.itemBlockItemUser;
          View itemBlockItemUser = ViewBindings.findChildViewById(rootView, id);
          if (itemBlockItemUser != null) {
            LayoutBottomSheetItemBinding binditemBlockItemUser = LayoutBottomSheetItemBinding.bind(itemBlockItemUser);
            id = R.id.itemCancel;
            View itemCancel = ViewBindings.findChildViewById(rootView, id);
            if (itemCancel != null) {
              LayoutBottomSheetItemBinding binditemCancel = LayoutBottomSheetItemBinding.bind(itemCancel);
              id = R.id.itemFollowUser;
              View itemFollowUser = ViewBindings.findChildViewById(rootView, id);
              if (itemFollowUser != null) {
                LayoutBottomSheetItemBinding binditemFollowUser = LayoutBottomSheetItemBinding.bind(itemFollowUser);
                id = R.id.itemHideUser;
                View itemHideUser = ViewBindings.findChildViewById(rootView, id);
                if (itemHideUser != null) {
                  LayoutBottomSheetItemBinding binditemHideUser = LayoutBottomSheetItemBinding.bind(itemHideUser);
                  id = R.id.itemKickoutMic;
                  View itemKickoutMic = ViewBindings.findChildViewById(rootView, id);
                  if (itemKickoutMic != null) {
                    LayoutBottomSheetItemBinding binditemKickoutMic = LayoutBottomSheetItemBinding.bind(itemKickoutMic);
                    id = R.id.itemKickoutRoom;
                    View itemKickoutRoom = ViewBindings.findChildViewById(rootView, id);
                    if (itemKickoutRoom != null) {
                      LayoutBottomSheetItemBinding binditemKickoutRoom = LayoutBottomSheetItemBinding.bind(itemKickoutRoom);
                      id = R.id.itemRemoveUser;
                      View itemRemoveUser = ViewBindings.findChildViewById(rootView, id);
                      if (itemRemoveUser != null) {
                        LayoutBottomSheetItemBinding binditemRemoveUser = LayoutBottomSheetItemBinding.bind(itemRemoveUser);
                        id = R.id.itemReportContent;
                        View itemReportContent = ViewBindings.findChildViewById(rootView, id);
                        if (itemReportContent != null) {
                          LayoutBottomSheetItemBinding binditemReportContent = LayoutBottomSheetItemBinding.bind(itemReportContent);
                          id = R.id.itemReportUser;
                          View itemReportUser = ViewBindings.findChildViewById(rootView, id);
                          if (itemReportUser != null) {
                            LayoutBottomSheetItemBinding binditemReportUser = LayoutBottomSheetItemBinding.bind(itemReportUser);
                            // txtHeader is checked last, so if every item is present but the
                            // header is missing, the message names txtHeader rather than any item.
                            id = R.id.txtHeader;
                            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
                            if (txtHeader != null) {
                              // Reached only when all twelve lookups succeed; the cast requires
                              // the menu root to be a LinearLayout.
                              return new LayoutRoomUserActionMenuBinding((LinearLayout) rootView,
                                  binditemAdmin, binditemBan, binditemBlockItemUser, binditemCancel,
                                  binditemFollowUser, binditemHideUser, binditemKickoutMic,
                                  binditemKickoutRoom, binditemRemoveUser, binditemReportContent,
                                  binditemReportUser, txtHeader);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the failing integer ID into its full package, type and entry name,
    // which goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
