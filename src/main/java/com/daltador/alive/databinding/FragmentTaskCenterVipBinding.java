/*
 * Binds fragment_task_center_vip to seven typed views under a LinearLayout root: an ImageView, a
 * ProgressBar, four TextViews and one ControlTextView. Callers inflate through one of the two
 * inflate overloads or hand an existing tree to bind. Every path ends in bind, which finds each
 * child by id under the root and stops at the first missing one. Otherwise it returns a binding
 * whose fields are set once in the private constructor and never reassigned.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentTaskCenterVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTip;

  /**
   * The ProgressBar is exposed directly and the binding stores no progress value of its own, so
   * callers set range and progress on the widget.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCurrentVip;

  @NonNull
  public final ControlTextView tvExpDetail;

  @NonNull
  public final TextView tvNextVip;

  private FragmentTaskCenterVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTip,
      @NonNull ProgressBar progress, @NonNull TextView tvCheckIn, @NonNull TextView tvCount,
      @NonNull TextView tvCurrentVip, @NonNull ControlTextView tvExpDetail,
      @NonNull TextView tvNextVip) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.progress = progress;
    this.tvCheckIn = tvCheckIn;
    this.tvCount = tvCount;
    this.tvCurrentVip = tvCurrentVip;
    this.tvExpDetail = tvExpDetail;
    this.tvNextVip = tvNextVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCenterVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCenterVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_center_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCenterVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Seven lookups run in declaration order from ivTip to tvNextVip. With only tvCount absent,
    // ivTip, progress and tvCheckIn are found, id is then R.id.tvCount, and the error names it.
    missingId: {
      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCurrentVip;
      TextView tvCurrentVip = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVip == null) {
        break missingId;
      }

      id = R.id.tvExpDetail;
      ControlTextView tvExpDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvExpDetail == null) {
        break missingId;
      }

      id = R.id.tvNextVip;
      TextView tvNextVip = ViewBindings.findChildViewById(rootView, id);
      if (tvNextVip == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the root to be a
      // LinearLayout.
      return new FragmentTaskCenterVipBinding((LinearLayout) rootView, ivTip, progress, tvCheckIn,
          tvCount, tvCurrentVip, tvExpDetail, tvNextVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
