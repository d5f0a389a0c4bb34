/*
 * Binds the loading progress layout, a LinearLayout root holding a progress image and a message
 * text. inflate creates the tree and hands it to bind. bind looks up both children by id and keeps
 * the root itself as beautyLlProgress, so that field and getRoot return the same object. If either
 * child is missing, bind throws a NullPointerException naming it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class TeBeautyPanelViewLoadingProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView beautyIvProgressImg;

  /**
   * The root view itself, not a child; bind takes it by a cast.
   */
  @NonNull
  public final LinearLayout beautyLlProgress;

  @NonNull
  public final TextView beautyTvMsg;

  private TeBeautyPanelViewLoadingProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView beautyIvProgressImg, @NonNull LinearLayout beautyLlProgress,
      @NonNull TextView beautyTvMsg) {
    this.rootView = rootView;
    this.beautyIvProgressImg = beautyIvProgressImg;
    this.beautyLlProgress = beautyLlProgress;
    this.beautyTvMsg = beautyTvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeBeautyPanelViewLoadingProgressLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeBeautyPanelViewLoadingProgressLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only lends layout params. Attaching happens below only on
    // request, and parent must be non-null then.
    View root = inflater.inflate(R.layout.te_beauty_panel_view_loading_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeBeautyPanelViewLoadingProgressLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The image is checked first, so if both children are missing the error names
      // beauty_iv_progress_img.
      id = R.id.beauty_iv_progress_img;
      ImageView beautyIvProgressImg = ViewBindings.findChildViewById(rootView, id);
      if (beautyIvProgressImg == null) {
        break missingId;
      }

      // The root is cast between the two lookups. A root that is not a LinearLayout passes the
      // image lookup, then throws ClassCastException here before the message text is checked.
      LinearLayout beautyLlProgress = (LinearLayout) rootView;

      id = R.id.beauty_tv_msg;
      TextView beautyTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (beautyTvMsg == null) {
        break missingId;
      }

      return new TeBeautyPanelViewLoadingProgressLayoutBinding((LinearLayout) rootView,
          beautyIvProgressImg, beautyLlProgress, beautyTvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
