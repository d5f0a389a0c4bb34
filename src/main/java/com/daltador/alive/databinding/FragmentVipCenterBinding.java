/*
 * Wraps the fragment_vip_center layout, whose root is a LinearLayout, and gives typed references
 * to its tab strip, back image, pager and top frame. Both inflate methods end in bind, and bind
 * can also be called on a tree already built from this layout. bind looks up every child before it
 * constructs anything, so a finished binding holds all four views, and a missing id ends in an
 * exception that names it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentVipCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by the constructor, which bind reaches only after every lookup succeeded, so it is
   * never null on a built binding.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout viewTop;

  private FragmentVipCenterBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull ImageView viewBack, @NonNull ViewPager2 viewPager, @NonNull FrameLayout viewTop) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewBack = viewBack;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the inflater returns the layout's own root rather than
   * the parent, while a given parent still supplies layout parameters. Attaching afterwards keeps
   * bind working on that root. Passing true requires a non-null parent.
   */
  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipCenterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Lookups run in declared order, so if both tabs and viewPager are absent, only tabs is
    // reported.
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTop;
      FrameLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentVipCenterBinding((LinearLayout) rootView, tabs, viewBack, viewPager,
          viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
