/*
 * Wraps layout_reward_gift_item, a FrameLayout root with a LinearLayout and two ImageViews. bind
 * reuses the root as flRoot before any search, then resolves the three children in order. A
 * missing child aborts with a NullPointerException naming its ID.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutRewardGiftItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, taken from the root in bind rather than found by ID.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout linearGiftNum;

  @NonNull
  public final ImageView tvImage;

  @NonNull
  public final ImageView tvImageLight;

  /**
   * Private, so bind is the only constructor caller and all fields are checked before use.
   */
  private LayoutRewardGiftItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull LinearLayout linearGiftNum, @NonNull ImageView tvImage,
      @NonNull ImageView tvImageLight) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.linearGiftNum = linearGiftNum;
    this.tvImage = tvImage;
    this.tvImageLight = tvImageLight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params only. With attachToParent true it must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static LayoutRewardGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reward_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardGiftItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root cast comes first, so a non-FrameLayout root throws ClassCastException before any
    // child is searched. id is read only after a break, and every break follows an assignment to
    // id, which keeps it definitely assigned.
    missingId: {
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.linear_gift_num;
      LinearLayout linearGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (linearGiftNum == null) {
        break missingId;
      }

      id = R.id.tvImage;
      ImageView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvImageLight;
      ImageView tvImageLight = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLight == null) {
        break missingId;
      }

      // Reached only when linear_gift_num, tvImage and tvImageLight were all found.
      return new LayoutRewardGiftItemBinding((FrameLayout) rootView, flRoot, linearGiftNum, tvImage,
          tvImageLight);
    }
    // id holds whichever of the three lookups failed first; getResourceName renders it as a full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
