/*
 * Binds the medal wear dialog layout, a LinearLayout root, to ten views: a FrameLayout, an
 * ImageWithTextView, an ImageView, four LinearLayouts and three RecyclerViews. The inflate
 * overloads load the layout and defer to bind, which can also wrap a root inflated elsewhere. bind
 * looks each id up in a fixed order and exits at the first miss with a NullPointerException naming
 * it, so a returned binding carries ten non-null views along with the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class DialogMedalWearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageWithTextView imgTxt5;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAchievement;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llWearInfo;

  @NonNull
  public final RecyclerView rvAchievement;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final RecyclerView rvEdit;

  /**
   * Private, so the only instances are those bind builds after all ten lookups succeed.
   */
  private DialogMedalWearBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flClose,
      @NonNull ImageWithTextView imgTxt5, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAchievement, @NonNull LinearLayout llActivity,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llWearInfo,
      @NonNull RecyclerView rvAchievement, @NonNull RecyclerView rvActivity,
      @NonNull RecyclerView rvEdit) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.imgTxt5 = imgTxt5;
    this.ivClose = ivClose;
    this.llAchievement = llAchievement;
    this.llActivity = llActivity;
    this.llEmpty = llEmpty;
    this.llWearInfo = llWearInfo;
    this.rvAchievement = rvAchievement;
    this.rvActivity = rvActivity;
    this.rvEdit = rvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedalWearBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalWearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root, which bind needs, and
    // when attachToParent is true addView attaches the root to the given parent afterwards.
    View root = inflater.inflate(R.layout.dialog_medal_wear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalWearBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // The lookups run in declaration order, so a layout lacking both llEmpty and rvEdit reports
    // llEmpty, the earlier of the two.
    missingId: {
      id = R.id.flClose;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.imgTxt5;
      ImageWithTextView imgTxt5 = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt5 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAchievement;
      LinearLayout llAchievement = ViewBindings.findChildViewById(rootView, id);
      if (llAchievement == null) {
        break missingId;
      }

      id = R.id.llActivity;
      LinearLayout llActivity = ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llWearInfo;
      LinearLayout llWearInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWearInfo == null) {
        break missingId;
      }

      id = R.id.rvAchievement;
      RecyclerView rvAchievement = ViewBindings.findChildViewById(rootView, id);
      if (rvAchievement == null) {
        break missingId;
      }

      id = R.id.rvActivity;
      RecyclerView rvActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvActivity == null) {
        break missingId;
      }

      // rvEdit is the last lookup, so reaching it means the other nine views were all found.
      id = R.id.rvEdit;
      RecyclerView rvEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvEdit == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root, otherwise ClassCastException is thrown before any
      // binding exists.
      return new DialogMedalWearBinding((LinearLayout) rootView, flClose, imgTxt5, ivClose,
          llAchievement, llActivity, llEmpty, llWearInfo, rvAchievement, rvActivity, rvEdit);
    }
    // Resolves the id to its resource name so the exception text identifies the view rather than
    // showing an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
