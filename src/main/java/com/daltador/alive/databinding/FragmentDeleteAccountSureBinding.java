/*
 * Binds a layout with a RelativeLayout root and gives typed access to ten of its children. These
 * are an input field, an area-code frame, an inner RelativeLayout, a TabLayout with a ViewPager2,
 * four ControlTextView labels and a plain divider view. Both inflate methods end in bind, which
 * resolves every child in a set order and throws on the first one it cannot find. The binding only
 * holds references. It does not connect the tabs to the pager or attach listeners, so any such
 * wiring must be done by the caller after bind returns.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDeleteAccountSureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etVerifiedCodeOrEmail;

  @NonNull
  public final FrameLayout flAreaCode;

  /**
   * Separate from rootView even though both are RelativeLayouts; this one is a child found by id,
   * while rootView is the layout's own root.
   */
  @NonNull
  public final RelativeLayout rlInputVerify;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ControlTextView tvConfirmPwd;

  @NonNull
  public final ControlTextView tvDeclare;

  @NonNull
  public final ControlTextView tvGetVerify;

  @NonNull
  public final ControlTextView tvMobile;

  /**
   * Kept as a plain View, so a caller needing a more specific type must cast it.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentDeleteAccountSureBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etVerifiedCodeOrEmail, @NonNull FrameLayout flAreaCode,
      @NonNull RelativeLayout rlInputVerify, @NonNull TabLayout tabs,
      @NonNull ControlTextView tvConfirmPwd, @NonNull ControlTextView tvDeclare,
      @NonNull ControlTextView tvGetVerify, @NonNull ControlTextView tvMobile,
      @NonNull View viewLine, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.etVerifiedCodeOrEmail = etVerifiedCodeOrEmail;
    this.flAreaCode = flAreaCode;
    this.rlInputVerify = rlInputVerify;
    this.tabs = tabs;
    this.tvConfirmPwd = tvConfirmPwd;
    this.tvDeclare = tvDeclare;
    this.tvGetVerify = tvGetVerify;
    this.tvMobile = tvMobile;
    this.viewLine = viewLine;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived layout parameters are applied and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated layout's root. The manual
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_delete_account_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountSureBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the id of the missing view.
    int id;
    // The ten lookups run top to bottom. A null result jumps straight to the error path, so later
    // views are never searched once one is missing.
    missingId: {
      id = R.id.etVerifiedCodeOrEmail;
      EditText etVerifiedCodeOrEmail = ViewBindings.findChildViewById(rootView, id);
      if (etVerifiedCodeOrEmail == null) {
        break missingId;
      }

      id = R.id.flAreaCode;
      FrameLayout flAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (flAreaCode == null) {
        break missingId;
      }

      id = R.id.rlInputVerify;
      RelativeLayout rlInputVerify = ViewBindings.findChildViewById(rootView, id);
      if (rlInputVerify == null) {
        break missingId;
      }

      id = R.id.tabs;
      // The TabLayout and the ViewPager2 are found independently; finding one says nothing about
      // the other, and each has its own null check.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvConfirmPwd;
      ControlTextView tvConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwd == null) {
        break missingId;
      }

      id = R.id.tvDeclare;
      ControlTextView tvDeclare = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclare == null) {
        break missingId;
      }

      id = R.id.tvGetVerify;
      ControlTextView tvGetVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerify == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      ControlTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; another root type throws
      // ClassCastException only after all ten children were found.
      return new FragmentDeleteAccountSureBinding((RelativeLayout) rootView, etVerifiedCodeOrEmail,
          flAreaCode, rlInputVerify, tabs, tvConfirmPwd, tvDeclare, tvGetVerify, tvMobile, viewLine,
          viewpager);
    }
    // For a missing viewpager the message ends with the resource name id/viewpager; if a layout
    // lacked several views, only the first in lookup order appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
