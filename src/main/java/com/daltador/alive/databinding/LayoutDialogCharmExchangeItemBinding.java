/*
 * Wraps the two TextViews of layout_dialog_charm_exchange_item and their LinearLayout root.
 * inflate creates the tree and bind checks that both children exist before building the holder;
 * otherwise it throws with the missing id's name.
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
public final class LayoutDialogCharmExchangeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCharm;

    @NonNull
    public final TextView tvCoin;

    private LayoutDialogCharmExchangeItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvCharm,
            @NonNull TextView tvCoin
    ) {
        this.rootView = rootView;
        this.tvCharm = tvCharm;
        this.tvCoin = tvCoin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDialogCharmExchangeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogCharmExchangeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the new root, not parent, because attachToRoot is false. Attaching happens only
        // through the addView below.
        View root = inflater.inflate(R.layout.layout_dialog_charm_exchange_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogCharmExchangeItemBinding bind(@NonNull View rootView) {
        int id;
        // tvCharm is checked first, so if both children are absent the message names tvCharm.
        missingId: {
            id = R.id.tvCharm;
            TextView tvCharm = ViewBindings.findChildViewById(rootView, id);
            if (tvCharm == null) {
                break missingId;
            }

            id = R.id.tvCoin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; any other type throws ClassCastException.
            return new LayoutDialogCharmExchangeItemBinding((LinearLayout) rootView, tvCharm, tvCoin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
