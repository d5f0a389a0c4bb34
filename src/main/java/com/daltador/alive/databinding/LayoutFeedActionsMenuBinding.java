/*
 * Holds typed references to the views of the layout_feed_actions_menu layout, so callers can reach
 * them without repeated lookups. inflate builds the view tree from that layout, optionally adds it
 * to a parent, and passes the root to bind. bind looks up every required child by id, wraps each
 * included item view in a LayoutBottomSheetItemBinding, and hands them all to the private
 * constructor. An instance therefore exists only when every required view was found, and its
 * fields are final after construction. A missing view aborts binding with a NullPointerException
 * that names the resource.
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

public final class LayoutFeedActionsMenuBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adminMomentMenu;

  /**
   * Each LayoutBottomSheetItemBinding field wraps one included item view found under the id of the
   * same name, so that item's own child views are reached through the wrapper rather than through
   * this class.
   */
  @NonNull
  public final LayoutBottomSheetItemBinding devObjectData;

  @NonNull
  public final LayoutBottomSheetItemBinding momentDelete;

  @NonNull
  public final LayoutBottomSheetItemBinding momentFollow;

  @NonNull
  public final LayoutBottomSheetItemBinding momentProfileDetails;

  @NonNull
  public final LayoutBottomSheetItemBinding momentReply;

  @NonNull
  public final LayoutBottomSheetItemBinding momentReport;

  @NonNull
  public final LayoutBottomSheetItemBinding momentTranslate;

  @NonNull
  public final LinearLayout pnlMenu;

  @NonNull
  public final LayoutBottomSheetItemBinding supervisorBan;

  @NonNull
  public final LayoutBottomSheetItemBinding supervisorDelete;

  @NonNull
  public final LinearLayout supervisorMomentMenu;

  @NonNull
  public final LayoutBottomSheetItemBinding supervisorReport;

  @NonNull
  public final LayoutBottomSheetItemBinding supervisorVerify;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private, so bind is the only way to create an instance; by the time it runs, every argument
   * has passed bind's null checks.
   */
  private LayoutFeedActionsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adminMomentMenu, @NonNull LayoutBottomSheetItemBinding devObjectData,
      @NonNull LayoutBottomSheetItemBinding momentDelete,
      @NonNull LayoutBottomSheetItemBinding momentFollow,
      @NonNull LayoutBottomSheetItemBinding momentProfileDetails,
      @NonNull LayoutBottomSheetItemBinding momentReply,
      @NonNull LayoutBottomSheetItemBinding momentReport,
      @NonNull LayoutBottomSheetItemBinding momentTranslate, @NonNull LinearLayout pnlMenu,
      @NonNull LayoutBottomSheetItemBinding supervisorBan,
      @NonNull LayoutBottomSheetItemBinding supervisorDelete,
      @NonNull LinearLayout supervisorMomentMenu,
      @NonNull LayoutBottomSheetItemBinding supervisorReport,
      @NonNull LayoutBottomSheetItemBinding supervisorVerify, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.adminMomentMenu = adminMomentMenu;
    this.devObjectData = devObjectData;
    this.momentDelete = momentDelete;
    this.momentFollow = momentFollow;
    this.momentProfileDetails = momentProfileDetails;
    this.momentReply = momentReply;
    this.momentReport = momentReport;
    this.momentTranslate = momentTranslate;
    this.pnlMenu = pnlMenu;
    this.supervisorBan = supervisorBan;
    this.supervisorDelete = supervisorDelete;
    this.supervisorMomentMenu = supervisorMomentMenu;
    this.supervisorReport = supervisorReport;
    this.supervisorVerify = supervisorVerify;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedActionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedActionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params suited to
    // that parent without adding the view. The add is done separately below so that bind always
    // receives the inflated root itself, since inflating with attachToRoot true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.layout_feed_actions_menu, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedActionsMenuBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
    // id is updated before each lookup, so when a check breaks out it still holds the id of the
    // first view not found. The checks run in a fixed order, so when several views are missing,
    // only the first in that order is reported.
    missingId: {
      id = R.id.adminMomentMenu;
      LinearLayout adminMomentMenu = ViewBindings.findChildViewById(rootView, id);
      if (adminMomentMenu == null) {
        break missingId;
      }

      id = R.id.devObjectData;
      View devObjectData = ViewBindings.findChildViewById(rootView, id);
      if (devObjectData == null) {
        break missingId;
      }
      // The included item is found as a plain View and wrapped right away; the constructor stores
      // the wrapper, not the raw view.
      LayoutBottomSheetItemBinding binding_devObjectData = LayoutBottomSheetItemBinding.bind(devObjectData);

      id = R.id.momentDelete;
      View momentDelete = ViewBindings.findChildViewById(rootView, id);
      if (momentDelete == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_momentDelete = LayoutBottomSheetItemBinding.bind(momentDelete);

      id = R.id.momentFollow;
      View momentFollow = ViewBindings.findChildViewById(rootView, id);
      if (momentFollow == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_momentFollow = LayoutBottomSheetItemBinding.bind(momentFollow);

      id = R.id.momentProfileDetails;
      View momentProfileDetails = ViewBindings.findChildViewById(rootView, id);
      if (momentProfileDetails == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_momentProfileDetails = LayoutBottomSheetItemBinding.bind(momentProfileDetails);

      id = R.id.momentReply;
      View momentReply = ViewBindings.findChildViewById(rootView, id);
      if (momentReply == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_momentReply = LayoutBottomSheetItemBinding.bind(momentReply);

      id = R.id.momentReport;
      View momentReport = ViewBindings.findChildViewById(rootView, id);
      if (momentReport == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_momentReport = LayoutBottomSheetItemBinding.bind(momentReport);

      id = R.id.momentTranslate;
      View momentTranslate = ViewBindings.findChildViewById(rootView, id);
      if (momentTranslate == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_momentTranslate = LayoutBottomSheetItemBinding.bind(momentTranslate);

      id = R.id.pnlMenu;
      // Plain containers such as this one are stored as found, with no nested binding.
      LinearLayout pnlMenu = ViewBindings.findChildViewById(rootView, id);
      if (pnlMenu == null) {
        break missingId;
      }

      id = R.id.supervisorBan;
      View supervisorBan = ViewBindings.findChildViewById(rootView, id);
      if (supervisorBan == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_supervisorBan = LayoutBottomSheetItemBinding.bind(supervisorBan);

      id = R.id.supervisorDelete;
      View supervisorDelete = ViewBindings.findChildViewById(rootView, id);
      if (supervisorDelete == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_supervisorDelete = LayoutBottomSheetItemBinding.bind(supervisorDelete);

      id = R.id.supervisorMomentMenu;
      LinearLayout supervisorMomentMenu = ViewBindings.findChildViewById(rootView, id);
      if (supervisorMomentMenu == null) {
        break missingId;
      }

      id = R.id.supervisorReport;
      View supervisorReport = ViewBindings.findChildViewById(rootView, id);
      if (supervisorReport == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_supervisorReport = LayoutBottomSheetItemBinding.bind(supervisorReport);

      id = R.id.supervisorVerify;
      View supervisorVerify = ViewBindings.findChildViewById(rootView, id);
      if (supervisorVerify == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_supervisorVerify = LayoutBottomSheetItemBinding.bind(supervisorVerify);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a view of
      // another type, since no lookup above checks the root's class.
      return new LayoutFeedActionsMenuBinding((LinearLayout) rootView, adminMomentMenu,
          binding_devObjectData, binding_momentDelete, binding_momentFollow,
          binding_momentProfileDetails, binding_momentReply, binding_momentReport,
          binding_momentTranslate, pnlMenu, binding_supervisorBan, binding_supervisorDelete,
          supervisorMomentMenu, binding_supervisorReport, binding_supervisorVerify, txtHeader);
    }
    // Reached only through a break. getResourceName turns the recorded id into a
    // package:type/entry name, so a missing devObjectData, for example, yields a message ending in
    // com.daltador.alive:id/devObjectData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
