/*
 * Binds fragment_task_center_sign, a LinearLayout-rooted layout, to eight typed child views: an
 * ImageView, two FrameLayouts, two RecyclerViews, a plain TextView and two ControlTextViews.
 * Inflation and binding are split: inflate creates the tree under an optional parent and calls
 * bind, and bind can also be called on a tree that already exists. bind resolves the children one
 * after another. Any null result stops the sequence and turns into a NullPointerException naming
 * that id, so a constructed binding never holds a null view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentTaskCenterSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRedPoint;

  /**
   * Typed as FrameLayout despite the iv prefix, so the view with id ivSign must be a FrameLayout
   * in the layout; a view of another type under that id fails the cast when bind assigns the
   * lookup result.
   */
  @NonNull
  public final FrameLayout ivSign;

  @NonNull
  public final RecyclerView recyclerViewCheckIn;

  /**
   * The same id is used in fragment_task_center_daily; each binding searches only under its own
   * root, so the two lists do not collide.
   */
  @NonNull
  public final RecyclerView recyclerViewDaily;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final ControlTextView tvSignDays;

  @NonNull
  public final ControlTextView tvSignNextReward;

  @NonNull
  public final FrameLayout viewCheckIn;

  private FragmentTaskCenterSignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRedPoint, @NonNull FrameLayout ivSign,
      @NonNull RecyclerView recyclerViewCheckIn, @NonNull RecyclerView recyclerViewDaily,
      @NonNull TextView tvCheckIn, @NonNull ControlTextView tvSignDays,
      @NonNull ControlTextView tvSignNextReward, @NonNull FrameLayout viewCheckIn) {
    this.rootView = rootView;
    this.ivRedPoint = ivRedPoint;
    this.ivSign = ivSign;
    this.recyclerViewCheckIn = recyclerViewCheckIn;
    this.recyclerViewDaily = recyclerViewDaily;
    this.tvCheckIn = tvCheckIn;
    this.tvSignDays = tvSignDays;
    this.tvSignNextReward = tvSignNextReward;
    this.viewCheckIn = viewCheckIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCenterSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCenterSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_center_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCenterSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order below fixes which view is reported when several are absent: if tvCheckIn and
    // viewCheckIn are both missing, bind stops at tvCheckIn and never looks for viewCheckIn.
    missingId: {
      id = R.id.ivRedPoint;
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.ivSign;
      FrameLayout ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.recyclerViewCheckIn;
      RecyclerView recyclerViewCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCheckIn == null) {
        break missingId;
      }

      id = R.id.recyclerViewDaily;
      RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDaily == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvSignDays;
      ControlTextView tvSignDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDays == null) {
        break missingId;
      }

      id = R.id.tvSignNextReward;
      ControlTextView tvSignNextReward = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNextReward == null) {
        break missingId;
      }

      id = R.id.viewCheckIn;
      FrameLayout viewCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckIn == null) {
        break missingId;
      }

      return new FragmentTaskCenterSignBinding((LinearLayout) rootView, ivRedPoint, ivSign,
          recyclerViewCheckIn, recyclerViewDaily, tvCheckIn, tvSignDays, tvSignNextReward,
          viewCheckIn);
    }
    // getResourceName turns the numeric id into its package:id/name string so the exception text
    // is readable; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
