/*
 * Turns the dialog_new_guy_gift layout into a typed holder of its seven child views plus the
 * ConstraintLayout root. Either inflate overload builds the tree and passes its root to bind, and
 * bind can also be called on a tree already inflated elsewhere. Each field is final and set once
 * by the private constructor. Only bind calls that constructor, and only after every lookup has
 * succeeded, so no field is ever null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogNewGuyGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ivBuy;

  @NonNull
  public final ImageView ivCenterBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ControlTextView tvCountDown;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOld;

  private DialogNewGuyGiftBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ivBuy,
      @NonNull ImageView ivCenterBg, @NonNull ImageView ivClose,
      @NonNull RecyclerView recycleView, @NonNull ControlTextView tvCountDown,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceOld) {
    this.rootView = rootView;
    this.ivBuy = ivBuy;
    this.ivCenterBg = ivCenterBg;
    this.ivClose = ivClose;
    this.recycleView = recycleView;
    this.tvCountDown = tvCountDown;
    this.tvPrice = tvPrice;
    this.tvPriceOld = tvPriceOld;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewGuyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewGuyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while false keeps inflate returning
    // the root itself. The optional addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_guy_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewGuyGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are looked up in field order and the block is left at the first null, with id naming
    // the missing view. For example, if ivBuy and ivCenterBg are found but ivClose is not, the
    // thrown message carries ivClose's resource name.
    missingId: {
      id = R.id.ivBuy;
      FrameLayout ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.ivCenterBg;
      ImageView ivCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      ControlTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceOld;
      TextView tvPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOld == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed. A layout whose top view is not a
      // ConstraintLayout therefore fails with a ClassCastException rather than the missing-view
      // message.
      return new DialogNewGuyGiftBinding((ConstraintLayout) rootView, ivBuy, ivCenterBg, ivClose,
          recycleView, tvCountDown, tvPrice, tvPriceOld);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
