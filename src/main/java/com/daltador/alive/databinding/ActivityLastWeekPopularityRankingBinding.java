/*
 * Binds the activity_last_week_popularity_ranking layout, keeping as final fields its root
 * LinearLayout plus two ImageViews, a RecyclerView and a LinearLayout found under it. Both inflate
 * overloads end in bind, which looks up each child by id and either builds the instance or throws
 * naming the absent view, so a returned binding never has a null field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ActivityLastWeekPopularityRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final LinearLayout viewTop;

  private ActivityLastWeekPopularityRankingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivTip, @NonNull RecyclerView rvData,
      @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTip = ivTip;
    this.rvData = rvData;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLastWeekPopularityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLastWeekPopularityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done by hand below so that
    // bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_last_week_popularity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLastWeekPopularityRankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivBack;
      // Checks run in this order and stop at the first null, so a layout missing both ivTip and
      // rvData is reported as missing ivTip only.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ActivityLastWeekPopularityRankingBinding((LinearLayout) rootView, ivBack, ivTip,
          rvData, viewTop);
    }
    // getResourceName converts the numeric id into its full resource name for the exception
    // message. It can itself throw Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
