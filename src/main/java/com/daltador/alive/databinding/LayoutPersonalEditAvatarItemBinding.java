/*
 * Provides typed references to the eight child views of the layout_personal_edit_avatar_item
 * layout under a ConstraintLayout root: delete, edit, selected and upload image views, a
 * RoundedImageView for the picture, two TextViews named for audit and rejected states, and a
 * ControlTextView for upload progress. The inflate methods inflate the layout and pass it to bind,
 * and bind can also attach to an existing view. bind looks each child up by ID in field order and
 * builds the binding only when all are present, so callers may use every field without null
 * checks.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutPersonalEditAvatarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RoundedImageView ivImage;

  /**
   * A TextView, not an ImageView, although its name starts with iv; the same holds for
   * ivImageRejected, so set text on them, not images.
   */
  @NonNull
  public final TextView ivImageAudit;

  @NonNull
  public final TextView ivImageRejected;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivUploadImage;

  @NonNull
  public final ControlTextView tvUploadProgress;

  /**
   * Private, so the only way to obtain an instance is through bind, after every view has been
   * found.
   */
  private LayoutPersonalEditAvatarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull RoundedImageView ivImage,
      @NonNull TextView ivImageAudit, @NonNull TextView ivImageRejected,
      @NonNull ImageView ivSelected, @NonNull ImageView ivUploadImage,
      @NonNull ControlTextView tvUploadProgress) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivImage = ivImage;
    this.ivImageAudit = ivImageAudit;
    this.ivImageRejected = ivImageRejected;
    this.ivSelected = ivSelected;
    this.ivUploadImage = ivUploadImage;
    this.tvUploadProgress = tvUploadProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalEditAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalEditAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind; the parent, if given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_personal_edit_avatar_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalEditAvatarItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID of the view that was
    // not found.
    missingId: {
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

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivImageAudit;
      TextView ivImageAudit = ViewBindings.findChildViewById(rootView, id);
      if (ivImageAudit == null) {
        break missingId;
      }

      id = R.id.ivImageRejected;
      TextView ivImageRejected = ViewBindings.findChildViewById(rootView, id);
      if (ivImageRejected == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ivUploadImage;
      ImageView ivUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImage == null) {
        break missingId;
      }

      id = R.id.tvUploadProgress;
      ControlTextView tvUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout; another root type throws
      // ClassCastException instead of the missing-ID error.
      return new LayoutPersonalEditAvatarItemBinding((ConstraintLayout) rootView, ivDelete, ivEdit,
          ivImage, ivImageAudit, ivImageRejected, ivSelected, ivUploadImage, tvUploadProgress);
    }
    // Example: if only tvUploadProgress is absent, the first seven lookups pass, id ends as
    // R.id.tvUploadProgress, and the message ends in id/tvUploadProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
