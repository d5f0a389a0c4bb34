/*
 * Binds the lucky-bag send dialog layout, whose root is a FrameLayout, to typed references for its
 * seven id-bearing views. The inflate overloads load the layout and hand the root to bind, and
 * bind can also be called on a root inflated elsewhere. bind looks the ids up in a fixed order and
 * throws a NullPointerException naming the first one it cannot find, so a returned binding has
 * every field set.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogLuckyBagSendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLuckyBagTitle;

  @NonNull
  public final LinearLayout llCharge;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final View viewTouch;

  @NonNull
  public final ViewPager2 vp2Content;

  /**
   * Private, so instances come only from bind after all seven lookups have succeeded.
   */
  private DialogLuckyBagSendBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLuckyBagTitle, @NonNull LinearLayout llCharge,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvGold, @NonNull View viewTouch,
      @NonNull ViewPager2 vp2Content) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLuckyBagTitle = ivLuckyBagTitle;
    this.llCharge = llCharge;
    this.magicIndicator = magicIndicator;
    this.tvGold = tvGold;
    this.viewTouch = viewTouch;
    this.vp2Content = vp2Content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyBagSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyBagSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A given parent only supplies layout params, and
    // addView attaches the root afterwards, so bind always receives the layout root rather than
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_lucky_bag_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyBagSendBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Order matters for the message: if ivClose and ivLuckyBagTitle are found but ll_charge is
    // not, the exception names ll_charge even when tv_gold or later views are missing too.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLuckyBagTitle;
      ImageView ivLuckyBagTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyBagTitle == null) {
        break missingId;
      }

      id = R.id.ll_charge;
      LinearLayout llCharge = ViewBindings.findChildViewById(rootView, id);
      if (llCharge == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.viewTouch;
      View viewTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewTouch == null) {
        break missingId;
      }

      id = R.id.vp2_content;
      ViewPager2 vp2Content = ViewBindings.findChildViewById(rootView, id);
      if (vp2Content == null) {
        break missingId;
      }

      // Casting throws ClassCastException unless the given root is a FrameLayout.
      return new DialogLuckyBagSendBinding((FrameLayout) rootView, ivClose, ivLuckyBagTitle,
          llCharge, magicIndicator, tvGold, viewTouch, vp2Content);
    }
    // Maps the int id back to its resource name so the message names the view instead of showing a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
