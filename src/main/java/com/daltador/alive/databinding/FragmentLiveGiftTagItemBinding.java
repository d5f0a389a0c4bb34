/*
 * Binds the fragment_live_gift_tag_item layout, whose root is a NestedScrollableHost holding a
 * ViewPager2 and a LinearLayout named containerDot. bind resolves both children once and stops at
 * the first one missing. Both inflate overloads end in bind, so every path yields either a full
 * holder or an exception.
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
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.NestedScrollableHost;

public final class FragmentLiveGiftTagItemBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  /**
   * Same object as rootView; it is public, while rootView is reached through getRoot.
   */
  @NonNull
  public final NestedScrollableHost container;

  @NonNull
  public final LinearLayout containerDot;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentLiveGiftTagItemBinding(@NonNull NestedScrollableHost rootView,
      @NonNull NestedScrollableHost container, @NonNull LinearLayout containerDot,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.containerDot = containerDot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveGiftTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveGiftTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it without attaching. Attaching
    // happens next, so a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_live_gift_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveGiftTagItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is reused rather than searched for, because findChildViewById checks only the
      // root's descendants, never the root itself.
      NestedScrollableHost container = (NestedScrollableHost) rootView;

      id = R.id.containerDot;
      LinearLayout containerDot = ViewBindings.findChildViewById(rootView, id);
      if (containerDot == null) {
        break missingId;
      }

      // Lookups run in order, so if containerDot and viewPager are both missing, the exception
      // names containerDot.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentLiveGiftTagItemBinding((NestedScrollableHost) rootView, container,
          containerDot, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
