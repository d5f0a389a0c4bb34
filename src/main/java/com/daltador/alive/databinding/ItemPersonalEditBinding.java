/*
 * Binds the item_personal_edit layout, a RelativeLayout holding four ImageViews and one
 * ControlTextView. Callers get an instance either by inflating the layout or by passing an
 * existing root to bind. Both routes resolve all five children by id and keep them in final
 * fields, and construction fails outright rather than leaving any field null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ItemPersonalEditBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, whose return type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ControlTextView tvUploadProgress1;

  private ItemPersonalEditBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull ImageView ivSelected,
      @NonNull ControlTextView tvUploadProgress1) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivSelected = ivSelected;
    this.tvUploadProgress1 = tvUploadProgress1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to build LayoutParams from, so the
   * caller must size the view when adding it.
   */
  @NonNull
  public static ItemPersonalEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_personal_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalEditBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and the first miss stops the search. If ivAvatar is found but
    // ivDelete is not, id is left at R.id.ivDelete and later children are never searched.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvUploadProgress1;
      // The lookup is generic, so a view with this id but of another class fails with
      // ClassCastException here rather than yielding null.
      ControlTextView tvUploadProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProgress1 == null) {
        break missingId;
      }

      return new ItemPersonalEditBinding((RelativeLayout) rootView, ivAvatar, ivDelete, ivEdit,
          ivSelected, tvUploadProgress1);
    }
    // getResourceName returns the package:id/entry form, for example ending in id/ivDelete, which
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
