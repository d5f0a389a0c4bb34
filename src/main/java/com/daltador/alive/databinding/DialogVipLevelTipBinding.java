/*
 * Wraps dialog_vip_level_tip, a FrameLayout holding four TextViews, so callers can set and click
 * them through typed fields. inflate builds the tree and calls bind. bind looks up the four ids in
 * turn and returns a binding only when all of them exist. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogVipLevelTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCheckVip;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView viewSure;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private DialogVipLevelTipBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCheckVip,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle, @NonNull TextView viewSure) {
    this.rootView = rootView;
    this.tvCheckVip = tvCheckVip;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.viewSure = viewSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attaching, so the root's XML layout params are not applied
   * against a container.
   */
  @NonNull
  public static DialogVipLevelTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static DialogVipLevelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching yields parent-typed layout params and keeps
    // the root as the view that bind receives.
    View root = inflater.inflate(R.layout.dialog_vip_level_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipLevelTipBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each failed check breaks here to the throw, with id still set to that lookup. For example,
    // if tvCheckVip and tvMsg are found but tvTitle is not, the error names tvTitle.
    missingId: {
      id = R.id.tvCheckVip;
      TextView tvCheckVip = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckVip == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSure;
      TextView viewSure = ViewBindings.findChildViewById(rootView, id);
      if (viewSure == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a FrameLayout.
      return new DialogVipLevelTipBinding((FrameLayout) rootView, tvCheckVip, tvMsg, tvTitle,
          viewSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
