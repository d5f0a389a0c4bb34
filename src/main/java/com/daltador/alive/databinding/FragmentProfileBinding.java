/*
 * Binds the fragment_profile layout, rooted in a CoordinatorLayout, to thirteen final typed
 * fields, from the AppBarLayout and TabLayout to the ViewPager2. Both inflate overloads produce
 * the tree and pass it to bind, which runs thirteen id lookups in field order and constructs the
 * binding only if each one returns a view. A missing id stops the lookups at once and raises a
 * NullPointerException with that id's resource name, so a returned binding never holds a null
 * field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each field is set once by the private constructor and keeps pointing at the view bind found,
   * for the life of the binding.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageWithTextView tvChat;

  @NonNull
  public final ImageWithTextView tvFollow;

  @NonNull
  public final ImageWithTextView tvRoom;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, passing views already checked against null in the same order as the
   * fields.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView ivEdit,
      @NonNull FrameLayout pnlHeader, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull ImageWithTextView tvChat, @NonNull ImageWithTextView tvFollow,
      @NonNull ImageWithTextView tvRoom, @NonNull ControlTextView tvTitle,
      @NonNull ImageView viewBack, @NonNull LinearLayout viewBottom,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivEdit = ivEdit;
    this.pnlHeader = pnlHeader;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvChat = tvChat;
    this.tvFollow = tvFollow;
    this.tvRoom = tvRoom;
    this.tvTitle = tvTitle;
    this.viewBack = viewBack;
    this.viewBottom = viewBottom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated CoordinatorLayout; had it
    // attached the view, it would return the parent, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; with attachToParent false, parent may be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The id is written collapsing_toolbar_layout while the field is collapsingToolbarLayout, so
      // searching the layout for the field name finds nothing.
      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChat;
      // Each of the three ImageWithTextView results is cast to that class, so a view with one of
      // these ids but another type throws ClassCastException instead of reaching the null check.
      ImageWithTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      ImageWithTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      ImageWithTextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // A break at any step skips all later lookups, so supplying one missing view can expose the
      // next missing id on the following run.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbarLayout, ivEdit, pnlHeader, tabs, toolbar, tvChat, tvFollow, tvRoom,
          tvTitle, viewBack, viewBottom, viewPager);
    }
    // getResourceName turns the saved int back into its name and runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Message names the resource, e.g. "Missing required view with ID:
    // com.daltador.alive:id/viewPager".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
