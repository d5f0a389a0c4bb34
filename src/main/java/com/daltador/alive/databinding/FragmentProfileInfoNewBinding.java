/*
 * Wraps the inflated fragment_profile_info_new layout, whose root is also its only bound view.
 * inflate builds the view tree and passes it to bind, which casts the root and stores it in both
 * fields, so getRoot and nestedScrollView return the same object.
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

public final class FragmentProfileInfoNewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollViewAtViewPager2 rootView;

  @NonNull
  public final NestedScrollViewAtViewPager2 nestedScrollView;

  private FragmentProfileInfoNewBinding(@NonNull NestedScrollViewAtViewPager2 rootView,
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
  public static FragmentProfileInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here. parent only supplies layout parameters, and the addView
    // below does the attaching, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_profile_info_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileInfoNewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check still rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here; a root of any other class fails at this cast with
    // ClassCastException.
    NestedScrollViewAtViewPager2 nestedScrollView = (NestedScrollViewAtViewPager2) rootView;

    return new FragmentProfileInfoNewBinding((NestedScrollViewAtViewPager2) rootView, nestedScrollView);
  }
}
