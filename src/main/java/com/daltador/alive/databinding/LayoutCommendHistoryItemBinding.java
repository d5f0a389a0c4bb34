/*
 * Gives typed access to the eight views of the commend history item layout: two CircleImageView
 * images, a plain ImageView, two containers and three ControlTextView labels. Both inflate
 * overloads end in bind, which looks up each view by id under the root, raises a
 * NullPointerException naming the first one it cannot find, and only then builds the binding.
 * Field types must match the view classes declared in the layout, because the lookups assign
 * results without explicit casts and a mismatch surfaces as a ClassCastException at the
 * assignment.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutCommendHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FrameLayout pnlBackAva;

  @NonNull
  public final LinearLayout pnlInfo;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvNickname;

  /**
   * Private; every argument has already passed bind's null check, so the public fields are never
   * null.
   */
  private LayoutCommendHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull CircleImageView ivCountry,
      @NonNull ImageView ivImage, @NonNull FrameLayout pnlBackAva, @NonNull LinearLayout pnlInfo,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvName,
      @NonNull ControlTextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivImage = ivImage;
    this.pnlBackAva = pnlBackAva;
    this.pnlInfo = pnlInfo;
    this.tvDateline = tvDateline;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommendHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommendHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root; when attachToParent is true,
    // the parent must not be null because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_commend_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommendHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so after a break it identifies exactly the view
    // that was missing, and the shared error path below can report it.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pnlBackAva;
      FrameLayout pnlBackAva = ViewBindings.findChildViewById(rootView, id);
      if (pnlBackAva == null) {
        break missingId;
      }

      id = R.id.pnlInfo;
      // Containers are resolved the same way as leaf views, so pnlBackAva and pnlInfo must exist
      // in the layout under these ids or binding fails.
      LinearLayout pnlInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo == null) {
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

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutCommendHistoryItemBinding((LinearLayout) rootView, ivAvatar, ivCountry,
          ivImage, pnlBackAva, pnlInfo, tvDateline, tvName, tvNickname);
    }
    // Example: a layout without tvNickname passes the first seven lookups, breaks on the eighth,
    // and the message names tvNickname's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
