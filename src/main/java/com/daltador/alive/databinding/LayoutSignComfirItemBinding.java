/*
 * Binds layout_sign_comfir_item, a FrameLayout root holding an ImageView ivPropIcon, a
 * ControlTextView tvPropCount and a TextView tvTag. Inflation and direct binding share bind, the
 * only caller of the private constructor, so each field is non-null on any instance that exists.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutSignComfirItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPropIcon;

  @NonNull
  public final ControlTextView tvPropCount;

  /**
   * A plain TextView, unlike tvPropCount, which is a ControlTextView; the lookup in bind assigns
   * each view to its declared type.
   */
  @NonNull
  public final TextView tvTag;

  private LayoutSignComfirItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPropIcon, @NonNull ControlTextView tvPropCount,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivPropIcon = ivPropIcon;
    this.tvPropCount = tvPropCount;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignComfirItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignComfirItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent fixed to false gives the root the parent's
    // layout parameters. The conditional addView below performs the attachment and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_sign_comfir_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignComfirItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported.
    int id;
    // With ivPropIcon and tvPropCount found but tvTag absent, id ends as R.id.tvTag before the
    // break, so the exception names tvTag.
    missingId: {
      id = R.id.ivPropIcon;
      ImageView ivPropIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPropIcon == null) {
        break missingId;
      }

      id = R.id.tvPropCount;
      ControlTextView tvPropCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPropCount == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException.
      return new LayoutSignComfirItemBinding((FrameLayout) rootView, ivPropIcon, tvPropCount,
          tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
