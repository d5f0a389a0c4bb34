/*
 * Binds the feed root screen, whose root is a LinearLayout, to twelve child views. These cover the
 * header row with title, filter, notice and reported buttons plus a badge, a tab strip with a
 * ViewPager, a content frame, and a floating create button. The inflate overloads create the view
 * tree and route it through bind, which is the single place that checks every required id. bind
 * returns an instance only when all twelve lookups succeed; otherwise it throws, naming the first
 * id it failed to find, so a caller never receives a partly filled binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFeedRootBinding implements ViewBinding {
  /**
   * Stored as the exact root type, so getRoot can return LinearLayout without a further cast at
   * call sites.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnCreateMoment;

  @NonNull
  public final ImageView btnFilter;

  /**
   * Held as a RelativeLayout rather than a button type, so click handling is attached to the
   * container as a whole.
   */
  @NonNull
  public final RelativeLayout btnMomentNotice;

  @NonNull
  public final RelativeLayout btnReported;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final RelativeLayout rlTitleInner;

  @NonNull
  public final LinearLayout rlTitleMain;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ControlTextView txtHeader;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameter order mirrors field order; bind must pass views in this same sequence.
   */
  private FragmentFeedRootBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnCreateMoment, @NonNull ImageView btnFilter,
      @NonNull RelativeLayout btnMomentNotice, @NonNull RelativeLayout btnReported,
      @NonNull ImageView imgBadge, @NonNull FrameLayout pnlContent, @NonNull LinearLayout pnlHeader,
      @NonNull RelativeLayout rlTitleInner, @NonNull LinearLayout rlTitleMain,
      @NonNull TabLayout tabs, @NonNull ControlTextView txtHeader, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnCreateMoment = btnCreateMoment;
    this.btnFilter = btnFilter;
    this.btnMomentNotice = btnMomentNotice;
    this.btnReported = btnReported;
    this.imgBadge = imgBadge;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.rlTitleInner = rlTitleInner;
    this.rlTitleMain = rlTitleMain;
    this.tabs = tabs;
    this.txtHeader = txtHeader;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root carries no parent layout params until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, which would otherwise return the parent
    // instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_feed_root, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedRootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field order, which is alphabetical by id name. If both tabs and viewpager are
    // missing, the break happens at tabs and the message names only that id.
    missingId: {
      id = R.id.btnCreateMoment;
      FloatingActionButton btnCreateMoment = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateMoment == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnMomentNotice;
      RelativeLayout btnMomentNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnMomentNotice == null) {
        break missingId;
      }

      id = R.id.btnReported;
      RelativeLayout btnReported = ViewBindings.findChildViewById(rootView, id);
      if (btnReported == null) {
        break missingId;
      }

      id = R.id.imgBadge;
      ImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.pnlContent;
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.rlTitleInner;
      RelativeLayout rlTitleInner = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleInner == null) {
        break missingId;
      }

      id = R.id.rlTitleMain;
      LinearLayout rlTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleMain == null) {
        break missingId;
      }

      id = R.id.tabs;
      // TabLayout and ViewPager are both required here, so a layout missing either one cannot be
      // bound even if the tabs are unused.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      ControlTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type would throw
      // ClassCastException instead of returning a binding.
      return new FragmentFeedRootBinding((LinearLayout) rootView, btnCreateMoment, btnFilter,
          btnMomentNotice, btnReported, imgBadge, pnlContent, pnlHeader, rlTitleInner, rlTitleMain,
          tabs, txtHeader, viewpager);
    }
    // getResourceName converts the remembered id to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
