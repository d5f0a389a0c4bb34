/*
 * Binds the layout_live_mic_apply layout, three ImageViews and one ControlTextView under a
 * FrameLayout root. The inflate overloads inflate without attaching, add to the parent when asked
 * and delegate to bind. bind looks up ivApply, ivApplyIcon, ivStop and tvApply in that order and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveMicApplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivApply;

  @NonNull
  public final ImageView ivApplyIcon;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ControlTextView tvApply;

  /**
   * Only bind constructs this, so all four child fields are non-null once an instance exists.
   */
  private LayoutLiveMicApplyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivApply,
      @NonNull ImageView ivApplyIcon, @NonNull ImageView ivStop, @NonNull ControlTextView tvApply) {
    this.rootView = rootView;
    this.ivApply = ivApply;
    this.ivApplyIcon = ivApplyIcon;
    this.ivStop = ivStop;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveMicApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent layout params and is left for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveMicApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_mic_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveMicApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if ivApply and ivApplyIcon are found but ivStop is not, id equals R.id.ivStop
    // at the break and tvApply is never looked up.
    missingId: {
      id = R.id.ivApply;
      ImageView ivApply = ViewBindings.findChildViewById(rootView, id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.ivApplyIcon;
      ImageView ivApplyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyIcon == null) {
        break missingId;
      }

      id = R.id.ivStop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.tvApply;
      ControlTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      return new LayoutLiveMicApplyBinding((FrameLayout) rootView, ivApply, ivApplyIcon, ivStop,
          tvApply);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
