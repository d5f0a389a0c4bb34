/*
 * Binds a LinearLayout root with two frame controls, a tab strip and a ViewPager2, plus llPklist,
 * which is the root itself. bind resolves the four real children by id in field order and throws
 * an exception naming the first absent one. The root's own entry needs no lookup.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;

public final class ListPkInviteCenterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSetting;

  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final LinearLayout llPklist;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 vp2Content;

  private ListPkInviteCenterListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSetting, @NonNull FrameLayout ivBack, @NonNull LinearLayout llPklist,
      @NonNull TabLayout tabs, @NonNull ViewPager2 vp2Content) {
    this.rootView = rootView;
    this.flSetting = flSetting;
    this.ivBack = ivBack;
    this.llPklist = llPklist;
    this.tabs = tabs;
    this.vp2Content = vp2Content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPkInviteCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPkInviteCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate addView, so the returned
    // binding is the same whether or not the root was added.
    View root = inflater.inflate(R.layout.list_pk_invite_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPkInviteCenterListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_setting;
      FrameLayout flSetting = ViewBindings.findChildViewById(rootView, id);
      if (flSetting == null) {
        break missingId;
      }

      id = R.id.iv_back;
      FrameLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The llPklist view is the root, which the child lookup does not match, so it is taken by
      // cast instead. id is still R.id.iv_back here, which does no harm because the next step
      // overwrites it before any check.
      LinearLayout llPklist = (LinearLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.vp2_content;
      ViewPager2 vp2Content = ViewBindings.findChildViewById(rootView, id);
      if (vp2Content == null) {
        break missingId;
      }

      return new ListPkInviteCenterListBinding((LinearLayout) rootView, flSetting, ivBack,
          llPklist, tabs, vp2Content);
    }
    // With fl_setting and iv_back present but tabs missing, id holds R.id.tabs and the message
    // reports that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
