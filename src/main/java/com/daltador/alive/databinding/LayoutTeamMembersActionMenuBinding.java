/*
 * Gives typed, final access to the children of layout_team_members_action_menu, whose root is a
 * LinearLayout. The inflate overloads hand the inflated root to bind, which looks up seven
 * required children in a fixed order. The six item children are each wrapped in a
 * LayoutBottomSheetItemBinding, while the header stays a plain TextView. Only a complete set of
 * lookups reaches the private constructor, and the first absent child makes bind throw with its
 * name.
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

public final class LayoutTeamMembersActionMenuBinding implements ViewBinding {
  /**
   * Exposed by getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the six item fields holds its own binding instance, all of the same class, each built
   * over a different child view.
   */
  @NonNull
  public final LayoutBottomSheetItemBinding itemAdmin;

  @NonNull
  public final LayoutBottomSheetItemBinding itemBan;

  @NonNull
  public final LayoutBottomSheetItemBinding itemBlockPictures;

  @NonNull
  public final LayoutBottomSheetItemBinding itemCancel;

  @NonNull
  public final LayoutBottomSheetItemBinding itemChatUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemKickoutTeam;

  @NonNull
  public final TextView txtHeader;

  /**
   * Called only from bind, after every item binding has been built and the header found.
   */
  private LayoutTeamMembersActionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemAdmin, @NonNull LayoutBottomSheetItemBinding itemBan,
      @NonNull LayoutBottomSheetItemBinding itemBlockPictures,
      @NonNull LayoutBottomSheetItemBinding itemCancel,
      @NonNull LayoutBottomSheetItemBinding itemChatUser,
      @NonNull LayoutBottomSheetItemBinding itemKickoutTeam, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemAdmin = itemAdmin;
    this.itemBan = itemBan;
    this.itemBlockPictures = itemBlockPictures;
    this.itemCancel = itemCancel;
    this.itemChatUser = itemChatUser;
    this.itemKickoutTeam = itemKickoutTeam;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no layout params from its layout_ attributes and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutTeamMembersActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; the later addView needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static LayoutTeamMembersActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_team_members_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated LinearLayout root: children are searched below it, and it is
   * cast when the binding is built.
   */
  @NonNull
  public static LayoutTeamMembersActionMenuBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Bindings are built as the lookups proceed. If txtHeader is absent, the six item bindings
      // already made are dropped and the message names txtHeader.
      id = R.id.itemAdmin;
      View itemAdmin = ViewBindings.findChildViewById(rootView, id);
      if (itemAdmin == null) {
        break missingId;
      }
      // The raw child is only checked for presence; the nested binding is what the field keeps.
      LayoutBottomSheetItemBinding binding_itemAdmin = LayoutBottomSheetItemBinding.bind(itemAdmin);

      id = R.id.itemBan;
      View itemBan = ViewBindings.findChildViewById(rootView, id);
      if (itemBan == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemBan = LayoutBottomSheetItemBinding.bind(itemBan);

      id = R.id.itemBlockPictures;
      View itemBlockPictures = ViewBindings.findChildViewById(rootView, id);
      if (itemBlockPictures == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemBlockPictures = LayoutBottomSheetItemBinding.bind(itemBlockPictures);

      id = R.id.itemCancel;
      View itemCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemCancel == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemCancel = LayoutBottomSheetItemBinding.bind(itemCancel);

      id = R.id.itemChatUser;
      View itemChatUser = ViewBindings.findChildViewById(rootView, id);
      if (itemChatUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemChatUser = LayoutBottomSheetItemBinding.bind(itemChatUser);

      id = R.id.itemKickoutTeam;
      View itemKickoutTeam = ViewBindings.findChildViewById(rootView, id);
      if (itemKickoutTeam == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemKickoutTeam = LayoutBottomSheetItemBinding.bind(itemKickoutTeam);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new LayoutTeamMembersActionMenuBinding((LinearLayout) rootView, binding_itemAdmin,
          binding_itemBan, binding_itemBlockPictures, binding_itemCancel, binding_itemChatUser,
          binding_itemKickoutTeam, txtHeader);
    }
    // The numeric id is converted to a name of the form package:id/itemBan for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
