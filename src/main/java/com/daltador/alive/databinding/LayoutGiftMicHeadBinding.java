/*
 * Binds the layout_gift_mic_head layout, a ConstraintLayout holding a CircularImageView avatar, an
 * ImageView and two TextViews, to a typed holder. inflate builds the tree and passes its root to
 * bind. bind resolves the four ids in turn and either returns a holder with every field set or
 * throws naming the first id it could not find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutGiftMicHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvNormalIndex;

  @NonNull
  public final TextView tvSelectIndex;

  private LayoutGiftMicHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView ivAvatar, @NonNull ImageView ivSelect,
      @NonNull TextView tvNormalIndex, @NonNull TextView tvSelectIndex) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSelect = ivSelect;
    this.tvNormalIndex = tvNormalIndex;
    this.tvSelectIndex = tvSelectIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftMicHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftMicHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params without attaching. Attaching happens through addView,
    // so the returned root is always the inflated view, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_gift_mic_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftMicHeadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first missing view is the one reported. For example, with ivAvatar present and ivSelect
    // absent, id equals R.id.ivSelect when the block is left, and the two index views are not
    // searched.
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById returns a generic type, so assigning it here casts; a view with this id
      // that is not a CircularImageView throws ClassCastException rather than being skipped.
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvNormalIndex;
      TextView tvNormalIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalIndex == null) {
        break missingId;
      }

      id = R.id.tvSelectIndex;
      TextView tvSelectIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectIndex == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast requires a ConstraintLayout root.
      return new LayoutGiftMicHeadBinding((ConstraintLayout) rootView, ivAvatar, ivSelect,
          tvNormalIndex, tvSelectIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
