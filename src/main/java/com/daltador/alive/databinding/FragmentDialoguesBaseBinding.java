/*
 * Holds typed references to the views of the fragment_dialogues_base layout, including a TabLayout
 * and a ViewPager. Both inflate overloads inflate that layout without attaching it during
 * inflation and pass the root to bind. bind finds each required descendant by ID in a fixed order,
 * throws on the first missing one, and otherwise calls the private constructor. The root view must
 * be a RelativeLayout and is stored twice, privately as rootView and publicly as pnlRoot.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDialoguesBaseBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as pnlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnOpenMenu;

  /**
   * Looked up by R.id.ib_unblock_user, the only ID here whose name differs from its field name.
   */
  @NonNull
  public final ImageButton ibUnblockUser;

  @NonNull
  public final ImageView imgConfirmState;

  @NonNull
  public final FrameLayout pnlBlockUser;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * Set to the root itself rather than found by ID, so it needs no null check.
   */
  @NonNull
  public final RelativeLayout pnlRoot;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView txtAboutBlock;

  @NonNull
  public final ControlTextView txtHeaderState;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after confirming that every view argument is non-null.
   */
  private FragmentDialoguesBaseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnOpenMenu, @NonNull ImageButton ibUnblockUser,
      @NonNull ImageView imgConfirmState, @NonNull FrameLayout pnlBlockUser,
      @NonNull LinearLayout pnlHeader, @NonNull RelativeLayout pnlRoot, @NonNull TabLayout tabs,
      @NonNull TextView txtAboutBlock, @NonNull ControlTextView txtHeaderState,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOpenMenu = btnOpenMenu;
    this.ibUnblockUser = ibUnblockUser;
    this.imgConfirmState = imgConfirmState;
    this.pnlBlockUser = pnlBlockUser;
    this.pnlHeader = pnlHeader;
    this.pnlRoot = pnlRoot;
    this.tabs = tabs;
    this.txtAboutBlock = txtAboutBlock;
    this.txtHeaderState = txtHeaderState;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialoguesBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialoguesBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout root
    // itself and parent contributes only layout parameters.
    View root = inflater.inflate(R.layout.fragment_dialogues_base, parent, false);
    // Attaching requires a non-null parent: with a null parent and true, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialoguesBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block and skips the return. id is assigned just before
    // each search, so it then names the view that was missing.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOpenMenu;
      ImageView btnOpenMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMenu == null) {
        break missingId;
      }

      id = R.id.ib_unblock_user;
      ImageButton ibUnblockUser = ViewBindings.findChildViewById(rootView, id);
      if (ibUnblockUser == null) {
        break missingId;
      }

      id = R.id.imgConfirmState;
      ImageView imgConfirmState = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmState == null) {
        break missingId;
      }

      id = R.id.pnlBlockUser;
      FrameLayout pnlBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (pnlBlockUser == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout, before tabs and the later
      // views are searched.
      RelativeLayout pnlRoot = (RelativeLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.txtAboutBlock;
      TextView txtAboutBlock = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutBlock == null) {
        break missingId;
      }

      id = R.id.txtHeaderState;
      ControlTextView txtHeaderState = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderState == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentDialoguesBaseBinding((RelativeLayout) rootView, btnBack, btnOpenMenu,
          ibUnblockUser, imgConfirmState, pnlBlockUser, pnlHeader, pnlRoot, tabs, txtAboutBlock,
          txtHeaderState, viewPager);
    }
    // For example, a layout without tabs leaves id equal to R.id.tabs, so the message ends with
    // that ID's full resource name in package:id/tabs form. getResourceName itself throws
    // Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
