/*
 * Binds the dialog_anchor_level_tip layout to typed fields. The inflate methods create the tree
 * and hand its root to bind, which looks up five required children in a fixed order and builds the
 * binding only when all of them are present. A missing child ends the lookups and raises an
 * exception naming the ID that failed, so a binding that exists always has every field set.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live_view.LiveItemStreamerLevelViewNoBg;

public final class DialogAnchorLevelTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by ID and assigned to a variable of the project's own view class, so the view with this
   * ID in the layout must be of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LiveItemStreamerLevelViewNoBg ivAnchorLevel;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView viewSure;

  private DialogAnchorLevelTipBinding(@NonNull FrameLayout rootView,
      @NonNull LiveItemStreamerLevelViewNoBg ivAnchorLevel, @NonNull ImageView ivLevel,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle, @NonNull TextView viewSure) {
    this.rootView = rootView;
    this.ivAnchorLevel = ivAnchorLevel;
    this.ivLevel = ivLevel;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.viewSure = viewSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnchorLevelTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnchorLevelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; adding the root happens just
    // below, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_anchor_level_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnchorLevelTipBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run as ivAnchorLevel, ivLevel, tvMsg, tvTitle, viewSure; only the first missing one
    // is reported, so with two absent views, restoring one can surface the other on the next run.
    missingId: {
      id = R.id.ivAnchorLevel;
      LiveItemStreamerLevelViewNoBg ivAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorLevel == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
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

      // All five lookups succeeded; the root is cast here, so a root that is not a FrameLayout
      // throws ClassCastException instead of a missing-ID error.
      return new DialogAnchorLevelTipBinding((FrameLayout) rootView, ivAnchorLevel, ivLevel, tvMsg,
          tvTitle, viewSure);
    }
    // getResourceName turns the numeric ID into the resource's full name, which is what the
    // message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
