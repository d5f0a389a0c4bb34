/*
 * Binds fragment_clubs_anchor. bind resolves eleven required children and stores them with the
 * LinearLayout root in public final fields: a FrameLayout, a RoundedImageView, a RecyclerView,
 * seven TextViews and one ControlTextView. inflate produces the tree that bind walks. The lookups
 * use the ids exactly as spelled in R, including R.id.tvCulbId, R.id.tvCulbLine and R.id.tvGrounp,
 * so renaming an id in the layout without changing bind makes every bind call throw.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class FragmentClubsAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNotice;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final RecyclerView rvClubsLive;

  @NonNull
  public final TextView tvClubMembers;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvCulbId;

  @NonNull
  public final TextView tvCulbLine;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvGrounp;

  @NonNull
  public final ControlTextView tvNotice;

  @NonNull
  public final TextView tvPolicy;

  /**
   * Parameters arrive in the same order bind looks the views up, and bind has already checked each
   * one for null.
   */
  private FragmentClubsAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flNotice, @NonNull RoundedImageView ivImage,
      @NonNull RecyclerView rvClubsLive, @NonNull TextView tvClubMembers,
      @NonNull TextView tvClubName, @NonNull TextView tvCulbId, @NonNull TextView tvCulbLine,
      @NonNull TextView tvFollowers, @NonNull TextView tvGrounp, @NonNull ControlTextView tvNotice,
      @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.flNotice = flNotice;
    this.ivImage = ivImage;
    this.rvClubsLive = rvClubsLive;
    this.tvClubMembers = tvClubMembers;
    this.tvClubName = tvClubName;
    this.tvCulbId = tvCulbId;
    this.tvCulbLine = tvCulbLine;
    this.tvFollowers = tvFollowers;
    this.tvGrounp = tvGrounp;
    this.tvNotice = tvNotice;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubsAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller gets a detached root that has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubsAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root rather than parent. The manual addView
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clubs_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubsAnchorBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // For example, if flNotice is found but ivImage is not, id holds R.id.ivImage when the break
    // happens, the message names ivImage, and the nine lookups after it never run.
    missingId: {
      id = R.id.flNotice;
      FrameLayout flNotice = ViewBindings.findChildViewById(rootView, id);
      if (flNotice == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rvClubsLive;
      RecyclerView rvClubsLive = ViewBindings.findChildViewById(rootView, id);
      if (rvClubsLive == null) {
        break missingId;
      }

      id = R.id.tvClubMembers;
      TextView tvClubMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvClubMembers == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvCulbId;
      TextView tvCulbId = ViewBindings.findChildViewById(rootView, id);
      if (tvCulbId == null) {
        break missingId;
      }

      id = R.id.tvCulbLine;
      TextView tvCulbLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCulbLine == null) {
        break missingId;
      }

      id = R.id.tvFollowers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tvGrounp;
      TextView tvGrounp = ViewBindings.findChildViewById(rootView, id);
      if (tvGrounp == null) {
        break missingId;
      }

      // tvNotice is the only child typed as ControlTextView. The generic lookup casts on
      // assignment, so a view of another class under this id throws ClassCastException here rather
      // than the missing-view exception.
      id = R.id.tvNotice;
      ControlTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException for any other root
      // type.
      return new FragmentClubsAnchorBinding((LinearLayout) rootView, flNotice, ivImage, rvClubsLive,
          tvClubMembers, tvClubName, tvCulbId, tvCulbLine, tvFollowers, tvGrounp, tvNotice,
          tvPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
