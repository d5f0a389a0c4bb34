/*
 * Holds typed references to the root and 43 child views of the activity_agency_income layout, so
 * screen code can fill and react to them without its own lookups. There are two entry points: the
 * inflate methods build the view tree from the layout, and bind accepts a tree that already
 * exists. Both funnel into bind. bind resolves every child by ID in a fixed order and stops at the
 * first one that is absent. Only when all 43 are present does it call the private constructor, so
 * every public field of a finished binding is non-null. The fields are final, which ties a binding
 * to a single view tree for its whole life. If the layout changes, the lookups in bind, the
 * constructor parameters and the field list must all change together.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAgencyIncomeBinding implements ViewBinding {
  /**
   * The ConstraintLayout root that getRoot returns. It is set from the view passed to bind, after
   * a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControlTextView clubId;

  @NonNull
  public final ControlTextView clubName;

  /**
   * Typed as the CircleImageView library class, so the layout must declare that class at ivAvatar.
   * A plain ImageView there would fail the typed lookup in bind.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivDirect;

  /**
   * These LinearLayout fields, down to llbdCharm, are found by IDs spelled the same as the fields.
   * If any of them is absent from the layout, bind fails, whatever the screen later does with it.
   */
  @NonNull
  public final LinearLayout llActivityReward;

  @NonNull
  public final LinearLayout llAnchorCharm;

  @NonNull
  public final LinearLayout llClubCharm;

  @NonNull
  public final LinearLayout llGiftCharm;

  @NonNull
  public final LinearLayout llJieSuanWaterCredits;

  @NonNull
  public final LinearLayout llOtherCharm;

  @NonNull
  public final LinearLayout llSystemCharm;

  @NonNull
  public final LinearLayout llbdCharm;

  /**
   * Almost every text field here is the app's ControlTextView. The layout must declare that class,
   * or a subclass of it, at each of these IDs.
   */
  @NonNull
  public final ControlTextView tvActiveCredits;

  @NonNull
  public final ControlTextView tvAgency;

  @NonNull
  public final ControlTextView tvAgentGiftCredits;

  @NonNull
  public final ControlTextView tvAgentGuardCredits;

  @NonNull
  public final ControlTextView tvAgentRankCredits;

  @NonNull
  public final ControlTextView tvBdCreditsCommission;

  @NonNull
  public final ControlTextView tvBdCreditsStorard;

  @NonNull
  public final ControlTextView tvCredits;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvDeluxeCredits;

  @NonNull
  public final ControlTextView tvExchange;

  /**
   * The only text view in this binding typed as a plain TextView rather than ControlTextView.
   */
  @NonNull
  public final TextView tvExpenseDetails;

  @NonNull
  public final ControlTextView tvExtraTaskCredits;

  @NonNull
  public final ControlTextView tvGuardCredits;

  @NonNull
  public final ControlTextView tvInviteCredits;

  @NonNull
  public final ControlTextView tvJieSuanWaterCredits;

  @NonNull
  public final ControlTextView tvLuxuryCredits;

  @NonNull
  public final ControlTextView tvMegaLuckyCredits;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvSupportTaskCreditsDay;

  @NonNull
  public final ControlTextView tvSystemCredits;

  @NonNull
  public final ControlTextView tvTaskCredits;

  @NonNull
  public final ControlTextView tvUckyCredits;

  @NonNull
  public final ControlTextView tvWd;

  /**
   * A ConstraintLayout child separate from the root. Finding it does not depend on the root's own
   * type.
   */
  @NonNull
  public final ConstraintLayout viewClub;

  @NonNull
  public final LinearLayout viewDateline;

  @NonNull
  public final LinearLayout viewOverallCharm;

  @NonNull
  public final LinearLayout viewTop;

  @NonNull
  public final LinearLayout viewUser;

  /**
   * Parameters are positional, and many share the type ControlTextView or LinearLayout. The call
   * in bind must list them in exactly this order, because swapping two arguments of the same type
   * still compiles and silently binds the wrong view to a field.
   */
  private ActivityAgencyIncomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlTextView clubId, @NonNull ControlTextView clubName,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivCrown,
      @NonNull ImageView ivDirect, @NonNull LinearLayout llActivityReward,
      @NonNull LinearLayout llAnchorCharm, @NonNull LinearLayout llClubCharm,
      @NonNull LinearLayout llGiftCharm, @NonNull LinearLayout llJieSuanWaterCredits,
      @NonNull LinearLayout llOtherCharm, @NonNull LinearLayout llSystemCharm,
      @NonNull LinearLayout llbdCharm, @NonNull ControlTextView tvActiveCredits,
      @NonNull ControlTextView tvAgency, @NonNull ControlTextView tvAgentGiftCredits,
      @NonNull ControlTextView tvAgentGuardCredits, @NonNull ControlTextView tvAgentRankCredits,
      @NonNull ControlTextView tvBdCreditsCommission, @NonNull ControlTextView tvBdCreditsStorard,
      @NonNull ControlTextView tvCredits, @NonNull ControlTextView tvDateline,
      @NonNull ControlTextView tvDeluxeCredits, @NonNull ControlTextView tvExchange,
      @NonNull TextView tvExpenseDetails, @NonNull ControlTextView tvExtraTaskCredits,
      @NonNull ControlTextView tvGuardCredits, @NonNull ControlTextView tvInviteCredits,
      @NonNull ControlTextView tvJieSuanWaterCredits, @NonNull ControlTextView tvLuxuryCredits,
      @NonNull ControlTextView tvMegaLuckyCredits, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvSupportTaskCreditsDay, @NonNull ControlTextView tvSystemCredits,
      @NonNull ControlTextView tvTaskCredits, @NonNull ControlTextView tvUckyCredits,
      @NonNull ControlTextView tvWd, @NonNull ConstraintLayout viewClub,
      @NonNull LinearLayout viewDateline, @NonNull LinearLayout viewOverallCharm,
      @NonNull LinearLayout viewTop, @NonNull LinearLayout viewUser) {
    this.rootView = rootView;
    this.clubId = clubId;
    this.clubName = clubName;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCrown = ivCrown;
    this.ivDirect = ivDirect;
    this.llActivityReward = llActivityReward;
    this.llAnchorCharm = llAnchorCharm;
    this.llClubCharm = llClubCharm;
    this.llGiftCharm = llGiftCharm;
    this.llJieSuanWaterCredits = llJieSuanWaterCredits;
    this.llOtherCharm = llOtherCharm;
    this.llSystemCharm = llSystemCharm;
    this.llbdCharm = llbdCharm;
    this.tvActiveCredits = tvActiveCredits;
    this.tvAgency = tvAgency;
    this.tvAgentGiftCredits = tvAgentGiftCredits;
    this.tvAgentGuardCredits = tvAgentGuardCredits;
    this.tvAgentRankCredits = tvAgentRankCredits;
    this.tvBdCreditsCommission = tvBdCreditsCommission;
    this.tvBdCreditsStorard = tvBdCreditsStorard;
    this.tvCredits = tvCredits;
    this.tvDateline = tvDateline;
    this.tvDeluxeCredits = tvDeluxeCredits;
    this.tvExchange = tvExchange;
    this.tvExpenseDetails = tvExpenseDetails;
    this.tvExtraTaskCredits = tvExtraTaskCredits;
    this.tvGuardCredits = tvGuardCredits;
    this.tvInviteCredits = tvInviteCredits;
    this.tvJieSuanWaterCredits = tvJieSuanWaterCredits;
    this.tvLuxuryCredits = tvLuxuryCredits;
    this.tvMegaLuckyCredits = tvMegaLuckyCredits;
    this.tvNickname = tvNickname;
    this.tvSupportTaskCreditsDay = tvSupportTaskCreditsDay;
    this.tvSystemCredits = tvSystemCredits;
    this.tvTaskCredits = tvTaskCredits;
    this.tvUckyCredits = tvUckyCredits;
    this.tvWd = tvWd;
    this.viewClub = viewClub;
    this.viewDateline = viewDateline;
    this.viewOverallCharm = viewOverallCharm;
    this.viewTop = viewTop;
    this.viewUser = viewUser;
  }

  /**
   * Overrides the ViewBinding method with the narrower return type ConstraintLayout. Callers can
   * use layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The returned root is detached, and
   * its root layout_ attributes are not applied, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityAgencyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgencyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater returns the layout's root instead of parent, which is
    // what bind needs. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_agency_income, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The view is attached before bind runs, so it stays in parent even if bind then
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View, but succeeds only when that view is a ConstraintLayout and all 43 required
   * children are found beneath it. Otherwise it throws, and no partial binding is ever returned.
   */
  @NonNull
  public static ActivityAgencyIncomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    // Every break jumps past the return at the end of this block, leaving id set to the ID that
    // was not found. That ID is the only state carried into the error path below.
    missingId: {
      // The layout ID is club_id while the field is clubId (and club_name feeds clubName).
      // Renaming either the ID or the field means updating this lookup by hand.
      id = R.id.club_id;
      ControlTextView clubId = ViewBindings.findChildViewById(rootView, id);
      if (clubId == null) {
        break missingId;
      }

      id = R.id.club_name;
      ControlTextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // Each lookup returns a generic result that is assigned to the declared type. A view with a
      // matching ID but an incompatible class throws ClassCastException here, instead of taking
      // the missing-view path.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCrown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.ivDirect;
      ImageView ivDirect = ViewBindings.findChildViewById(rootView, id);
      if (ivDirect == null) {
        break missingId;
      }

      id = R.id.llActivityReward;
      LinearLayout llActivityReward = ViewBindings.findChildViewById(rootView, id);
      if (llActivityReward == null) {
        break missingId;
      }

      id = R.id.llAnchorCharm;
      LinearLayout llAnchorCharm = ViewBindings.findChildViewById(rootView, id);
      if (llAnchorCharm == null) {
        break missingId;
      }

      id = R.id.llClubCharm;
      LinearLayout llClubCharm = ViewBindings.findChildViewById(rootView, id);
      if (llClubCharm == null) {
        break missingId;
      }

      id = R.id.llGiftCharm;
      LinearLayout llGiftCharm = ViewBindings.findChildViewById(rootView, id);
      if (llGiftCharm == null) {
        break missingId;
      }

      id = R.id.llJieSuanWaterCredits;
      LinearLayout llJieSuanWaterCredits = ViewBindings.findChildViewById(rootView, id);
      if (llJieSuanWaterCredits == null) {
        break missingId;
      }

      id = R.id.llOtherCharm;
      LinearLayout llOtherCharm = ViewBindings.findChildViewById(rootView, id);
      if (llOtherCharm == null) {
        break missingId;
      }

      id = R.id.llSystemCharm;
      LinearLayout llSystemCharm = ViewBindings.findChildViewById(rootView, id);
      if (llSystemCharm == null) {
        break missingId;
      }

      id = R.id.llbdCharm;
      LinearLayout llbdCharm = ViewBindings.findChildViewById(rootView, id);
      if (llbdCharm == null) {
        break missingId;
      }

      id = R.id.tvActiveCredits;
      ControlTextView tvActiveCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveCredits == null) {
        break missingId;
      }

      // The order of these checks decides which ID is reported when several are absent. If both
      // tvAgency and tvWd are missing, only tvAgency appears in the message, because its check
      // comes first.
      id = R.id.tvAgency;
      ControlTextView tvAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvAgency == null) {
        break missingId;
      }

      id = R.id.tvAgentGiftCredits;
      ControlTextView tvAgentGiftCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentGiftCredits == null) {
        break missingId;
      }

      id = R.id.tvAgentGuardCredits;
      ControlTextView tvAgentGuardCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentGuardCredits == null) {
        break missingId;
      }

      id = R.id.tvAgentRankCredits;
      ControlTextView tvAgentRankCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentRankCredits == null) {
        break missingId;
      }

      id = R.id.tvBdCreditsCommission;
      ControlTextView tvBdCreditsCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvBdCreditsCommission == null) {
        break missingId;
      }

      id = R.id.tvBdCreditsStorard;
      ControlTextView tvBdCreditsStorard = ViewBindings.findChildViewById(rootView, id);
      if (tvBdCreditsStorard == null) {
        break missingId;
      }

      id = R.id.tvCredits;
      ControlTextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvDeluxeCredits;
      ControlTextView tvDeluxeCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvDeluxeCredits == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      ControlTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvExpenseDetails;
      // Looked up as a plain TextView, matching the field type. A layout that switches this view
      // to another TextView subclass still binds, but the field keeps the TextView type.
      TextView tvExpenseDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseDetails == null) {
        break missingId;
      }

      id = R.id.tvExtraTaskCredits;
      ControlTextView tvExtraTaskCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraTaskCredits == null) {
        break missingId;
      }

      id = R.id.tvGuardCredits;
      ControlTextView tvGuardCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardCredits == null) {
        break missingId;
      }

      id = R.id.tvInviteCredits;
      ControlTextView tvInviteCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCredits == null) {
        break missingId;
      }

      id = R.id.tvJieSuanWaterCredits;
      ControlTextView tvJieSuanWaterCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvJieSuanWaterCredits == null) {
        break missingId;
      }

      id = R.id.tvLuxuryCredits;
      ControlTextView tvLuxuryCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvLuxuryCredits == null) {
        break missingId;
      }

      id = R.id.tvMegaLuckyCredits;
      ControlTextView tvMegaLuckyCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvMegaLuckyCredits == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvSupportTaskCreditsDay;
      ControlTextView tvSupportTaskCreditsDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportTaskCreditsDay == null) {
        break missingId;
      }

      id = R.id.tvSystemCredits;
      ControlTextView tvSystemCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemCredits == null) {
        break missingId;
      }

      id = R.id.tvTaskCredits;
      ControlTextView tvTaskCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCredits == null) {
        break missingId;
      }

      id = R.id.tvUckyCredits;
      ControlTextView tvUckyCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvUckyCredits == null) {
        break missingId;
      }

      id = R.id.tvWd;
      ControlTextView tvWd = ViewBindings.findChildViewById(rootView, id);
      if (tvWd == null) {
        break missingId;
      }

      // Looked up as a ConstraintLayout. If the layout changes this view's class, both the field
      // type and this lookup must change with it.
      id = R.id.viewClub;
      ConstraintLayout viewClub = ViewBindings.findChildViewById(rootView, id);
      if (viewClub == null) {
        break missingId;
      }

      id = R.id.viewDateline;
      LinearLayout viewDateline = ViewBindings.findChildViewById(rootView, id);
      if (viewDateline == null) {
        break missingId;
      }

      id = R.id.viewOverallCharm;
      LinearLayout viewOverallCharm = ViewBindings.findChildViewById(rootView, id);
      if (viewOverallCharm == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.viewUser;
      LinearLayout viewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewUser == null) {
        break missingId;
      }

      // Reached only when all 43 lookups succeeded. The cast requires the root passed to bind to
      // be a ConstraintLayout, and any other root type throws ClassCastException at this point.
      return new ActivityAgencyIncomeBinding((ConstraintLayout) rootView, clubId, clubName, ivAvatar,
          ivBack, ivCrown, ivDirect, llActivityReward, llAnchorCharm, llClubCharm, llGiftCharm,
          llJieSuanWaterCredits, llOtherCharm, llSystemCharm, llbdCharm, tvActiveCredits, tvAgency,
          tvAgentGiftCredits, tvAgentGuardCredits, tvAgentRankCredits, tvBdCreditsCommission,
          tvBdCreditsStorard, tvCredits, tvDateline, tvDeluxeCredits, tvExchange, tvExpenseDetails,
          tvExtraTaskCredits, tvGuardCredits, tvInviteCredits, tvJieSuanWaterCredits,
          tvLuxuryCredits, tvMegaLuckyCredits, tvNickname, tvSupportTaskCreditsDay, tvSystemCredits,
          tvTaskCredits, tvUckyCredits, tvWd, viewClub, viewDateline, viewOverallCharm, viewTop,
          viewUser);
    }
    // Example: if viewUser were the only missing view, id is R.id.viewUser and the thrown message
    // ends with its full resource name, of the form com.daltador.alive:id/viewUser. A missing view
    // is reported as a NullPointerException, not as a resource lookup error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
