/*
 * Wraps the layout_audit_image_add_item layout, exposing a delete icon, a rounded image view, an
 * inner FrameLayout and a progress bar beneath a FrameLayout root. The inflate overloads inflate
 * the layout detached and delegate to bind. bind resolves the four children by id and refuses to
 * build a partial binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutAuditImageAddItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final FrameLayout picturesUpload;

  @NonNull
  public final ProgressBar videoProgress;

  /**
   * Private, so every instance passes through bind's checks; the arguments are stored unchanged.
   */
  private LayoutAuditImageAddItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDelete,
      @NonNull RoundedImageView ivImage, @NonNull FrameLayout picturesUpload,
      @NonNull ProgressBar videoProgress) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.picturesUpload = picturesUpload;
    this.videoProgress = videoProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuditImageAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuditImageAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create layout parameters fitting parent
    // for the root, while still returning the root itself to bind. Attaching is then done by hand,
    // and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_audit_image_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuditImageAddItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks follow the order ivDelete, ivImage, picturesUpload, videoProgress, and the first
    // missing one decides the exception. For example, a tree lacking only videoProgress passes
    // three checks and then reports videoProgress.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.picturesUpload;
      FrameLayout picturesUpload = ViewBindings.findChildViewById(rootView, id);
      if (picturesUpload == null) {
        break missingId;
      }

      id = R.id.videoProgress;
      ProgressBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      return new LayoutAuditImageAddItemBinding((FrameLayout) rootView, ivDelete, ivImage,
          picturesUpload, videoProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
