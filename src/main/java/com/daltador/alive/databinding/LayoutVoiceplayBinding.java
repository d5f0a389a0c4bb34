/*
 * Binds the playback layout: a RelativeLayout root with three image buttons, a backing view and a
 * hud panel, each kept as a final field. The one-argument inflate uses no parent and no
 * attachment, while the three-argument form decides attachment. Every path ends in bind, which
 * performs five id lookups in field order and builds the holder only when all of them succeed.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutVoiceplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final ImageView btnPlay;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View pnlBackPlay;

  @NonNull
  public final LinearLayout pnlHudView;

  private LayoutVoiceplayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCancel,
      @NonNull ImageView btnOk, @NonNull ImageView btnPlay, @NonNull View pnlBackPlay,
      @NonNull LinearLayout pnlHudView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnPlay = btnPlay;
    this.pnlBackPlay = pnlBackPlay;
    this.pnlHudView = pnlHudView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_voiceplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException rather than returning null when a child is absent, and
   * ClassCastException if the root is not a RelativeLayout.
   */
  @NonNull
  public static LayoutVoiceplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      ImageView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.pnlBackPlay;
      View pnlBackPlay = ViewBindings.findChildViewById(rootView, id);
      if (pnlBackPlay == null) {
        break missingId;
      }

      id = R.id.pnlHudView;
      LinearLayout pnlHudView = ViewBindings.findChildViewById(rootView, id);
      if (pnlHudView == null) {
        break missingId;
      }

      return new LayoutVoiceplayBinding((RelativeLayout) rootView, btnCancel, btnOk, btnPlay,
          pnlBackPlay, pnlHudView);
    }
    // getResourceName yields the package, type and entry of the id. With btnCancel and btnOk
    // present but btnPlay absent, the message ends in something like ':id/btnPlay'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
