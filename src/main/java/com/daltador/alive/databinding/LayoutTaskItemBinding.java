/*
 * Binds the task item layout, a LinearLayout root whose two ImageView and four ControlTextView
 * children are kept in final public fields. inflate builds the tree from R.layout.layout_task_item
 * and passes it to bind. bind checks the six ids in declaration order. It builds the instance
 * through the private constructor only when all six are present; otherwise it throws
 * NullPointerException naming the first absent id. getRoot returns the same root that bind
 * received.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvReward;

  @NonNull
  public final ControlTextView tvText;

  private LayoutTaskItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivReward, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvName, @NonNull ControlTextView tvReward,
      @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivReward = ivReward;
    this.tvAction = tvAction;
    this.tvName = tvName;
    this.tvReward = tvReward;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout parameters from, so the root
    // gets none until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters for
    // that parent, and the conditional addView then attaches the view; that step needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    // The lookups run in a fixed order: ivImage, ivReward, tvAction, tvName, tvReward, tvText. The
    // reported id is therefore the earliest missing one in that order; if both ivReward and tvText
    // are absent, only ivReward is named.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReward;
      ControlTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; the six lookups do not check the
      // root's own type.
      return new LayoutTaskItemBinding((LinearLayout) rootView, ivImage, ivReward, tvAction,
          tvName, tvReward, tvText);
    }
    // getResourceName turns the int held in id into its full package:type/entry name, so the
    // message names the view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
