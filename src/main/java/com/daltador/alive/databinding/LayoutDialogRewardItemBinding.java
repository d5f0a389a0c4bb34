/*
 * Wraps the icon and count views of layout_dialog_reward_item, whose root is a FrameLayout.
 * inflate creates the tree and hands it to bind, which finds both children by id and throws when
 * either is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

@SuppressWarnings("all")
public final class LayoutDialogRewardItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivPropIcon;

    /**
     * A ControlTextView, so the id in the layout must belong to a view of that class, or the
     * lookup's cast throws ClassCastException.
     */
    @NonNull
    public final ControlTextView tvPropCount;

    private LayoutDialogRewardItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView ivPropIcon,
            @NonNull ControlTextView tvPropCount
    ) {
        this.rootView = rootView;
        this.ivPropIcon = ivPropIcon;
        this.tvPropCount = tvPropCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDialogRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogRewardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself. parent only provides layout params, and
        // attaching is left to the addView below.
        View root = inflater.inflate(R.layout.layout_dialog_reward_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogRewardItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If ivPropIcon is absent, the block breaks with id still set to it, and tvPropCount
            // is never searched.
            id = R.id.ivPropIcon;
            ImageView ivPropIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPropIcon == null) {
                break missingId;
            }

            id = R.id.tvPropCount;
            ControlTextView tvPropCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPropCount == null) {
                break missingId;
            }

            // Requires a FrameLayout root; any other root type throws ClassCastException.
            return new LayoutDialogRewardItemBinding((FrameLayout) rootView, ivPropIcon, tvPropCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
