/*
 * Binds the fragment_privacy layout, a LinearLayout root holding three CheckBoxes, two ImageViews
 * and a ControlTextView, into final typed fields. Callers use inflate or bind; bind checks each id
 * in turn and builds the binding only when all six views are present, otherwise it throws a
 * NullPointerException for the first missing one.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDisturb;

  @NonNull
  public final CheckBox cbLocation;

  @NonNull
  public final CheckBox cbOnline;

  @NonNull
  public final ImageView ivVipNeedDisturb;

  @NonNull
  public final ImageView ivVipNeedOnline;

  @NonNull
  public final ControlTextView tvAbout;

  private FragmentPrivacyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDisturb,
      @NonNull CheckBox cbLocation, @NonNull CheckBox cbOnline,
      @NonNull ImageView ivVipNeedDisturb, @NonNull ImageView ivVipNeedOnline,
      @NonNull ControlTextView tvAbout) {
    this.rootView = rootView;
    this.cbDisturb = cbDisturb;
    this.cbLocation = cbLocation;
    this.cbOnline = cbOnline;
    this.ivVipNeedDisturb = ivVipNeedDisturb;
    this.ivVipNeedOnline = ivVipNeedOnline;
    this.tvAbout = tvAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent layout params; the caller must add getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The order here decides which id is reported when several are missing: with both cbDisturb
      // and tvAbout absent, the break happens at cbDisturb and tvAbout is never searched.
      id = R.id.cbDisturb;
      CheckBox cbDisturb = ViewBindings.findChildViewById(rootView, id);
      if (cbDisturb == null) {
        break missingId;
      }

      id = R.id.cbLocation;
      CheckBox cbLocation = ViewBindings.findChildViewById(rootView, id);
      if (cbLocation == null) {
        break missingId;
      }

      id = R.id.cbOnline;
      CheckBox cbOnline = ViewBindings.findChildViewById(rootView, id);
      if (cbOnline == null) {
        break missingId;
      }

      id = R.id.ivVipNeedDisturb;
      ImageView ivVipNeedDisturb = ViewBindings.findChildViewById(rootView, id);
      if (ivVipNeedDisturb == null) {
        break missingId;
      }

      id = R.id.ivVipNeedOnline;
      ImageView ivVipNeedOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivVipNeedOnline == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      // The result is cast to ControlTextView, so a view with id tvAbout of another class throws
      // ClassCastException here instead of the NullPointerException below.
      ControlTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; casting rootView demands a LinearLayout
      // root.
      return new FragmentPrivacyBinding((LinearLayout) rootView, cbDisturb, cbLocation, cbOnline,
          ivVipNeedDisturb, ivVipNeedOnline, tvAbout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives package:type/entry, e.g. "com.daltador.alive:id/tvAbout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
