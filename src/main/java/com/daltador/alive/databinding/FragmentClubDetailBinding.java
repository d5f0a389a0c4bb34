/*
 * Holds typed references to the 23 child views of the fragment_club_detail layout: club and team
 * images, many ControlTextView labels and actions, bottom and chat panels, a TabLayout with a
 * ViewPager2, and a review-status frame. inflate builds the layout with attachToRoot false, adds
 * it to the parent only when asked, and passes the root to bind. bind fetches each child by id in
 * a fixed order and calls the private constructor only after all 23 are found. The first absent
 * view stops the lookups and causes a NullPointerException naming its resource, so a half-filled
 * binding never exists.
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
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Every public field is final and non-null once construction completes; there are no setters, so a
 * new binding is needed if the views are inflated again.
 */
public final class FragmentClubDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ivClubBg and ivImage share the RoundedImageView type, while ivTeamImage uses CircularImageView
   * from the same image library.
   */
  @NonNull
  public final RoundedImageView ivClubBg;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final CircularImageView ivTeamImage;

  /**
   * Despite its prefix, this view is looked up and stored as a ControlTextView, so callers must
   * treat it as that type; changing the layout's element type requires changing this field and its
   * lookup in bind.
   */
  @NonNull
  public final ControlTextView ivUnderReviewImage;

  /**
   * tabs and viewPager are two separate views; this class only looks them up, and any wiring
   * between them is left to code that uses the binding.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ControlTextView tvFans;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvInvitation;

  @NonNull
  public final ControlTextView tvInvitationCode;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvNotice;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final ControlTextView tvReviewStatus;

  @NonNull
  public final ControlTextView tvTeamAction;

  @NonNull
  public final ControlTextView tvTeamMembers;

  @NonNull
  public final ControlTextView tvUnderReview;

  @NonNull
  public final ControlTextView tvUploadProgress;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final LinearLayout viewClubTeamChat;

  @NonNull
  public final ControlTextView viewFollow;

  @NonNull
  public final ControlTextView viewJoin;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The only FrameLayout child field; it is looked up last, so a layout missing several views
   * reports an earlier one first.
   */
  @NonNull
  public final FrameLayout viewReviewStatus;

  /**
   * Private, so bind is the sole entry point; the parameter order must match both the field list
   * and the call in bind, because many parameters share the ControlTextView type and a swap would
   * still compile.
   */
  private FragmentClubDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivClubBg, @NonNull RoundedImageView ivImage,
      @NonNull CircularImageView ivTeamImage, @NonNull ControlTextView ivUnderReviewImage,
      @NonNull TabLayout tabs, @NonNull ControlTextView tvFans, @NonNull ControlTextView tvId,
      @NonNull ControlTextView tvInvitation, @NonNull ControlTextView tvInvitationCode,
      @NonNull ControlTextView tvName, @NonNull ControlTextView tvNotice,
      @NonNull ControlTextView tvRank, @NonNull ControlTextView tvReviewStatus,
      @NonNull ControlTextView tvTeamAction, @NonNull ControlTextView tvTeamMembers,
      @NonNull ControlTextView tvUnderReview, @NonNull ControlTextView tvUploadProgress,
      @NonNull LinearLayout viewBottom, @NonNull LinearLayout viewClubTeamChat,
      @NonNull ControlTextView viewFollow, @NonNull ControlTextView viewJoin,
      @NonNull ViewPager2 viewPager, @NonNull FrameLayout viewReviewStatus) {
    this.rootView = rootView;
    this.ivClubBg = ivClubBg;
    this.ivImage = ivImage;
    this.ivTeamImage = ivTeamImage;
    this.ivUnderReviewImage = ivUnderReviewImage;
    this.tabs = tabs;
    this.tvFans = tvFans;
    this.tvId = tvId;
    this.tvInvitation = tvInvitation;
    this.tvInvitationCode = tvInvitationCode;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvRank = tvRank;
    this.tvReviewStatus = tvReviewStatus;
    this.tvTeamAction = tvTeamAction;
    this.tvTeamMembers = tvTeamMembers;
    this.tvUnderReview = tvUnderReview;
    this.tvUploadProgress = tvUploadProgress;
    this.viewBottom = viewBottom;
    this.viewClubTeamChat = viewClubTeamChat;
    this.viewFollow = viewFollow;
    this.viewJoin = viewJoin;
    this.viewPager = viewPager;
    this.viewReviewStatus = viewReviewStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_club_detail, parent, false);
    if (attachToParent) {
      // A true flag with a null parent ends in a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Each lookup first stores its id; for instance, if the first four views exist but tabs does
      // not, id is left as R.id.tabs and the later 18 lookups never run.
      id = R.id.ivClubBg;
      RoundedImageView ivClubBg = ViewBindings.findChildViewById(rootView, id);
      if (ivClubBg == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivTeamImage;
      CircularImageView ivTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamImage == null) {
        break missingId;
      }

      id = R.id.ivUnderReviewImage;
      ControlTextView ivUnderReviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderReviewImage == null) {
        break missingId;
      }

      // tabs is the first non-image, non-text child in the order, after the four image-prefixed
      // views.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvFans;
      ControlTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvId;
      ControlTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvInvitation;
      ControlTextView tvInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitation == null) {
        break missingId;
      }

      id = R.id.tvInvitationCode;
      ControlTextView tvInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      ControlTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvRank;
      ControlTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvReviewStatus;
      ControlTextView tvReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStatus == null) {
        break missingId;
      }

      id = R.id.tvTeamAction;
      ControlTextView tvTeamAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAction == null) {
        break missingId;
      }

      id = R.id.tvTeamMembers;
      ControlTextView tvTeamMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamMembers == null) {
        break missingId;
      }

      id = R.id.tvUnderReview;
      ControlTextView tvUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderReview == null) {
        break missingId;
      }

      id = R.id.tvUploadProgress;
      ControlTextView tvUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewClubTeamChat;
      LinearLayout viewClubTeamChat = ViewBindings.findChildViewById(rootView, id);
      if (viewClubTeamChat == null) {
        break missingId;
      }

      id = R.id.viewFollow;
      ControlTextView viewFollow = ViewBindings.findChildViewById(rootView, id);
      if (viewFollow == null) {
        break missingId;
      }

      id = R.id.viewJoin;
      ControlTextView viewJoin = ViewBindings.findChildViewById(rootView, id);
      if (viewJoin == null) {
        break missingId;
      }

      // viewPager is checked before viewReviewStatus, which keeps the fixed reporting order when
      // both are absent.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewReviewStatus;
      FrameLayout viewReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewReviewStatus == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, and the root is cast to
      // FrameLayout, so a layout with another top-level type fails here with a ClassCastException.
      return new FragmentClubDetailBinding((FrameLayout) rootView, ivClubBg, ivImage, ivTeamImage,
          ivUnderReviewImage, tabs, tvFans, tvId, tvInvitation, tvInvitationCode, tvName, tvNotice,
          tvRank, tvReviewStatus, tvTeamAction, tvTeamMembers, tvUnderReview, tvUploadProgress,
          viewBottom, viewClubTeamChat, viewFollow, viewJoin, viewPager, viewReviewStatus);
    }
    // Runs only after a break; id holds the value set just before the failed lookup, and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException marks a required view that is absent from the inflated layout, and it
    // always names a single view even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
