/*
 * Binds a club approve item with a LinearLayout root and a single RoundedImageView, checking in
 * bind that this child exists before building the binding.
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
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutClubApproveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivAvatar is typed as the shapeimageview RoundedImageView, so the layout must declare this ID
   * with that class or a subclass.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  private LayoutClubApproveItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubApproveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true with a null parent throws in addView. Otherwise the inflated root is
   * returned bound and unattached.
   */
  @NonNull
  public static LayoutClubApproveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_club_approve_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubApproveItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so ivAvatar is the only name this block can report. A root that is
    // not a ViewGroup has no children for findChildViewById to search, so it also ends up in the
    // exception below.
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here.
      return new LayoutClubApproveItemBinding((LinearLayout) rootView, ivAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
