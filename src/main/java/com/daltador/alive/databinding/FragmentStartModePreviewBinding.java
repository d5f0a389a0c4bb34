/*
 * Builds a typed holder for the views of the fragment_start_mode_preview layout: a TabLayout and a
 * ViewPager2 inside a LinearLayout root. The root is exposed twice, as getRoot and as rlContainer,
 * and both refer to the same object. bind finds the two children by id and either returns the
 * holder or throws an error naming the missing id.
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
import com.google.android.material.tabs.TabLayout;

public final class FragmentStartModePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentStartModePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlContainer, @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartModePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartModePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_start_mode_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // attachToParent true with a null parent fails at addView before this call.
    return bind(root);
  }

  /**
   * The cast to LinearLayout comes before any lookup, so a root of another type throws
   * ClassCastException instead of the missing-view error. id is set before each break, so the
   * message below always has a value to name.
   */
  @NonNull
  public static FragmentStartModePreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      LinearLayout rlContainer = (LinearLayout) rootView;

      id = R.id.tabs;
      // If tabs is missing, viewPager is never looked up, and the error names tabs.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentStartModePreviewBinding((LinearLayout) rootView, rlContainer, tabs,
          viewPager);
    }
    // Reached only after a failed lookup; getResourceName gives the readable name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
