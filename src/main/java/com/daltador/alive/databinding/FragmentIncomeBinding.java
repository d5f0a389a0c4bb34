/*
 * Holds direct references to the views of the fragment_income layout so callers can read and set
 * them without repeated id lookups. Callers get an instance from one of the inflate overloads,
 * which inflate the layout and pass its root to bind, or from bind directly with a view they
 * already inflated. bind looks up each required child id in a fixed order, stops at the first one
 * that is absent and throws, and otherwise passes the found views to the private constructor.
 * Every field is final and set once there, so a binding always describes a single inflated view
 * tree and never changes afterwards.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentIncomeBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and handed out through getRoot. Its FrameLayout
     * type comes from the cast in bind, so the layout's top element has to be a FrameLayout for
     * binding to succeed.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The fields from here on match view ids in the layout one to one. bind found each one under
     * the root and checked it was non-null before construction, so code using them needs no null
     * checks.
     */
    @NonNull
    public final LinearLayout llActivityReward;

    @NonNull
    public final LinearLayout llAnchorCharm;

    @NonNull
    public final LinearLayout llApproved;

    @NonNull
    public final LinearLayout llClubCharm;

    @NonNull
    public final LinearLayout llGiftCharm;

    @NonNull
    public final LinearLayout llJieSuanWaterCredits;

    @NonNull
    public final LinearLayout llNewLastWeekTask;

    @NonNull
    public final LinearLayout llOtherCharm;

    @NonNull
    public final LinearLayout llPh;

    @NonNull
    public final LinearLayout llSystemCharm;

    @NonNull
    public final LinearLayout llUnderReview;

    @NonNull
    public final LinearLayout llbdCharm;

    /**
     * The ControlTextView fields are assigned from a generic lookup. If a layout gives one of
     * these ids to a view of another class, the implicit cast in bind fails with a
     * ClassCastException instead of producing a binding.
     */
    @NonNull
    public final ControlTextView tvActiveCredits;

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
    public final ControlTextView tvDateline;

    @NonNull
    public final ControlTextView tvDeluxeCredits;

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
    public final ControlTextView tvSupportTaskCreditsDay;

    @NonNull
    public final ControlTextView tvSystemCredits;

    @NonNull
    public final ControlTextView tvTaskCredits;

    @NonNull
    public final ControlTextView tvUckyCredits;

    /**
     * Looked up last in bind, so a missing viewDateline is reported only when every earlier id was
     * found.
     */
    @NonNull
    public final LinearLayout viewDateline;

    /**
     * Private, so the only way to build a binding is through bind, which passes non-null views
     * from one tree. The parameter order matches the argument list in bind's return statement.
     * Many parameters share a type, so swapping two of the same type would compile but attach a
     * field to the wrong view.
     */
    private FragmentIncomeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llActivityReward,
                                  @NonNull LinearLayout llAnchorCharm, @NonNull LinearLayout llApproved, @NonNull LinearLayout llClubCharm,
                                  @NonNull LinearLayout llGiftCharm, @NonNull LinearLayout llJieSuanWaterCredits,
                                  @NonNull LinearLayout llNewLastWeekTask, @NonNull LinearLayout llOtherCharm, @NonNull LinearLayout llPh,
                                  @NonNull LinearLayout llSystemCharm, @NonNull LinearLayout llUnderReview,
                                  @NonNull LinearLayout llbdCharm, @NonNull ControlTextView tvActiveCredits,
                                  @NonNull ControlTextView tvAgentGiftCredits, @NonNull ControlTextView tvAgentGuardCredits,
                                  @NonNull ControlTextView tvAgentRankCredits, @NonNull ControlTextView tvBdCreditsCommission,
                                  @NonNull ControlTextView tvBdCreditsStorard, @NonNull ControlTextView tvDateline,
                                  @NonNull ControlTextView tvDeluxeCredits, @NonNull ControlTextView tvExtraTaskCredits,
                                  @NonNull ControlTextView tvGuardCredits, @NonNull ControlTextView tvInviteCredits,
                                  @NonNull ControlTextView tvJieSuanWaterCredits, @NonNull ControlTextView tvLuxuryCredits,
                                  @NonNull ControlTextView tvMegaLuckyCredits, @NonNull ControlTextView tvSupportTaskCreditsDay,
                                  @NonNull ControlTextView tvSystemCredits, @NonNull ControlTextView tvTaskCredits,
                                  @NonNull ControlTextView tvUckyCredits, @NonNull LinearLayout viewDateline) {
        this.rootView = rootView;
        this.llActivityReward = llActivityReward;
        this.llAnchorCharm = llAnchorCharm;
        this.llApproved = llApproved;
        this.llClubCharm = llClubCharm;
        this.llGiftCharm = llGiftCharm;
        this.llJieSuanWaterCredits = llJieSuanWaterCredits;
        this.llNewLastWeekTask = llNewLastWeekTask;
        this.llOtherCharm = llOtherCharm;
        this.llPh = llPh;
        this.llSystemCharm = llSystemCharm;
        this.llUnderReview = llUnderReview;
        this.llbdCharm = llbdCharm;
        this.tvActiveCredits = tvActiveCredits;
        this.tvAgentGiftCredits = tvAgentGiftCredits;
        this.tvAgentGuardCredits = tvAgentGuardCredits;
        this.tvAgentRankCredits = tvAgentRankCredits;
        this.tvBdCreditsCommission = tvBdCreditsCommission;
        this.tvBdCreditsStorard = tvBdCreditsStorard;
        this.tvDateline = tvDateline;
        this.tvDeluxeCredits = tvDeluxeCredits;
        this.tvExtraTaskCredits = tvExtraTaskCredits;
        this.tvGuardCredits = tvGuardCredits;
        this.tvInviteCredits = tvInviteCredits;
        this.tvJieSuanWaterCredits = tvJieSuanWaterCredits;
        this.tvLuxuryCredits = tvLuxuryCredits;
        this.tvMegaLuckyCredits = tvMegaLuckyCredits;
        this.tvSupportTaskCreditsDay = tvSupportTaskCreditsDay;
        this.tvSystemCredits = tvSystemCredits;
        this.tvTaskCredits = tvTaskCredits;
        this.tvUckyCredits = tvUckyCredits;
        this.viewDateline = viewDateline;
    }

    /**
     * Returns the same FrameLayout instance passed to the constructor on every call, narrowed from
     * View by the covariant return type.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root's layout params are then not resolved
     * against any container, and the caller must add the root somewhere if it is to be shown.
     */
    @NonNull
    public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_income and binds it. When parent is given, the inflater uses it to build
     * layout params for the root, and attaching happens as a separate step. A caller that passes
     * attachToParent as true must also pass a non-null parent, because addView is called on it.
     */
    @NonNull
    public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing false keeps the return value of inflate as the layout's own root. With true, the
        // inflater would return parent instead, and bind would then search and cast the wrong
        // view.
        View root = inflater.inflate(R.layout.fragment_income, parent, false);
        if (attachToParent) {
            // Added after inflation and before bind, so the returned binding's root is already a
            // child of parent when the caller receives it.
            parent.addView(root);
        }
        // If the inflated layout lacks a required id, bind throws. When attachToParent is true,
        // the root has already been added to parent by then.
        return bind(root);
    }

    /**
     * Builds a binding from an already inflated view. That view must be the layout's FrameLayout
     * root and must contain every required child id. Lookups run in field order, and the first
     * absent id ends the search with a NullPointerException naming that id.
     */
    @NonNull
    public static FragmentIncomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block is the single exit for every failed lookup. A break skips the return
        // and falls through to the throw below, with id still holding the resource id that was
        // just tried.
        missingId: {
            // Each step stores the id before the lookup so the error path can report it. The same
            // pattern repeats for every field down to viewDateline.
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

            id = R.id.llApproved;
            LinearLayout llApproved = ViewBindings.findChildViewById(rootView, id);
            if (llApproved == null) {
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

            id = R.id.llNewLastWeekTask;
            LinearLayout llNewLastWeekTask = ViewBindings.findChildViewById(rootView, id);
            if (llNewLastWeekTask == null) {
                break missingId;
            }

            id = R.id.llOtherCharm;
            LinearLayout llOtherCharm = ViewBindings.findChildViewById(rootView, id);
            if (llOtherCharm == null) {
                break missingId;
            }

            id = R.id.llPh;
            LinearLayout llPh = ViewBindings.findChildViewById(rootView, id);
            if (llPh == null) {
                break missingId;
            }

            id = R.id.llSystemCharm;
            LinearLayout llSystemCharm = ViewBindings.findChildViewById(rootView, id);
            if (llSystemCharm == null) {
                break missingId;
            }

            id = R.id.llUnderReview;
            LinearLayout llUnderReview = ViewBindings.findChildViewById(rootView, id);
            if (llUnderReview == null) {
                break missingId;
            }

            id = R.id.llbdCharm;
            LinearLayout llbdCharm = ViewBindings.findChildViewById(rootView, id);
            if (llbdCharm == null) {
                break missingId;
            }

            // From here the lookups target ControlTextView. The generic return type is inferred
            // from the local variable, so the result comes back already cast to that class.
            id = R.id.tvActiveCredits;
            ControlTextView tvActiveCredits = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveCredits == null) {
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

            id = R.id.viewDateline;
            LinearLayout viewDateline = ViewBindings.findChildViewById(rootView, id);
            if (viewDateline == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The cast to FrameLayout still
            // throws ClassCastException if rootView is some other kind of view, even with every
            // child found.
            return new FragmentIncomeBinding((FrameLayout) rootView, llActivityReward, llAnchorCharm,
                    llApproved, llClubCharm, llGiftCharm, llJieSuanWaterCredits, llNewLastWeekTask,
                    llOtherCharm, llPh, llSystemCharm, llUnderReview, llbdCharm, tvActiveCredits,
                    tvAgentGiftCredits, tvAgentGuardCredits, tvAgentRankCredits, tvBdCreditsCommission,
                    tvBdCreditsStorard, tvDateline, tvDeluxeCredits, tvExtraTaskCredits,
                    tvGuardCredits, tvInviteCredits, tvJieSuanWaterCredits, tvLuxuryCredits,
                    tvMegaLuckyCredits, tvSupportTaskCreditsDay, tvSystemCredits, tvTaskCredits,
                    tvUckyCredits, viewDateline);
        }
        // Example: if llApproved is absent, the break leaves id equal to R.id.llApproved.
        // getResourceName turns that into a name of the form package:id/llApproved, and the
        // message becomes "Missing required view with ID: " followed by that name. Only the first
        // missing id is reported, because later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means bind and both inflate overloads either return a
        // complete binding or fail.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
