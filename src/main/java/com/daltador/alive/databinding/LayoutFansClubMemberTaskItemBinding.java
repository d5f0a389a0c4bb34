/*
 * Binds the views of one task row layout to typed fields. inflate builds the view tree from
 * R.layout.layout_fans_club_member_task_item and hands its root to bind. bind looks up six child
 * views by id and stops at the first one it cannot find. The resulting object holds only the root
 * and those references.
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

/**
 * 粉丝团会员-任务列表row
 */
public final class LayoutFansClubMemberTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCurrentValue;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTargetValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View viewEmpty;

  private LayoutFansClubMemberTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvCurrentValue, @NonNull TextView tvInfo,
      @NonNull TextView tvTargetValue, @NonNull TextView tvTitle, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCurrentValue = tvCurrentValue;
    this.tvInfo = tvInfo;
    this.tvTargetValue = tvTargetValue;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFansClubMemberTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFansClubMemberTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, because with true
    // LayoutInflater returns the parent instead. The parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_fans_club_member_task_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFansClubMemberTaskItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it names the first view not found. For
    // example, if ivIcon and tvCurrentValue exist but tvInfo does not, id ends as R.id.tvInfo.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCurrentValue;
      TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTargetValue;
      TextView tvTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutFansClubMemberTaskItemBinding((ConstraintLayout) rootView, ivIcon,
          tvCurrentValue, tvInfo, tvTargetValue, tvTitle, viewEmpty);
    }
    // getResourceName turns the int id into its full "package:type/entry" name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
