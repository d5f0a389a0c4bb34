/*
 * Binds the profile info layout, whose root view is a NestedScrollViewAtViewPager2 and is the only
 * view exposed; nestedScrollView and getRoot both return that same object.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.NestedScrollViewAtViewPager2;

public final class FragmentProfileInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollViewAtViewPager2 rootView;

  @NonNull
  public final NestedScrollViewAtViewPager2 nestedScrollView;

  private FragmentProfileInfoBinding(@NonNull NestedScrollViewAtViewPager2 rootView,
      @NonNull NestedScrollViewAtViewPager2 nestedScrollView) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollViewAtViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileInfoBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. The only failure cases are a null root,
    // reported explicitly here, and a root of another class, which throws a ClassCastException at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NestedScrollViewAtViewPager2 nestedScrollView = (NestedScrollViewAtViewPager2) rootView;

    return new FragmentProfileInfoBinding((NestedScrollViewAtViewPager2) rootView, nestedScrollView);
  }
}
