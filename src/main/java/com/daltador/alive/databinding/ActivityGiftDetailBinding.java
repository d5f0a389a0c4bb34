/*
 * Binds the views of the activity_gift_detail layout into final fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated tree to bind directly. bind looks
 * up sixteen child views by ID in a fixed order and, once every one is found, hands them with the
 * root to the private constructor. As a result, no public field is ever null. A missing view stops
 * construction with a NullPointerException naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityGiftDetailBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. It is kept private and exposed through getRoot, while
   * the child views are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child field is assigned once in the constructor, from a view that bind has already
   * checked for null, so readers need no null checks.
   */
  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final AvatarFrameView viewAvatar;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final LiveLevelLayout viewLevel;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppBarLayout viewTop;

  @NonNull
  public final LinearLayout viewUserProfile;

  /**
   * Private, so instances come only from bind. It stores the references without checks and relies
   * on bind having found each view.
   */
  private ActivityGiftDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flContainer,
      @NonNull ImageView ivTag, @NonNull ImageView ivTip, @NonNull ImageView ivVipLevel,
      @NonNull FrameLayout pnlHeader, @NonNull TabLayout tabs, @NonNull TextView tvGiftCount,
      @NonNull TextView tvGiftTitle, @NonNull SpecialNicknameView tvNickname,
      @NonNull ControlTextView tvTitle, @NonNull AvatarFrameView viewAvatar,
      @NonNull ImageView viewBack, @NonNull LiveLevelLayout viewLevel, @NonNull ViewPager2 viewPager,
      @NonNull AppBarLayout viewTop, @NonNull LinearLayout viewUserProfile) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivTag = ivTag;
    this.ivTip = ivTip;
    this.ivVipLevel = ivVipLevel;
    this.pnlHeader = pnlHeader;
    this.tabs = tabs;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftTitle = tvGiftTitle;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
    this.viewAvatar = viewAvatar;
    this.viewBack = viewBack;
    this.viewLevel = viewLevel;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
    this.viewUserProfile = viewUserProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout attributes resolve against
    // it. Attachment is always false here and is done by addView below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout that lacks a required ID fails the same
    // way as a direct bind.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout. rootView must be a LinearLayout because of the
   * cast in the constructor call.
   */
  @NonNull
  public static ActivityGiftDetailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, and the labelled block lets any failed
    // lookup jump to the error code below with that ID still set. For example, if tvGiftCount is
    // absent, the first six lookups succeed, id is R.id.tvGiftCount at the break, and the message
    // names that resource.
    missingId: {
      id = R.id.flContainer;
      LinearLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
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

      id = R.id.tvGiftCount;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tvGiftTitle;
      TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      AvatarFrameView viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTop;
      AppBarLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.viewUserProfile;
      LinearLayout viewUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewUserProfile == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityGiftDetailBinding((LinearLayout) rootView, flContainer, ivTag, ivTip,
          ivVipLevel, pnlHeader, tabs, tvGiftCount, tvGiftTitle, tvNickname, tvTitle, viewAvatar,
          viewBack, viewLevel, viewPager, viewTop, viewUserProfile);
    }
    // Turns the numeric ID into its package:type/name resource name, so the message shows a
    // readable ID. A missing view surfaces as an exception, never as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
