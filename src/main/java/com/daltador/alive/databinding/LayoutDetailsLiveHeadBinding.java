/*
 * Binds the thirteen TextViews of layout_details_live_head, under a LinearLayout root, to public
 * fields. inflate creates the tree and passes it to bind. bind looks up every TextView by id in a
 * fixed order and either returns a holder with all of them or throws, naming the first id it could
 * not find. The fields are final and set once, so a binding refers to the same views for its whole
 * life.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

@SuppressWarnings("all")
public final class LayoutDetailsLiveHeadBinding implements ViewBinding {
    /**
     * The LinearLayout that bind received. getRoot returns it, and it is the view a caller adds to
     * a parent or shows.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This and every other TextView field below is non-null in practice, because bind calls the
     * constructor only after each lookup has returned a view.
     */
    @NonNull
    public final TextView tvAllCharm;

    @NonNull
    public final TextView tvDateline;

    @NonNull
    public final TextView tvEffectiveDay;

    @NonNull
    public final TextView tvExtraCharm;

    @NonNull
    public final TextView tvGameCharm;

    @NonNull
    public final TextView tvGuardingCharm;

    @NonNull
    public final TextView tvLiveEffectiveDuration;

    @NonNull
    public final TextView tvLiveStreaming;

    @NonNull
    public final TextView tvLuckyGiftCharm;

    @NonNull
    public final TextView tvLuxuryGiftsCharm;

    @NonNull
    public final TextView tvSpecialGiftsCharm;

    @NonNull
    public final TextView tvSupportCharm;

    @NonNull
    public final TextView tvTotalDuration;

    /**
     * Private, so instances come only from bind, which has already checked every argument. The
     * arguments follow the field order, and swapping two TextView arguments would compile but bind
     * the wrong views.
     */
    private LayoutDetailsLiveHeadBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvAllCharm,
            @NonNull TextView tvDateline,
            @NonNull TextView tvEffectiveDay,
            @NonNull TextView tvExtraCharm,
            @NonNull TextView tvGameCharm,
            @NonNull TextView tvGuardingCharm,
            @NonNull TextView tvLiveEffectiveDuration,
            @NonNull TextView tvLiveStreaming,
            @NonNull TextView tvLuckyGiftCharm,
            @NonNull TextView tvLuxuryGiftsCharm,
            @NonNull TextView tvSpecialGiftsCharm,
            @NonNull TextView tvSupportCharm,
            @NonNull TextView tvTotalDuration
    ) {
        this.rootView = rootView;
        this.tvAllCharm = tvAllCharm;
        this.tvDateline = tvDateline;
        this.tvEffectiveDay = tvEffectiveDay;
        this.tvExtraCharm = tvExtraCharm;
        this.tvGameCharm = tvGameCharm;
        this.tvGuardingCharm = tvGuardingCharm;
        this.tvLiveEffectiveDuration = tvLiveEffectiveDuration;
        this.tvLiveStreaming = tvLiveStreaming;
        this.tvLuckyGiftCharm = tvLuckyGiftCharm;
        this.tvLuxuryGiftsCharm = tvLuxuryGiftsCharm;
        this.tvSpecialGiftsCharm = tvSpecialGiftsCharm;
        this.tvSupportCharm = tvSupportCharm;
        this.tvTotalDuration = tvTotalDuration;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDetailsLiveHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for no parent and no attach. The returned root has no layout params until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDetailsLiveHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the result is the new root, which bind needs,
        // instead of parent. When attachToParent is true, the root is added by addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_details_live_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDetailsLiveHeadBinding bind(@NonNull View rootView) {
        int id;
        // The order of the lookups decides which id is reported when several are absent.
        // tvAllCharm is checked first, so a layout missing both tvAllCharm and tvTotalDuration
        // reports tvAllCharm.
        missingId: {
            id = R.id.tvAllCharm;
            TextView tvAllCharm = ViewBindings.findChildViewById(rootView, id);
            if (tvAllCharm == null) {
                break missingId;
            }

            id = R.id.tvDateline;
            TextView tvDateline = ViewBindings.findChildViewById(rootView, id);
            if (tvDateline == null) {
                break missingId;
            }

            id = R.id.tvEffectiveDay;
            TextView tvEffectiveDay = ViewBindings.findChildViewById(rootView, id);
            if (tvEffectiveDay == null) {
                break missingId;
            }

            id = R.id.tvExtraCharm;
            TextView tvExtraCharm = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraCharm == null) {
                break missingId;
            }

            id = R.id.tvGameCharm;
            TextView tvGameCharm = ViewBindings.findChildViewById(rootView, id);
            if (tvGameCharm == null) {
                break missingId;
            }

            id = R.id.tvGuardingCharm;
            TextView tvGuardingCharm = ViewBindings.findChildViewById(rootView, id);
            if (tvGuardingCharm == null) {
                break missingId;
            }

            id = R.id.tvLiveEffectiveDuration;
            TextView tvLiveEffectiveDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveEffectiveDuration == null) {
                break missingId;
            }

            id = R.id.tvLiveStreaming;
            TextView tvLiveStreaming = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveStreaming == null) {
                break missingId;
            }

            id = R.id.tvLuckyGiftCharm;
            TextView tvLuckyGiftCharm = ViewBindings.findChildViewById(rootView, id);
            if (tvLuckyGiftCharm == null) {
                break missingId;
            }

            id = R.id.tvLuxuryGiftsCharm;
            TextView tvLuxuryGiftsCharm = ViewBindings.findChildViewById(rootView, id);
            if (tvLuxuryGiftsCharm == null) {
                break missingId;
            }

            id = R.id.tvSpecialGiftsCharm;
            TextView tvSpecialGiftsCharm = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialGiftsCharm == null) {
                break missingId;
            }

            id = R.id.tvSupportCharm;
            TextView tvSupportCharm = ViewBindings.findChildViewById(rootView, id);
            if (tvSupportCharm == null) {
                break missingId;
            }

            id = R.id.tvTotalDuration;
            TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDuration == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout. Another root type throws
            // ClassCastException here, after all thirteen lookups have succeeded.
            return new LayoutDetailsLiveHeadBinding((LinearLayout) rootView, tvAllCharm, tvDateline,
                    tvEffectiveDay, tvExtraCharm, tvGameCharm, tvGuardingCharm,
                    tvLiveEffectiveDuration, tvLiveStreaming, tvLuckyGiftCharm, tvLuxuryGiftsCharm,
                    tvSpecialGiftsCharm, tvSupportCharm, tvTotalDuration);
        }
        // getResourceName throws Resources.NotFoundException for an id unknown to rootView's
        // resources. Otherwise the message carries the full name in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
