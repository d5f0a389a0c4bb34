/*
 * Binds the layout_live_poor_effect tree, rooted at a FrameLayout, to five required children: four
 * LivePoorGiftItemView slots and one LiveLuckItemView. inflate builds the tree and passes it to
 * bind. bind finds each child by ID in a fixed order and throws on the first one missing. The
 * binding is created only when all five exist.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveLuckItemView;
import com.daltador.alive.ui.view.live.LivePoorGiftItemView;

public final class LayoutLivePoorEffectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * item1 to item4 share one type, so only their IDs distinguish them; a layout with the IDs
   * swapped would still bind without error.
   */
  @NonNull
  public final LivePoorGiftItemView item1;

  @NonNull
  public final LivePoorGiftItemView item2;

  @NonNull
  public final LivePoorGiftItemView item3;

  @NonNull
  public final LivePoorGiftItemView item4;

  /**
   * A different view type from the four items; its layout entry must be a LiveLuckItemView or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LiveLuckItemView luckItem1;

  private LayoutLivePoorEffectBinding(@NonNull FrameLayout rootView,
      @NonNull LivePoorGiftItemView item1, @NonNull LivePoorGiftItemView item2,
      @NonNull LivePoorGiftItemView item3, @NonNull LivePoorGiftItemView item4,
      @NonNull LiveLuckItemView luckItem1) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.luckItem1 = luckItem1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePoorEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePoorEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the returned root is the new FrameLayout; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_live_poor_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePoorEffectBinding bind(@NonNull View rootView) {
    int id;
    // For example, if item3 is absent, item1 and item2 are found, id becomes R.id.item3 at the
    // break, and item4 and luckItem1 are never searched.
    missingId: {
      id = R.id.item1;
      LivePoorGiftItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      LivePoorGiftItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      LivePoorGiftItemView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      LivePoorGiftItemView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.luckItem1;
      LiveLuckItemView luckItem1 = ViewBindings.findChildViewById(rootView, id);
      if (luckItem1 == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed; rootView must be a FrameLayout or the cast throws
      // ClassCastException.
      return new LayoutLivePoorEffectBinding((FrameLayout) rootView, item1, item2, item3, item4,
          luckItem1);
    }
    // getResourceName turns the ID left in id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
