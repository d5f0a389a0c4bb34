/*
 * Binds the activity_streams_center layout, whose root is a ConstraintLayout, to a holder of
 * twenty-six typed child views. These mix platform widgets with app views (ControlTextView,
 * LiveItemStreamerLevelViewNoBg), a Material TabLayout, a ViewPager2 and a CircleImageView.
 * inflate builds the tree and passes its root to bind, and bind fetches every child in declaration
 * order. It builds the binding only after all are found. The first missing id stops the search and
 * is reported in a NullPointerException, so callers either receive a fully populated binding or
 * none.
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
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live_view.LiveItemStreamerLevelViewNoBg;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityStreamsCenterBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * clubId and clubName come from the club_id and club_name ids. Every other field is looked up
     * by a resource id of its own name.
     */
    @NonNull
    public final ControlTextView clubId;
    @NonNull
    public final ControlTextView clubName;
    @NonNull
    public final FrameLayout flTag;
    /**
     * Declared with an app view type, which bind enforces. A layout that puts another view class
     * under ivAnchorLevel fails with ClassCastException.
     */
    @NonNull
    public final LiveItemStreamerLevelViewNoBg ivAnchorLevel;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBgLeft;
    @NonNull
    public final ImageView ivBgMiddle;
    @NonNull
    public final ImageView ivBgRight;
    @NonNull
    public final ImageView ivCrown;
    @NonNull
    public final ImageView ivDirect;
    @NonNull
    public final LinearLayout llClubInfo;
    @NonNull
    public final LinearLayout llLevel;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ControlTextView tvCredits;
    @NonNull
    public final ControlTextView tvExchange;
    @NonNull
    public final TextView tvExpenseDetails;
    @NonNull
    public final ControlTextView tvLevel;
    @NonNull
    public final ControlTextView tvNickname;
    @NonNull
    public final ControlTextView tvUserId;
    @NonNull
    public final ControlTextView tvWd;
    /**
     * A ConstraintLayout nested under the root and distinct from rootView. It is found by lookup
     * like the other children.
     */
    @NonNull
    public final ConstraintLayout viewClub;
    @NonNull
    public final LinearLayout viewOverallCharm;
    /**
     * viewPager and tabs are separate fields and nothing here connects them, so any link between
     * the two is made by the code using the binding.
     */
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final LinearLayout viewTop;
    @NonNull
    public final LinearLayout viewUser;

    private ActivityStreamsCenterBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ControlTextView clubId, @NonNull ControlTextView clubName,
                                         @NonNull FrameLayout flTag,
                                         @NonNull LiveItemStreamerLevelViewNoBg ivAnchorLevel,
                                         @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack,
                                         @NonNull ImageView ivBgLeft, @NonNull ImageView ivBgMiddle,
                                         @NonNull ImageView ivBgRight, @NonNull ImageView ivCrown, @NonNull ImageView ivDirect,
                                         @NonNull LinearLayout llClubInfo, @NonNull LinearLayout llLevel, @NonNull TabLayout tabs,
                                         @NonNull ControlTextView tvCredits, @NonNull ControlTextView tvExchange,
                                         @NonNull TextView tvExpenseDetails, @NonNull ControlTextView tvLevel,
                                         @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvUserId,
                                         @NonNull ControlTextView tvWd, @NonNull ConstraintLayout viewClub,
                                         @NonNull LinearLayout viewOverallCharm, @NonNull ViewPager2 viewPager,
                                         @NonNull LinearLayout viewTop, @NonNull LinearLayout viewUser) {
        this.rootView = rootView;
        this.clubId = clubId;
        this.clubName = clubName;
        this.flTag = flTag;
        this.ivAnchorLevel = ivAnchorLevel;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivBgLeft = ivBgLeft;
        this.ivBgMiddle = ivBgMiddle;
        this.ivBgRight = ivBgRight;
        this.ivCrown = ivCrown;
        this.ivDirect = ivDirect;
        this.llClubInfo = llClubInfo;
        this.llLevel = llLevel;
        this.tabs = tabs;
        this.tvCredits = tvCredits;
        this.tvExchange = tvExchange;
        this.tvExpenseDetails = tvExpenseDetails;
        this.tvLevel = tvLevel;
        this.tvNickname = tvNickname;
        this.tvUserId = tvUserId;
        this.tvWd = tvWd;
        this.viewClub = viewClub;
        this.viewOverallCharm = viewOverallCharm;
        this.viewPager = viewPager;
        this.viewTop = viewTop;
        this.viewUser = viewUser;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStreamsCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStreamsCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When attachToParent is true, addView does it
        // and needs a non-null parent, otherwise it throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_streams_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Exceptions from bind reach the caller after the tree was inflated and, if requested,
        // already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityStreamsCenterBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId:
        {
            // Lookups follow declaration order, and this order decides which id is reported.
            // Example: if clubId through ivDirect (eleven views) are found and llClubInfo is
            // absent, id holds R.id.llClubInfo at the break and the message names it, even if
            // later views are also absent.
            id = R.id.club_id;
            // Type is checked at assignment. A club_id view that is not a ControlTextView throws
            // ClassCastException instead of taking the missing-id path.
            ControlTextView clubId = ViewBindings.findChildViewById(rootView, id);
            if (clubId == null) {
                break missingId;
            }

            id = R.id.club_name;
            ControlTextView clubName = ViewBindings.findChildViewById(rootView, id);
            if (clubName == null) {
                break missingId;
            }

            id = R.id.flTag;
            FrameLayout flTag = ViewBindings.findChildViewById(rootView, id);
            if (flTag == null) {
                break missingId;
            }

            id = R.id.ivAnchorLevel;
            LiveItemStreamerLevelViewNoBg ivAnchorLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivAnchorLevel == null) {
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

            id = R.id.ivBgLeft;
            ImageView ivBgLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivBgLeft == null) {
                break missingId;
            }

            id = R.id.ivBgMiddle;
            ImageView ivBgMiddle = ViewBindings.findChildViewById(rootView, id);
            if (ivBgMiddle == null) {
                break missingId;
            }

            id = R.id.ivBgRight;
            ImageView ivBgRight = ViewBindings.findChildViewById(rootView, id);
            if (ivBgRight == null) {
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

            id = R.id.llClubInfo;
            LinearLayout llClubInfo = ViewBindings.findChildViewById(rootView, id);
            if (llClubInfo == null) {
                break missingId;
            }

            id = R.id.llLevel;
            LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
            if (llLevel == null) {
                break missingId;
            }

            id = R.id.tabs;
            // Like every lookup here, null only means no view with this id exists beneath the
            // root.
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.tvCredits;
            ControlTextView tvCredits = ViewBindings.findChildViewById(rootView, id);
            if (tvCredits == null) {
                break missingId;
            }

            id = R.id.tvExchange;
            ControlTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
            if (tvExchange == null) {
                break missingId;
            }

            id = R.id.tvExpenseDetails;
            // tvExpenseDetails is the only text field typed as a plain TextView; the other text
            // fields are ControlTextView.
            TextView tvExpenseDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvExpenseDetails == null) {
                break missingId;
            }

            id = R.id.tvLevel;
            ControlTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tvUserId;
            ControlTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            id = R.id.tvWd;
            ControlTextView tvWd = ViewBindings.findChildViewById(rootView, id);
            if (tvWd == null) {
                break missingId;
            }

            id = R.id.viewClub;
            // viewClub must be a ConstraintLayout to pass the assignment. It is a child, not the
            // root that is cast at the end.
            ConstraintLayout viewClub = ViewBindings.findChildViewById(rootView, id);
            if (viewClub == null) {
                break missingId;
            }

            id = R.id.viewOverallCharm;
            LinearLayout viewOverallCharm = ViewBindings.findChildViewById(rootView, id);
            if (viewOverallCharm == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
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

            // Casting rootView throws ClassCastException if the layout root is not a
            // ConstraintLayout; no lookup checks the root's type.
            return new ActivityStreamsCenterBinding((ConstraintLayout) rootView, clubId, clubName,
                    flTag, ivAnchorLevel, ivAvatar, ivBack, ivBgLeft, ivBgMiddle, ivBgRight, ivCrown,
                    ivDirect, llClubInfo, llLevel, tabs, tvCredits, tvExchange, tvExpenseDetails,
                    tvLevel, tvNickname, tvUserId, tvWd, viewClub, viewOverallCharm, viewPager,
                    viewTop, viewUser);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown for a missing view even though no null was
        // dereferenced, so callers that catch it find the missing id named in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
