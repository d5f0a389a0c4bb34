/*
 * Binds the medal layout and exposes thirteen child views of a ConstraintLayout root: back, rules
 * and tag views, an avatar and name, three medal images, info and wear panels, and a tab strip
 * with a ViewPager2. inflate builds the tree, and bind checks every child in field order, so the
 * first absent id in that order is the one reported. Nothing here connects tabs with viewPager;
 * the caller must link them.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTag;

  /**
   * This uses a circular image view class from an external library; if the layout declares another
   * class for this id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  /**
   * The three medal images are separate fields, not an array, so code that shows medals must
   * handle each by name.
   */
  @NonNull
  public final ImageView ivMedal1;

  @NonNull
  public final ImageView ivMedal2;

  @NonNull
  public final ImageView ivMedal3;

  @NonNull
  public final ImageView ivRules;

  /**
   * The field's type is FrameLayout, so children added in code need FrameLayout layout parameters.
   */
  @NonNull
  public final FrameLayout llMedalInfo;

  @NonNull
  public final LinearLayout llWear;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout viewTop;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument for
   * null first.
   */
  private ActivityMedalBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTag,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivMedal1,
      @NonNull ImageView ivMedal2, @NonNull ImageView ivMedal3, @NonNull ImageView ivRules,
      @NonNull FrameLayout llMedalInfo, @NonNull LinearLayout llWear, @NonNull TabLayout tabs,
      @NonNull TextView tvName, @NonNull ViewPager2 viewPager, @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.flTag = flTag;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivMedal1 = ivMedal1;
    this.ivMedal2 = ivMedal2;
    this.ivMedal3 = ivMedal3;
    this.ivRules = ivRules;
    this.llMedalInfo = llMedalInfo;
    this.llWear = llWear;
    this.tabs = tabs;
    this.tvName = tvName;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalBinding bind(@NonNull View rootView) {
    // Thirteen lookups share this one id variable, and its value at the break identifies the one
    // that failed.
    int id;
    missingId: {
      id = R.id.flTag;
      FrameLayout flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMedal1;
      ImageView ivMedal1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal1 == null) {
        break missingId;
      }

      id = R.id.ivMedal2;
      ImageView ivMedal2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal2 == null) {
        break missingId;
      }

      id = R.id.ivMedal3;
      ImageView ivMedal3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal3 == null) {
        break missingId;
      }

      id = R.id.ivRules;
      ImageView ivRules = ViewBindings.findChildViewById(rootView, id);
      if (ivRules == null) {
        break missingId;
      }

      id = R.id.llMedalInfo;
      FrameLayout llMedalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMedalInfo == null) {
        break missingId;
      }

      id = R.id.llWear;
      LinearLayout llWear = ViewBindings.findChildViewById(rootView, id);
      if (llWear == null) {
        break missingId;
      }

      id = R.id.tabs;
      // If the layout declares a class other than the Material TabLayout under this id, this
      // assignment throws ClassCastException rather than the missing-view error.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the AndroidX ViewPager2, which takes a RecyclerView adapter; the older ViewPager
      // used by the message picture binding takes a PagerAdapter, so their adapters are not
      // interchangeable.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the field order.
      // Reordering one list without the other would swap views of the same type, such as the three
      // medal ImageViews, without any error.
      return new ActivityMedalBinding((ConstraintLayout) rootView, flTag, ivAvatar, ivBack,
          ivMedal1, ivMedal2, ivMedal3, ivRules, llMedalInfo, llWear, tabs, tvName, viewPager,
          viewTop);
    }
    // With flTag present but ivAvatar absent, id is R.id.ivAvatar, and the message gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
