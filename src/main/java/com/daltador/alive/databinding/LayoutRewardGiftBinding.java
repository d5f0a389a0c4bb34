/*
 * Wraps layout_reward_gift, a FrameLayout root holding four RewardGiftItemLayout children. bind
 * resolves item1 through item4 in order, then takes the root itself as viewContainer. The binding
 * therefore exposes the root under two names: getRoot and viewContainer. A missing item stops the
 * chain and raises a NullPointerException naming that item's ID.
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
import com.daltador.alive.ui.view.live.RewardGiftItemLayout;

public final class LayoutRewardGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RewardGiftItemLayout item1;

  @NonNull
  public final RewardGiftItemLayout item2;

  @NonNull
  public final RewardGiftItemLayout item3;

  @NonNull
  public final RewardGiftItemLayout item4;

  /**
   * Same object as rootView; bind sets it from the root, not by a lookup, so it is never reported
   * missing.
   */
  @NonNull
  public final FrameLayout viewContainer;

  /**
   * Private, so instances only come from bind after all four items are resolved.
   */
  private LayoutRewardGiftBinding(@NonNull FrameLayout rootView, @NonNull RewardGiftItemLayout item1,
      @NonNull RewardGiftItemLayout item2, @NonNull RewardGiftItemLayout item3,
      @NonNull RewardGiftItemLayout item4, @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout params, and addView attaches the root only when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static LayoutRewardGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reward_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the four searches, so a break names the first absent item. Example:
    // if item3 is missing, id holds R.id.item3, item4 is never searched, and the error names
    // item3.
    missingId: {
      id = R.id.item1;
      RewardGiftItemLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      RewardGiftItemLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      RewardGiftItemLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      RewardGiftItemLayout item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. id is not touched here because no break can
      // follow.
      FrameLayout viewContainer = (FrameLayout) rootView;

      return new LayoutRewardGiftBinding((FrameLayout) rootView, item1, item2, item3, item4,
          viewContainer);
    }
    // Turns the id left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
