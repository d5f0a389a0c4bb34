/*
 * Gives typed access to the contribution screen: a FrameLayout root with header, tab and paging
 * views beneath it. The inflate overloads build the view tree and always route through bind, the
 * only creator of instances. bind resolves the six children by id in declaration order. At the
 * first null it throws a NullPointerException carrying that id's resource name, so callers get
 * either a binding with every field filled or an exception, never a partial binding.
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
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentContributionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout headTabContainer;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final ImageWithTextView viewOverAll;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentContributionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout headTabContainer, @NonNull FrameLayout pnlHeader,
      @NonNull TabLayout tabs, @NonNull ImageView viewBack,
      @NonNull ImageWithTextView viewOverAll, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.headTabContainer = headTabContainer;
    this.pnlHeader = pnlHeader;
    this.tabs = tabs;
    this.viewBack = viewBack;
    this.viewOverAll = viewOverAll;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When a parent is given, inflation uses
   * it for layout params but never attaches, and the explicit addView attaches exactly once.
   */
  @NonNull
  public static FragmentContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches below rootView rather
   * than rootView itself. Because the ids are tried in a fixed order, the id that is reported is
   * the first missing one in that order.
   */
  @NonNull
  public static FragmentContributionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.headTabContainer;
      LinearLayout headTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (headTabContainer == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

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

      id = R.id.viewOverAll;
      ImageWithTextView viewOverAll = ViewBindings.findChildViewById(rootView, id);
      if (viewOverAll == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast waits until every child has been found, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new FragmentContributionBinding((FrameLayout) rootView, headTabContainer, pnlHeader,
          tabs, viewBack, viewOverAll, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
