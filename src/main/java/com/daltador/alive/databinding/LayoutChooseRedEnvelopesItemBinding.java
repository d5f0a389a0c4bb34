/*
 * Holds typed references into a red-envelope choice item whose root is a FrameLayout: an image,
 * four ControlTextView labels and two LinearLayout containers. bind looks up all seven children in
 * a fixed order and builds the binding only when each one is present. The inflate overloads
 * inflate the layout resource and hand its root to bind. A binding never holds a null field,
 * because the private constructor is reached only after every lookup succeeds.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutChooseRedEnvelopesItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvGold;

  @NonNull
  public final ControlTextView tvGoldTip;

  @NonNull
  public final ControlTextView tvNum;

  @NonNull
  public final ControlTextView tvTip;

  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final LinearLayout viewSelectShow;

  private LayoutChooseRedEnvelopesItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImage, @NonNull ControlTextView tvGold,
      @NonNull ControlTextView tvGoldTip, @NonNull ControlTextView tvNum,
      @NonNull ControlTextView tvTip, @NonNull LinearLayout viewContainer,
      @NonNull LinearLayout viewSelectShow) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvGold = tvGold;
    this.tvGoldTip = tvGoldTip;
    this.tvNum = tvNum;
    this.tvTip = tvTip;
    this.viewContainer = viewContainer;
    this.viewSelectShow = viewSelectShow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseRedEnvelopesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent makes parent.addView throw. Passing a parent with false
   * only lends its layout parameters to the root.
   */
  @NonNull
  public static LayoutChooseRedEnvelopesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_choose_red_envelopes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseRedEnvelopesItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run ivImage, tvGold, tvGoldTip, tvNum, tvTip, viewContainer, viewSelectShow. The
    // first null stops the search and leaves id on that view, so if tvNum is missing the message
    // names tvNum even when later views are missing too.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvGold;
      ControlTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvGoldTip;
      ControlTextView tvGoldTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldTip == null) {
        break missingId;
      }

      id = R.id.tvNum;
      ControlTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTip;
      ControlTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      // The found view is assigned to a LinearLayout variable, so a view with this ID but of an
      // unrelated type fails with ClassCastException rather than with the missing-view message.
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.viewSelectShow;
      LinearLayout viewSelectShow = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectShow == null) {
        break missingId;
      }

      return new LayoutChooseRedEnvelopesItemBinding((FrameLayout) rootView, ivImage, tvGold,
          tvGoldTip, tvNum, tvTip, viewContainer, viewSelectShow);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
