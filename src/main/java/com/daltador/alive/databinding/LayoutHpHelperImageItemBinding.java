/*
 * Binds the views of one chat-style item layout into typed fields, so callers can reach an avatar,
 * an image, three text views and a dateline container without their own lookups. Callers get an
 * instance from inflate, which inflates layout_hp_helper_image_item and passes the result to bind,
 * or from bind directly on a view they already hold. bind resolves every child id before the
 * private constructor runs, so a built instance holds no null field, and a layout lacking any id
 * fails with NullPointerException.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutHpHelperImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final LinearLayout viewDateline;

  private LayoutHpHelperImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull RoundedImageView ivImage,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvName,
      @NonNull ControlTextView tvText, @NonNull LinearLayout viewDateline) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.tvDateline = tvDateline;
    this.tvName = tvName;
    this.tvText = tvText;
    this.viewDateline = viewDateline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHpHelperImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHpHelperImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attach stays
    // false because LayoutInflater.inflate with attach true returns the parent, not the new root
    // that bind needs.
    View root = inflater.inflate(R.layout.layout_hp_helper_image_item, parent, false);
    // parent is dereferenced only on this branch, so a null parent works only with attachToParent
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHpHelperImageItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out with id still holding the id that was not found, which the
    // code after the block turns into the message.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewDateline;
      LinearLayout viewDateline = ViewBindings.findChildViewById(rootView, id);
      if (viewDateline == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new LayoutHpHelperImageItemBinding((ConstraintLayout) rootView, ivAvatar, ivImage,
          tvDateline, tvName, tvText, viewDateline);
    }
    // Converts the numeric id into its package:type/name form, so a layout without tvName reports
    // that id's name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
