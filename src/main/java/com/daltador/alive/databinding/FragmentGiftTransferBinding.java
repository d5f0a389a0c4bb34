/*
 * Binds the fragment_gift_transfer layout, which has a FrameLayout root. Alongside a send TextView
 * and a LinearLayout, it holds three included sub-layouts, and each is wrapped in its own binding
 * class. bind looks up each included root and immediately calls that class's bind on it, so the
 * nested checks run in the middle of this one. The nested bindings are exposed as fields, which
 * gives callers typed access two levels deep.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentGiftTransferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSend;

  /**
   * This holds the binding of the view found under R.id.controlAmount, not the view itself; that
   * view is reached through the nested binding's getRoot.
   */
  @NonNull
  public final LayoutGiftAmountBinding controlAmount;

  @NonNull
  public final LayoutGiftMessageBinding giftAmount;

  /**
   * This is the same object as rootView, because bind casts the root into it instead of searching.
   */
  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final LinearLayout pnlControls;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private FragmentGiftTransferBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSend,
      @NonNull LayoutGiftAmountBinding controlAmount, @NonNull LayoutGiftMessageBinding giftAmount,
      @NonNull FrameLayout pnlContent, @NonNull LinearLayout pnlControls,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.controlAmount = controlAmount;
    this.giftAmount = giftAmount;
    this.pnlContent = pnlContent;
    this.pnlControls = pnlControls;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so there are no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gift_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftTransferBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup so that a break leaves the failing ID in it for the message
    // below. The order is btnSend, controlAmount, giftAmount, toolbar; pnlControls comes between
    // giftAmount and toolbar.
    missingId: {
      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.controlAmount;
      View controlAmount = ViewBindings.findChildViewById(rootView, id);
      if (controlAmount == null) {
        break missingId;
      }
      // This runs right after the view is found. If the included layout lacks one of its own
      // children, its bind throws from here, and the remaining IDs in this block are never
      // checked.
      LayoutGiftAmountBinding binding_controlAmount = LayoutGiftAmountBinding.bind(controlAmount);

      id = R.id.giftAmount;
      View giftAmount = ViewBindings.findChildViewById(rootView, id);
      if (giftAmount == null) {
        break missingId;
      }
      LayoutGiftMessageBinding binding_giftAmount = LayoutGiftMessageBinding.bind(giftAmount);

      // No lookup is needed, since pnlContent is the root. This cast throws ClassCastException if
      // the root is not a FrameLayout, even after the earlier children were found.
      FrameLayout pnlContent = (FrameLayout) rootView;

      id = R.id.pnlControls;
      LinearLayout pnlControls = ViewBindings.findChildViewById(rootView, id);
      if (pnlControls == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is the last check. A missing toolbar is reported only after both nested
      // bindings have already succeeded.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new FragmentGiftTransferBinding((FrameLayout) rootView, btnSend, binding_controlAmount,
          binding_giftAmount, pnlContent, pnlControls, binding_toolbar);
    }
    // Only reached through a break. The numeric ID becomes its resource name in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
