/*
 * Binds the layout_moment_gift view tree: a LinearLayout root holding three circular image views
 * and a ControlTextView, all looked up by id in bind and exposed as non-null final fields once
 * every lookup succeeds.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutMomentGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView ivImage1;

  @NonNull
  public final CircularImageView ivImage2;

  @NonNull
  public final CircularImageView ivImage3;

  @NonNull
  public final ControlTextView tvGiftNum;

  private LayoutMomentGiftBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView ivImage1, @NonNull CircularImageView ivImage2,
      @NonNull CircularImageView ivImage3, @NonNull ControlTextView tvGiftNum) {
    this.rootView = rootView;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static LayoutMomentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps it from attaching; attaching happens only through addView
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static LayoutMomentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_moment_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go ivImage1, ivImage2, ivImage3, tvGiftNum, and the first null stops the rest: with
   * ivImage1 and ivImage2 present but ivImage3 absent, tvGiftNum is never searched and the message
   * names ivImage3.
   */
  @NonNull
  public static LayoutMomentGiftBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivImage1;
      CircularImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ivImage2;
      CircularImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.ivImage3;
      CircularImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.tvGiftNum;
      ControlTextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; any other type throws ClassCastException here.
      return new LayoutMomentGiftBinding((LinearLayout) rootView, ivImage1, ivImage2, ivImage3,
          tvGiftNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying the resource name, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
