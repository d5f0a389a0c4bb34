/*
 * Binds the layout_follower_item layout, a LinearLayout root with nine required children of
 * several view types, among them image views, a GenderView, two CircleImageViews, a
 * RelativeLayout, a ProgressBar, a ControlTextView and a FrameLayout. The inflate overloads create
 * the tree and hand its root to bind, which looks the children up one by one in declaration order
 * and builds the binding only when all nine exist. The first absent child stops the search, and
 * its resource name goes into a NullPointerException.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutFollowerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAddToFollowers;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final CircleImageView imgAva;

  @NonNull
  public final CircleImageView imgNationality;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final RelativeLayout pnlAddToFollowers;

  @NonNull
  public final ProgressBar prgrsAddToFollowers;

  @NonNull
  public final ControlTextView txtName;

  @NonNull
  public final FrameLayout viewAction;

  /**
   * The private constructor means instances come only from bind, which has already checked every
   * argument against null, so the public fields are always set.
   */
  private LayoutFollowerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAddToFollowers, @NonNull GenderView genderView,
      @NonNull CircleImageView imgAva, @NonNull CircleImageView imgNationality,
      @NonNull ImageView ivAction, @NonNull RelativeLayout pnlAddToFollowers,
      @NonNull ProgressBar prgrsAddToFollowers, @NonNull ControlTextView txtName,
      @NonNull FrameLayout viewAction) {
    this.rootView = rootView;
    this.btnAddToFollowers = btnAddToFollowers;
    this.genderView = genderView;
    this.imgAva = imgAva;
    this.imgNationality = imgNationality;
    this.ivAction = ivAction;
    this.pnlAddToFollowers = pnlAddToFollowers;
    this.prgrsAddToFollowers = prgrsAddToFollowers;
    this.txtName = txtName;
    this.viewAction = viewAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent shape the root's layout parameters while the
    // addView step decides attachment; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_follower_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowerItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and reports its ID.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id holds the ID that failed.
      // For example, if imgAva is missing, the two earlier finds succeed, id becomes R.id.imgAva,
      // the search stops, and the six later views are never checked.
      id = R.id.btnAddToFollowers;
      ImageView btnAddToFollowers = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToFollowers == null) {
        break missingId;
      }

      id = R.id.genderView;
      // findChildViewById's result is assigned to the declared type without a check, so a view
      // with this ID but another class fails with ClassCastException instead of the missing-view
      // error.
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.imgAva;
      CircleImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.imgNationality;
      CircleImageView imgNationality = ViewBindings.findChildViewById(rootView, id);
      if (imgNationality == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.pnlAddToFollowers;
      RelativeLayout pnlAddToFollowers = ViewBindings.findChildViewById(rootView, id);
      if (pnlAddToFollowers == null) {
        break missingId;
      }

      id = R.id.prgrsAddToFollowers;
      ProgressBar prgrsAddToFollowers = ViewBindings.findChildViewById(rootView, id);
      if (prgrsAddToFollowers == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.viewAction;
      FrameLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      // The root is cast last and must be a LinearLayout, or ClassCastException follows even after
      // all nine children were found.
      return new LayoutFollowerItemBinding((LinearLayout) rootView, btnAddToFollowers, genderView,
          imgAva, imgNationality, ivAction, pnlAddToFollowers, prgrsAddToFollowers, txtName,
          viewAction);
    }
    // getResourceName returns the package:type/entry form, so the message names the layout's ID,
    // such as one ending in id/imgAva; it throws Resources.NotFoundException if the ID has no
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
