/*
 * Binds the layout_club_list_item layout, whose root is a ConstraintLayout. inflate builds the
 * tree and calls bind on its root. bind looks up five children by id, among them a nested
 * RecyclerView, and keeps them in a holder alongside the root. The first child that cannot be
 * found ends the lookup with a NullPointerException naming its id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutClubListItemBinding implements ViewBinding {
  /**
   * Stored privately and exposed through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvText;

  /**
   * Private, so only bind, after every lookup has succeeded, can construct the holder.
   */
  private LayoutClubListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivImage, @NonNull RecyclerView recyclerView,
      @NonNull ControlTextView tvId, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.recyclerView = recyclerView;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
  }

  /**
   * Returns the ConstraintLayout that was given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned and can be bound.
    View root = inflater.inflate(R.layout.layout_club_list_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup. For example, if ivImage and recyclerView are present but tvId
    // is missing, the break leaves id equal to R.id.tvId.
    missingId: {
      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView is only located here; no adapter or layout manager is set on it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvId;
      ControlTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; casting the root throws ClassCastException
      // unless it is a ConstraintLayout.
      return new LayoutClubListItemBinding((ConstraintLayout) rootView, ivImage, recyclerView, tvId,
          tvNickname, tvText);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
