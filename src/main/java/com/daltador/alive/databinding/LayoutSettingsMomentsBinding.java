/*
 * Binds a LinearLayout-rooted settings section made of one content panel and three included item
 * layouts, each wrapped in its own LayoutSettingsMomentsItemBinding. inflate inflates the section
 * and delegates to bind, which resolves the panel and then each included item, binding every item
 * as soon as it is found. The three item bindings share one class, so each has its own progress,
 * txtName and txtNumber, resolved only within that item's root.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutSettingsMomentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pnlContent;

  /**
   * Refers to the whole included item; its views are reached through this binding, for example
   * pnlFollowers.txtNumber.
   */
  @NonNull
  public final LayoutSettingsMomentsItemBinding pnlFollowers;

  @NonNull
  public final LayoutSettingsMomentsItemBinding pnlFollowing;

  @NonNull
  public final LayoutSettingsMomentsItemBinding pnlMoments;

  private LayoutSettingsMomentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pnlContent, @NonNull LayoutSettingsMomentsItemBinding pnlFollowers,
      @NonNull LayoutSettingsMomentsItemBinding pnlFollowing,
      @NonNull LayoutSettingsMomentsItemBinding pnlMoments) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlFollowers = pnlFollowers;
    this.pnlFollowing = pnlFollowing;
    this.pnlMoments = pnlMoments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching is left to the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_moments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsMomentsBinding bind(@NonNull View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.pnlContent;
      LinearLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlFollowers;
      View pnlFollowers = ViewBindings.findChildViewById(rootView, id);
      if (pnlFollowers == null) {
        break missingId;
      }
      // Binding here, before pnlFollowing is looked up, means a missing view inside the followers
      // item is thrown from the item's bind with that item's child id, and the later lookups never
      // run.
      LayoutSettingsMomentsItemBinding binding_pnlFollowers = LayoutSettingsMomentsItemBinding.bind(pnlFollowers);

      id = R.id.pnlFollowing;
      View pnlFollowing = ViewBindings.findChildViewById(rootView, id);
      if (pnlFollowing == null) {
        break missingId;
      }
      LayoutSettingsMomentsItemBinding binding_pnlFollowing = LayoutSettingsMomentsItemBinding.bind(pnlFollowing);

      id = R.id.pnlMoments;
      View pnlMoments = ViewBindings.findChildViewById(rootView, id);
      if (pnlMoments == null) {
        break missingId;
      }
      LayoutSettingsMomentsItemBinding binding_pnlMoments = LayoutSettingsMomentsItemBinding.bind(pnlMoments);

      return new LayoutSettingsMomentsBinding((LinearLayout) rootView, pnlContent,
          binding_pnlFollowers, binding_pnlFollowing, binding_pnlMoments);
    }
    // Example: with pnlContent and pnlFollowers present but pnlFollowing absent, id was last set
    // to R.id.pnlFollowing, so the message names that view and the followers binding already built
    // is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
