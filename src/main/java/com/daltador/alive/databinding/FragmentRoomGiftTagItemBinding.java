/*
 * Binds the fragment_room_gift_tag_item layout, whose root is a NestedScrollableHost holding a
 * LinearLayout and a ViewPager2. Unlike the other bindings, the root is exposed twice, through
 * getRoot and through the container field, and both refer to the same object.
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

public final class FragmentRoomGiftTagItemBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  /**
   * Same object as rootView. bind sets it by casting the root rather than by a lookup.
   */
  @NonNull
  public final NestedScrollableHost container;

  @NonNull
  public final LinearLayout containerDot;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentRoomGiftTagItemBinding(@NonNull NestedScrollableHost rootView,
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
  public static FragmentRoomGiftTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomGiftTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets this layout's root. Passing attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_room_gift_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomGiftTagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a NestedScrollableHost throws
      // ClassCastException and never reaches the missing-id path. The root needs no null check
      // because it is the argument itself.
      NestedScrollableHost container = (NestedScrollableHost) rootView;

      // containerDot is checked before viewPager, so its id is the one reported when both are
      // missing.
      id = R.id.containerDot;
      LinearLayout containerDot = ViewBindings.findChildViewById(rootView, id);
      if (containerDot == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentRoomGiftTagItemBinding((NestedScrollableHost) rootView, container,
          containerDot, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
