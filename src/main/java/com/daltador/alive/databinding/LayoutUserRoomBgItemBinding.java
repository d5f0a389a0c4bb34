/*
 * Inflates or wraps the layout_user_room_bg_item layout and keeps typed references to an image,
 * two ControlTextView texts and a bottom FrameLayout, all inside a CardView root. Each inflate
 * path passes its root to bind. bind resolves the four children in order and builds the binding
 * only when none is missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutUserRoomBgItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvExpire;

  @NonNull
  public final ControlTextView tvUse;

  @NonNull
  public final FrameLayout viewBottom;

  /**
   * Private constructor; only bind calls it, once all four children are resolved and non-null.
   */
  private LayoutUserRoomBgItemBinding(@NonNull CardView rootView, @NonNull ImageView ivImage,
      @NonNull ControlTextView tvExpire, @NonNull ControlTextView tvUse,
      @NonNull FrameLayout viewBottom) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvExpire = tvExpire;
    this.tvUse = tvUse;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserRoomBgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserRoomBgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the card itself is returned for bind. The parent, if given,
    // still shapes its layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_user_room_bg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserRoomBgItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups go ivImage, tvExpire, tvUse, viewBottom. If ivImage and tvExpire exist but tvUse
    // does not, the break leaves id as R.id.tvUse and viewBottom is never searched.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      ControlTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvUse;
      ControlTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      FrameLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root must be a CardView; the cast runs last, so a missing child is reported before any
      // type mismatch of the root.
      return new LayoutUserRoomBgItemBinding((CardView) rootView, ivImage, tvExpire, tvUse,
          viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
