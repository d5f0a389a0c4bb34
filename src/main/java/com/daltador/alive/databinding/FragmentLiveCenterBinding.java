/*
 * Holds direct references to the views of the fragment_live_center layout, so callers reach them
 * as fields instead of looking them up by id each time. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds every required child by id, wraps the viewReload include
 * in its own binding, and throws naming the first id it cannot find. getRoot returns the
 * ConstraintLayout at the top of the tree.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.FirstTopUpNewView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentLiveCenterBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout. bind casts the given root to this type only after every
   * child lookup succeeds, so a layout with a different top element fails at that cast with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnterLivePush;

  @NonNull
  public final FirstTopUpNewView btnNewGuyGift;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivRedPoint;

  /**
   * Typed as FrameLayout, unlike ivRank and ivRedPoint, which are ImageViews.
   */
  @NonNull
  public final FrameLayout ivSign;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final TabLayout tabs;

  /**
   * A nested binding rather than a View, so the included layout's views are reached through the
   * members of that binding.
   */
  @NonNull
  public final LayoutListFailBinding viewReload;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so instances come only from bind after all views are found. The argument order must
   * match the call in bind; ivRank/ivRedPoint, flTitleBar/ivSign and llSearch/pnlHeader share
   * types and would compile if swapped.
   */
  private FragmentLiveCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEnterLivePush, @NonNull FirstTopUpNewView btnNewGuyGift,
      @NonNull FrameLayout flTitleBar, @NonNull ImageView ivRank, @NonNull ImageView ivRedPoint,
      @NonNull FrameLayout ivSign, @NonNull LinearLayout llSearch, @NonNull LinearLayout pnlHeader,
      @NonNull TabLayout tabs, @NonNull LayoutListFailBinding viewReload,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnEnterLivePush = btnEnterLivePush;
    this.btnNewGuyGift = btnNewGuyGift;
    this.flTitleBar = flTitleBar;
    this.ivRank = ivRank;
    this.ivRedPoint = ivRedPoint;
    this.ivSign = ivSign;
    this.llSearch = llSearch;
    this.pnlHeader = pnlHeader;
    this.tabs = tabs;
    this.viewReload = viewReload;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is left to
    // addView below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_live_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveCenterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out of the block and report its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the failing id. For
      // example, if flTitleBar is missing, the two earlier lookups succeeded and id equals
      // R.id.flTitleBar.
      id = R.id.btnEnterLivePush;
      Button btnEnterLivePush = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterLivePush == null) {
        break missingId;
      }

      id = R.id.btnNewGuyGift;
      FirstTopUpNewView btnNewGuyGift = ViewBindings.findChildViewById(rootView, id);
      if (btnNewGuyGift == null) {
        break missingId;
      }

      id = R.id.flTitleBar;
      FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ivRedPoint;
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.ivSign;
      FrameLayout ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewReload;
      // Looked up as a plain View because it is wrapped as a nested binding on the next step.
      View viewReload = ViewBindings.findChildViewById(rootView, id);
      if (viewReload == null) {
        break missingId;
      }
      // This runs before viewpager is looked up, so anything this bind throws surfaces ahead of a
      // missing-viewpager error.
      LayoutListFailBinding binding_viewReload = LayoutListFailBinding.bind(viewReload);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new FragmentLiveCenterBinding((ConstraintLayout) rootView, btnEnterLivePush,
          btnNewGuyGift, flTitleBar, ivRank, ivRedPoint, ivSign, llSearch, pnlHeader, tabs,
          binding_viewReload, viewpager);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
