/*
 * Gives typed access to a task row with an icon and four text views. The one-argument inflate
 * forwards to the three-argument form with no parent. That form inflates
 * R.layout.layout_fans_club_task_item and passes the root to bind. bind checks each child in a
 * fixed order and returns the binding only when all five are found.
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

public final class LayoutFansClubTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueTip;

  private LayoutFansClubTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvInfo, @NonNull TextView tvTitle,
      @NonNull TextView tvValue, @NonNull TextView tvValueTip) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.tvValueTip = tvValueTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFansClubTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFansClubTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from returning parent; otherwise bind would receive the
    // parent and search for children there.
    View root = inflater.inflate(R.layout.layout_fans_club_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFansClubTaskItemBinding bind(@NonNull View rootView) {
    // Lookups run in the order ivIcon, tvInfo, tvTitle, tvValue, tvValueTip, and the first null
    // breaks out with id holding that view's id. For example, a missing tvValue with the first
    // three found reports R.id.tvValue.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvValueTip;
      TextView tvValueTip = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTip == null) {
        break missingId;
      }

      // Only reachable when all five lookups returned non-null, so every @NonNull field really
      // holds a view.
      return new LayoutFansClubTaskItemBinding((ConstraintLayout) rootView, ivIcon, tvInfo, tvTitle,
          tvValue, tvValueTip);
    }
    // The exception carries the full resource name, for example one ending in "id/tvValueTip" when
    // that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
