/*
 * Binds the dialog_guide_join_fans_club layout, whose root must be a FrameLayout, to eight child
 * views: one ImageView, five TextViews and two LinearLayouts. inflate creates the view tree and
 * passes its root to bind. bind resolves each ID in field order and returns a binding only if all
 * are found; otherwise it throws NullPointerException naming the first missing ID. The text fields
 * use the platform TextView rather than ControlTextView, so any TextView subclass under those IDs
 * is accepted.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogGuideJoinFansClubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewGift;

  @NonNull
  public final LinearLayout viewSure;

  /**
   * Only stores the already-checked views; reachable solely through bind.
   */
  private DialogGuideJoinFansClubBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvContent, @NonNull TextView tvCount, @NonNull TextView tvCountDown,
      @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull LinearLayout viewGift,
      @NonNull LinearLayout viewSure) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvCountDown = tvCountDown;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.viewGift = viewGift;
    this.viewSure = viewSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideJoinFansClubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideJoinFansClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout's own root; parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_guide_join_fans_club, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideJoinFansClubBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // First lookup of eight; ivIcon is checked before the text views, so its ID wins the error
      // message if several views are absent.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewGift;
      LinearLayout viewGift = ViewBindings.findChildViewById(rootView, id);
      if (viewGift == null) {
        break missingId;
      }

      id = R.id.viewSure;
      LinearLayout viewSure = ViewBindings.findChildViewById(rootView, id);
      if (viewSure == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, even after every child lookup
      // succeeded.
      return new DialogGuideJoinFansClubBinding((FrameLayout) rootView, ivIcon, tvContent, tvCount,
          tvCountDown, tvSure, tvTitle, viewGift, viewSure);
    }
    // Converts the failing ID to its resource name so the exception message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
