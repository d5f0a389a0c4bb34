/*
 * Binds layout_medal_event_item, a LinearLayout root with three ImageViews and one TextView.
 * inflate creates the tree, adds it to a parent if asked, and hands it to bind. bind finds ivBtm,
 * ivBtmN, ivImage and tvDes in that order and builds the binding only when all four exist;
 * otherwise it throws. The binding then keeps these references, and getRoot returns the root.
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

public final class LayoutMedalEventItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtm;

  @NonNull
  public final ImageView ivBtmN;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDes;

  /**
   * Private, so it is reached only from bind after every lookup has returned non-null.
   */
  private LayoutMedalEventItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBtm,
      @NonNull ImageView ivBtmN, @NonNull ImageView ivImage, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.ivBtm = ivBtm;
    this.ivBtmN = ivBtmN;
    this.ivImage = ivImage;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedalEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedalEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View equal to the layout root, so it can be passed
    // straight to bind.
    View root = inflater.inflate(R.layout.layout_medal_event_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedalEventItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, if ivBtm and ivBtmN exist but ivImage does not, the break leaves id equal to
    // R.id.ivImage and tvDes is never searched.
    missingId: {
      id = R.id.ivBtm;
      ImageView ivBtm = ViewBindings.findChildViewById(rootView, id);
      if (ivBtm == null) {
        break missingId;
      }

      id = R.id.ivBtmN;
      ImageView ivBtmN = ViewBindings.findChildViewById(rootView, id);
      if (ivBtmN == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the root is not a LinearLayout.
      return new LayoutMedalEventItemBinding((LinearLayout) rootView, ivBtm, ivBtmN, ivImage,
          tvDes);
    }
    // Converts the stored ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
