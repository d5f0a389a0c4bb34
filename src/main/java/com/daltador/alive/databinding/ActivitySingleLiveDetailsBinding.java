/*
 * Binds the activity_single_live_details layout to a holder of twelve TextViews, an ImageView and
 * a LinearLayout under a LinearLayout root. inflate builds the view tree, optionally attaches it,
 * and passes its root to bind. bind looks up each of the fourteen required children in declaration
 * order and returns a binding only when every one is found. The first missing id ends the search
 * and is reported in a NullPointerException, so a partly bound object is never returned. All
 * fields are final and set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ActivitySingleLiveDetailsBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it with its LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvGiftCharm;
    @NonNull
    public final TextView tvGiftCharmN;
    @NonNull
    public final TextView tvGifters;
    @NonNull
    public final TextView tvLiveStreaming;
    @NonNull
    public final TextView tvLiveTime;
    @NonNull
    public final TextView tvLuckyGiftCharm;
    @NonNull
    public final TextView tvLuxuryGiftCharm;
    @NonNull
    public final TextView tvNewFollowers;
    @NonNull
    public final TextView tvNewGuardians;
    @NonNull
    public final TextView tvSpecialGiftCharm;
    @NonNull
    public final TextView tvViewers;
    @NonNull
    public final ImageView viewBack;
    @NonNull
    public final LinearLayout viewTop;

    /**
     * Private, so the only way to obtain a binding is through bind, which calls this only after
     * every lookup returned a non-null view.
     */
    private ActivitySingleLiveDetailsBinding(@NonNull LinearLayout rootView,
                                             @NonNull TextView tvDate, @NonNull TextView tvGiftCharm, @NonNull TextView tvGiftCharmN,
                                             @NonNull TextView tvGifters, @NonNull TextView tvLiveStreaming, @NonNull TextView tvLiveTime,
                                             @NonNull TextView tvLuckyGiftCharm, @NonNull TextView tvLuxuryGiftCharm,
                                             @NonNull TextView tvNewFollowers, @NonNull TextView tvNewGuardians,
                                             @NonNull TextView tvSpecialGiftCharm, @NonNull TextView tvViewers,
                                             @NonNull ImageView viewBack, @NonNull LinearLayout viewTop) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvGiftCharm = tvGiftCharm;
        this.tvGiftCharmN = tvGiftCharmN;
        this.tvGifters = tvGifters;
        this.tvLiveStreaming = tvLiveStreaming;
        this.tvLiveTime = tvLiveTime;
        this.tvLuckyGiftCharm = tvLuckyGiftCharm;
        this.tvLuxuryGiftCharm = tvLuxuryGiftCharm;
        this.tvNewFollowers = tvNewFollowers;
        this.tvNewGuardians = tvNewGuardians;
        this.tvSpecialGiftCharm = tvSpecialGiftCharm;
        this.tvViewers = tvViewers;
        this.viewBack = viewBack;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySingleLiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySingleLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true; attaching
        // is done with addView below. A true flag with a null parent throws NullPointerException
        // there.
        View root = inflater.inflate(R.layout.activity_single_live_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySingleLiveDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId:
        {
            // Each step sets id before its lookup. Example: if the first nine views are found and
            // tvNewGuardians is absent, id is R.id.tvNewGuardians when the break runs, and the
            // remaining four lookups are skipped.
            id = R.id.tvDate;
            // The assigned type is checked at this line. A view with this id that is not a
            // TextView throws ClassCastException instead of counting as missing.
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvGiftCharm;
            TextView tvGiftCharm = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCharm == null) {
                break missingId;
            }

            id = R.id.tvGiftCharmN;
            TextView tvGiftCharmN = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCharmN == null) {
                break missingId;
            }

            id = R.id.tvGifters;
            TextView tvGifters = ViewBindings.findChildViewById(rootView, id);
            if (tvGifters == null) {
                break missingId;
            }

            id = R.id.tvLiveStreaming;
            TextView tvLiveStreaming = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveStreaming == null) {
                break missingId;
            }

            id = R.id.tvLiveTime;
            TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTime == null) {
                break missingId;
            }

            id = R.id.tvLuckyGiftCharm;
            TextView tvLuckyGiftCharm = ViewBindings.findChildViewById(rootView, id);
            if (tvLuckyGiftCharm == null) {
                break missingId;
            }

            id = R.id.tvLuxuryGiftCharm;
            TextView tvLuxuryGiftCharm = ViewBindings.findChildViewById(rootView, id);
            if (tvLuxuryGiftCharm == null) {
                break missingId;
            }

            id = R.id.tvNewFollowers;
            TextView tvNewFollowers = ViewBindings.findChildViewById(rootView, id);
            if (tvNewFollowers == null) {
                break missingId;
            }

            id = R.id.tvNewGuardians;
            TextView tvNewGuardians = ViewBindings.findChildViewById(rootView, id);
            if (tvNewGuardians == null) {
                break missingId;
            }

            id = R.id.tvSpecialGiftCharm;
            TextView tvSpecialGiftCharm = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialGiftCharm == null) {
                break missingId;
            }

            id = R.id.tvViewers;
            TextView tvViewers = ViewBindings.findChildViewById(rootView, id);
            if (tvViewers == null) {
                break missingId;
            }

            id = R.id.viewBack;
            // Here the assignment checks against ImageView rather than TextView, so a TextView
            // under this id would throw ClassCastException.
            ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
            if (viewBack == null) {
                break missingId;
            }

            id = R.id.viewTop;
            LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivitySingleLiveDetailsBinding((LinearLayout) rootView, tvDate,
                    tvGiftCharm, tvGiftCharmN, tvGifters, tvLiveStreaming, tvLiveTime,
                    tvLuckyGiftCharm, tvLuxuryGiftCharm, tvNewFollowers, tvNewGuardians,
                    tvSpecialGiftCharm, tvViewers, viewBack, viewTop);
        }
        // Turns the numeric id into its resource name, so the message identifies which required
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
