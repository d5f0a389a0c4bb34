/*
 * Wraps the gift-effect layout's views in one object, so callers reach them as typed fields
 * instead of looking them up by ID. Either inflate overload loads the layout and passes the new
 * tree to bind. bind finds each required child, throws if any is absent, and otherwise builds the
 * holder. bind can also wrap a tree that was inflated elsewhere.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutMultiPkEffectGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself rather than looking up a
   * child, so this layout's container is its root.
   */
  @NonNull
  public final ConstraintLayout flContainer;

  @NonNull
  public final ImageView ivGiftToLabel;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvText;

  private LayoutMultiPkEffectGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flContainer, @NonNull ImageView ivGiftToLabel,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivGiftToLabel = ivGiftToLabel;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiPkEffectGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent the root gets no parent-supplied layout params, and
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiPkEffectGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach as false so the parent only supplies layout params, and adding the view stays
    // under this method's control. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_multi_pk_effect_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiPkEffectGiftBinding bind(@NonNull View rootView) {
    ConstraintLayout flContainer = (ConstraintLayout) rootView;
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first missing view. Lookups run in a fixed order: ivGiftToLabel, tvNickname,
    // tvText.
    missingId: {
      id = R.id.ivGiftToLabel;
      ImageView ivGiftToLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftToLabel == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutMultiPkEffectGiftBinding((ConstraintLayout) rootView, flContainer,
          ivGiftToLabel, tvNickname, tvText);
    }
    // Turns the numeric ID into its resource name for the message; for example, a missing tvText
    // yields a name ending in id/tvText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
