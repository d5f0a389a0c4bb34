/*
 * Gives typed access to layout_moment_comment_menu: a LinearLayout root, a header TextView, and
 * nine child views that are each wrapped in their own LayoutBottomSheetItemBinding. bind finds
 * each child by ID in field order. It hands every item child to LayoutBottomSheetItemBinding.bind
 * as soon as it is found, and constructs this object only after all ten lookups succeed. Any
 * absent ID ends the sequence with a NullPointerException that names the first missing one.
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

public final class LayoutMomentCommentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built over the child with ID itemBlockItemUser; the child's own views
   * are reached through this object.
   */
  @NonNull
  public final LayoutBottomSheetItemBinding itemBlockItemUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemDelete;

  @NonNull
  public final LayoutBottomSheetItemBinding itemFollowUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemHideUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemRemoveUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemReply;

  @NonNull
  public final LayoutBottomSheetItemBinding itemReportContent;

  @NonNull
  public final LayoutBottomSheetItemBinding itemReportUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemTranslate;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private; bind passes the nested bindings, not the raw child views, so each field is already
   * wrapped when the object is built.
   */
  private LayoutMomentCommentMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemBlockItemUser,
      @NonNull LayoutBottomSheetItemBinding itemDelete,
      @NonNull LayoutBottomSheetItemBinding itemFollowUser,
      @NonNull LayoutBottomSheetItemBinding itemHideUser,
      @NonNull LayoutBottomSheetItemBinding itemRemoveUser,
      @NonNull LayoutBottomSheetItemBinding itemReply,
      @NonNull LayoutBottomSheetItemBinding itemReportContent,
      @NonNull LayoutBottomSheetItemBinding itemReportUser,
      @NonNull LayoutBottomSheetItemBinding itemTranslate, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemBlockItemUser = itemBlockItemUser;
    this.itemDelete = itemDelete;
    this.itemFollowUser = itemFollowUser;
    this.itemHideUser = itemHideUser;
    this.itemRemoveUser = itemRemoveUser;
    this.itemReply = itemReply;
    this.itemReportContent = itemReportContent;
    this.itemReportUser = itemReportUser;
    this.itemTranslate = itemTranslate;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentCommentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false in the inflater call; when attachToParent is true, addView attaches the
   * root to the parent, which must be non-null.
   */
  @NonNull
  public static LayoutMomentCommentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_moment_comment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a failed lookup leaves the root attached when it throws.
    return bind(root);
  }

  @NonNull
  public static LayoutMomentCommentMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step sets id before its search, so a break from this labeled block leaves id holding
    // the ID that was not found. ViewBindings.findChildViewById searches only among the children
    // of rootView.
    missingId: {
      id = R.id.itemBlockItemUser;
      // Looked up as a plain View because only its ID is checked here; its inner structure is
      // handled by the nested bind on the next step.
      View itemBlockItemUser = ViewBindings.findChildViewById(rootView, id);
      if (itemBlockItemUser == null) {
        break missingId;
      }
      // Runs right after the null check, so the nested bind only ever receives a view that was
      // found. Any exception it throws passes straight through, since nothing here catches it.
      LayoutBottomSheetItemBinding binding_itemBlockItemUser = LayoutBottomSheetItemBinding.bind(itemBlockItemUser);

      id = R.id.itemDelete;
      View itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemDelete = LayoutBottomSheetItemBinding.bind(itemDelete);

      id = R.id.itemFollowUser;
      View itemFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (itemFollowUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemFollowUser = LayoutBottomSheetItemBinding.bind(itemFollowUser);

      id = R.id.itemHideUser;
      View itemHideUser = ViewBindings.findChildViewById(rootView, id);
      if (itemHideUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemHideUser = LayoutBottomSheetItemBinding.bind(itemHideUser);

      id = R.id.itemRemoveUser;
      View itemRemoveUser = ViewBindings.findChildViewById(rootView, id);
      if (itemRemoveUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemRemoveUser = LayoutBottomSheetItemBinding.bind(itemRemoveUser);

      id = R.id.itemReply;
      View itemReply = ViewBindings.findChildViewById(rootView, id);
      if (itemReply == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemReply = LayoutBottomSheetItemBinding.bind(itemReply);

      id = R.id.itemReportContent;
      View itemReportContent = ViewBindings.findChildViewById(rootView, id);
      if (itemReportContent == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemReportContent = LayoutBottomSheetItemBinding.bind(itemReportContent);

      id = R.id.itemReportUser;
      View itemReportUser = ViewBindings.findChildViewById(rootView, id);
      if (itemReportUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemReportUser = LayoutBottomSheetItemBinding.bind(itemReportUser);

      id = R.id.itemTranslate;
      View itemTranslate = ViewBindings.findChildViewById(rootView, id);
      if (itemTranslate == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemTranslate = LayoutBottomSheetItemBinding.bind(itemTranslate);

      // The only direct view in this binding; it is checked last, after all nine nested bindings
      // have been built.
      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new LayoutMomentCommentMenuBinding((LinearLayout) rootView, binding_itemBlockItemUser,
          binding_itemDelete, binding_itemFollowUser, binding_itemHideUser, binding_itemRemoveUser,
          binding_itemReply, binding_itemReportContent, binding_itemReportUser, binding_itemTranslate,
          txtHeader);
    }
    // Converts the numeric ID left in id into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
