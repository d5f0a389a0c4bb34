/*
 * Binds the fragment_rank layout. inflate builds the tree, and bind finds the tab strip, back
 * image and pager by id under the root, throwing on the first one it cannot find. The root
 * LinearLayout is exposed twice, through getRoot and through the viewRoot field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageView viewBack;

  /**
   * Same object as rootView; bind takes it from the root itself, not from a lookup.
   */
  @NonNull
  public final LinearLayout viewRoot;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentRankBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull ImageView viewBack, @NonNull LinearLayout viewRoot, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewBack = viewBack;
    this.viewRoot = viewRoot;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means parent only supplies layout parameters. The addView below attaches the view
    // when asked, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the id just tried, so the error below names
    // the first missing view. The order checked is tabs, then viewBack, then viewpager.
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

      // The root cannot be missing, so there is no null check; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout viewRoot = (LinearLayout) rootView;

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentRankBinding((LinearLayout) rootView, tabs, viewBack, viewRoot, viewpager);
    }
    // Turns the failed numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
