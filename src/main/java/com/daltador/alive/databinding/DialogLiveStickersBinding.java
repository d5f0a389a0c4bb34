/*
 * Wraps the dialog_live_stickers layout, exposing its LinearLayout root, a CheckBox, a
 * FrameLayout, a nested LinearLayout and a TextView. inflate creates the tree and delegates to
 * bind. bind looks up all four children in order and throws, naming the first absent id, so every
 * constructed binding holds all of them.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogLiveStickersBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is kept; checked state and listeners are set by the caller.
   */
  @NonNull
  public final CheckBox cbStickers;

  @NonNull
  public final FrameLayout flEditStickers;

  @NonNull
  public final LinearLayout llStickers;

  @NonNull
  public final TextView tvStickersContent;

  private DialogLiveStickersBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbStickers,
      @NonNull FrameLayout flEditStickers, @NonNull LinearLayout llStickers,
      @NonNull TextView tvStickersContent) {
    this.rootView = rootView;
    this.cbStickers = cbStickers;
    this.flEditStickers = flEditStickers;
    this.llStickers = llStickers;
    this.tvStickersContent = tvStickersContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens through the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveStickersBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run cbStickers, flEditStickers, llStickers, tvStickersContent. If llStickers is
    // missing, the first two succeed, the break leaves id at R.id.llStickers, and
    // tvStickersContent is never looked up.
    missingId: {
      id = R.id.cbStickers;
      CheckBox cbStickers = ViewBindings.findChildViewById(rootView, id);
      if (cbStickers == null) {
        break missingId;
      }

      id = R.id.flEditStickers;
      FrameLayout flEditStickers = ViewBindings.findChildViewById(rootView, id);
      if (flEditStickers == null) {
        break missingId;
      }

      id = R.id.llStickers;
      LinearLayout llStickers = ViewBindings.findChildViewById(rootView, id);
      if (llStickers == null) {
        break missingId;
      }

      id = R.id.tvStickersContent;
      TextView tvStickersContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStickersContent == null) {
        break missingId;
      }

      return new DialogLiveStickersBinding((LinearLayout) rootView, cbStickers, flEditStickers,
          llStickers, tvStickersContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
