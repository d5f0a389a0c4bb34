/*
 * Binds layout_medal_item, a LinearLayout that holds ivImage, ivIsUse, tvName and tvNew. inflate
 * builds the tree, adds it to a parent if asked, and calls bind. bind looks up the four views in
 * that order and returns a binding only when all are present; otherwise it throws
 * NullPointerException naming the first absent ID.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutMedalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivIsUse;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  /**
   * Private, so instances exist only after bind has confirmed all four views.
   */
  private LayoutMedalItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivIsUse, @NonNull TextView tvName, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivIsUse = ivIsUse;
    this.tvName = tvName;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so there are no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned View is the layout root. The parent, if given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_medal_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedalItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, if only tvNew is missing, the first three lookups succeed and the break leaves
    // id equal to R.id.tvNew.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivIsUse;
      ImageView ivIsUse = ViewBindings.findChildViewById(rootView, id);
      if (ivIsUse == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutMedalItemBinding((LinearLayout) rootView, ivImage, ivIsUse, tvName, tvNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
