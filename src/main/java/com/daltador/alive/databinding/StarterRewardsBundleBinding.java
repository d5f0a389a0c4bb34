/*
 * Exposes the starter_rewards_bundle layout as typed fields: text views, two progress bars, a
 * LinearLayout and five included item sections. Each item section is found as a plain View and
 * then wrapped by StarterRewardsBundleItemBinding.bind, so item1 to item5 hold nested bindings
 * rather than views. bind walks the ids in a fixed order and builds each nested binding right
 * after its view is found. Only after the last id, viewCurrency, is found does it construct the
 * outer binding with a LinearLayout root.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class StarterRewardsBundleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView claimReward;

    @NonNull
    public final TextView currency;

    /**
     * These five fields hold nested bindings, not views, one per included item section.
     */
    @NonNull
    public final StarterRewardsBundleItemBinding item1;

    @NonNull
    public final StarterRewardsBundleItemBinding item2;

    @NonNull
    public final StarterRewardsBundleItemBinding item3;

    @NonNull
    public final StarterRewardsBundleItemBinding item4;

    @NonNull
    public final StarterRewardsBundleItemBinding item5;

    @NonNull
    public final ProgressBar progressClaim;

    @NonNull
    public final ProgressBar progressCurrency;

    @NonNull
    public final TextView txtTitleBundle;

    @NonNull
    public final LinearLayout viewCurrency;

    /**
     * Private; bind is the only caller, and it passes views that were all found under the root it
     * was given.
     */
    private StarterRewardsBundleBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
                                        @NonNull TextView claimReward, @NonNull TextView currency,
                                        @NonNull StarterRewardsBundleItemBinding item1,
                                        @NonNull StarterRewardsBundleItemBinding item2,
                                        @NonNull StarterRewardsBundleItemBinding item3,
                                        @NonNull StarterRewardsBundleItemBinding item4,
                                        @NonNull StarterRewardsBundleItemBinding item5,
                                        @NonNull ProgressBar progressClaim, @NonNull ProgressBar progressCurrency,
                                        @NonNull TextView txtTitleBundle, @NonNull LinearLayout viewCurrency) {
        this.rootView = rootView;
        this.amount = amount;
        this.claimReward = claimReward;
        this.currency = currency;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.progressClaim = progressClaim;
        this.progressCurrency = progressCurrency;
        this.txtTitleBundle = txtTitleBundle;
        this.viewCurrency = viewCurrency;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StarterRewardsBundleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root has no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StarterRewardsBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root; attaching, if asked for,
        // is done by addView below.
        View root = inflater.inflate(R.layout.starter_rewards_bundle, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, after inflation
        // but before any view is bound.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StarterRewardsBundleBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress so the error path can name the first view that
        // was not found.
        int id;
        missingId:
        {
            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.claimReward;
            TextView claimReward = ViewBindings.findChildViewById(rootView, id);
            if (claimReward == null) {
                break missingId;
            }

            id = R.id.currency;
            TextView currency = ViewBindings.findChildViewById(rootView, id);
            if (currency == null) {
                break missingId;
            }

            id = R.id.item1;
            // Only presence is checked here; the found view is then handed to the nested bind,
            // which uses it as its own root.
            View item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }
            // Built before the later ids are checked. If, for example, progressClaim is missing,
            // the five item bindings already built are dropped and the error names progressClaim.
            StarterRewardsBundleItemBinding binding_item1 = StarterRewardsBundleItemBinding.bind(item1);

            id = R.id.item2;
            View item2 = ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }
            StarterRewardsBundleItemBinding binding_item2 = StarterRewardsBundleItemBinding.bind(item2);

            id = R.id.item3;
            View item3 = ViewBindings.findChildViewById(rootView, id);
            if (item3 == null) {
                break missingId;
            }
            StarterRewardsBundleItemBinding binding_item3 = StarterRewardsBundleItemBinding.bind(item3);

            id = R.id.item4;
            View item4 = ViewBindings.findChildViewById(rootView, id);
            if (item4 == null) {
                break missingId;
            }
            StarterRewardsBundleItemBinding binding_item4 = StarterRewardsBundleItemBinding.bind(item4);

            id = R.id.item5;
            View item5 = ViewBindings.findChildViewById(rootView, id);
            if (item5 == null) {
                break missingId;
            }
            StarterRewardsBundleItemBinding binding_item5 = StarterRewardsBundleItemBinding.bind(item5);

            id = R.id.progressClaim;
            ProgressBar progressClaim = ViewBindings.findChildViewById(rootView, id);
            if (progressClaim == null) {
                break missingId;
            }

            id = R.id.progressCurrency;
            ProgressBar progressCurrency = ViewBindings.findChildViewById(rootView, id);
            if (progressCurrency == null) {
                break missingId;
            }

            id = R.id.txtTitleBundle;
            TextView txtTitleBundle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleBundle == null) {
                break missingId;
            }

            id = R.id.viewCurrency;
            LinearLayout viewCurrency = ViewBindings.findChildViewById(rootView, id);
            if (viewCurrency == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException, even though
            // all twelve lookups have succeeded.
            return new StarterRewardsBundleBinding((LinearLayout) rootView, amount, claimReward, currency,
                    binding_item1, binding_item2, binding_item3, binding_item4, binding_item5, progressClaim,
                    progressCurrency, txtTitleBundle, viewCurrency);
        }
        // For example, with amount, claimReward and currency found but item1 absent, id equals
        // R.id.item1 and no nested binding has been made yet. The exception message ends with
        // item1's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
