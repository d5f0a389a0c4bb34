/*
 * Wraps the room edit layout, a LinearLayout holding one RoundedImageView and eight SubItemMenu
 * rows, and exposes each child as a typed final field. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated tree to bind. Both routes end in
 * bind, which looks up every child by id and only then calls the private constructor. Because no
 * other code constructs it, every instance has all nine fields set, and getRoot returns the same
 * root that the lookups searched.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.personal_center.view.SubItemMenu;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class FragmentRoomEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final SubItemMenu viewAdminList;

  @NonNull
  public final SubItemMenu viewBlackList;

  @NonNull
  public final SubItemMenu viewFee;

  @NonNull
  public final SubItemMenu viewPermission;

  @NonNull
  public final SubItemMenu viewRoomBg;

  @NonNull
  public final SubItemMenu viewRoomName;

  @NonNull
  public final SubItemMenu viewRoomNotice;

  @NonNull
  public final SubItemMenu viewRoomTopic;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   * The argument order in bind's return statement must match this parameter order, because the
   * eight SubItemMenu arguments share one type and a swap would still compile.
   */
  private FragmentRoomEditBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull SubItemMenu viewAdminList,
      @NonNull SubItemMenu viewBlackList, @NonNull SubItemMenu viewFee,
      @NonNull SubItemMenu viewPermission, @NonNull SubItemMenu viewRoomBg,
      @NonNull SubItemMenu viewRoomName, @NonNull SubItemMenu viewRoomNotice,
      @NonNull SubItemMenu viewRoomTopic) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.viewAdminList = viewAdminList;
    this.viewBlackList = viewBlackList;
    this.viewFee = viewFee;
    this.viewPermission = viewPermission;
    this.viewRoomBg = viewRoomBg;
    this.viewRoomName = viewRoomName;
    this.viewRoomNotice = viewRoomNotice;
    this.viewRoomTopic = viewRoomTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout parameters from a parent until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // parameters from it without attaching. The addView below attaches only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_room_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so on a break the id still names the first missing
    // child. For example, if the first four views are present but viewFee is not, id is
    // R.id.viewFee and the later children are never searched.
    missingId: {
      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.viewAdminList;
      SubItemMenu viewAdminList = ViewBindings.findChildViewById(rootView, id);
      if (viewAdminList == null) {
        break missingId;
      }

      id = R.id.viewBlackList;
      SubItemMenu viewBlackList = ViewBindings.findChildViewById(rootView, id);
      if (viewBlackList == null) {
        break missingId;
      }

      id = R.id.viewFee;
      SubItemMenu viewFee = ViewBindings.findChildViewById(rootView, id);
      if (viewFee == null) {
        break missingId;
      }

      id = R.id.viewPermission;
      SubItemMenu viewPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewPermission == null) {
        break missingId;
      }

      id = R.id.viewRoomBg;
      SubItemMenu viewRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomBg == null) {
        break missingId;
      }

      id = R.id.viewRoomName;
      SubItemMenu viewRoomName = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomName == null) {
        break missingId;
      }

      id = R.id.viewRoomNotice;
      SubItemMenu viewRoomNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomNotice == null) {
        break missingId;
      }

      id = R.id.viewRoomTopic;
      SubItemMenu viewRoomTopic = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomTopic == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new FragmentRoomEditBinding((LinearLayout) rootView, ivCover, viewAdminList,
          viewBlackList, viewFee, viewPermission, viewRoomBg, viewRoomName, viewRoomNotice,
          viewRoomTopic);
    }
    // getResourceName gives the package:type/entry form, so the message ends with id/viewFee in
    // the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
