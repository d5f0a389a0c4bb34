/*
 * Holds direct references to the views of the layout_live_streaming_item layout: one
 * CircleImageView and five TextViews under a LinearLayout root. Both inflate overloads build the
 * view tree and hand it to bind, which finds each child by id and passes them to the private
 * constructor, so callers read fields instead of searching the tree. A child that cannot be found
 * makes bind throw rather than return a partial binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutLiveStreamingItemBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot for placing the whole item in a parent view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvCharisma;

  @NonNull
  public final TextView tvCumulativeCharmTitle;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvUserName;

  private LayoutLiveStreamingItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvCharisma,
      @NonNull TextView tvCumulativeCharmTitle, @NonNull TextView tvDays,
      @NonNull TextView tvLiveTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCharisma = tvCharisma;
    this.tvCumulativeCharmTitle = tvCumulativeCharmTitle;
    this.tvDays = tvDays;
    this.tvLiveTime = tvLiveTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveStreamingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveStreamingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; parent only shapes the root's layout
    // parameters. If attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.layout_live_streaming_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveStreamingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Views are checked in field order, so the first absent one is reported: with tvCharisma and
    // tvDays both missing, the block breaks at tvCharisma and the message names it.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCharisma;
      TextView tvCharisma = ViewBindings.findChildViewById(rootView, id);
      if (tvCharisma == null) {
        break missingId;
      }

      id = R.id.tvCumulativeCharmTitle;
      TextView tvCumulativeCharmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeCharmTitle == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new LayoutLiveStreamingItemBinding((LinearLayout) rootView, ivAvatar, tvCharisma,
          tvCumulativeCharmTitle, tvDays, tvLiveTime, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
