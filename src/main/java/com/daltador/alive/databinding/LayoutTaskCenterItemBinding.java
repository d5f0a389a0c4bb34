/*
 * Binds the layout_task_center_item layout, a LinearLayout root, to one ImageView and three
 * ControlTextViews. inflate builds the tree and calls bind, which resolves ivImage, tvAction,
 * tvBeanExp and tvName in that order and stops at the first one missing. The holder is built only
 * when all four are found, so each public field is non-null. getRoot returns the LinearLayout.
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

public final class LayoutTaskCenterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvBeanExp;

  @NonNull
  public final ControlTextView tvName;

  /**
   * Private, so every holder comes from bind after all four lookups succeed.
   */
  private LayoutTaskCenterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ControlTextView tvAction, @NonNull ControlTextView tvBeanExp,
      @NonNull ControlTextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvAction = tvAction;
    this.tvBeanExp = tvBeanExp;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root stays detached and takes no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so a true value
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_task_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskCenterItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvBeanExp;
      ControlTextView tvBeanExp = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanExp == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutTaskCenterItemBinding((LinearLayout) rootView, ivImage, tvAction, tvBeanExp,
          tvName);
    }
    // id still holds the failed lookup. If tvBeanExp is the first missing view, the message ends
    // with its package:type/entry name, for example com.daltador.alive:id/tvBeanExp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
