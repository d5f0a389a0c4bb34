/*
 * Gives typed, non-null access to the views of the layout_sign_in_day_item layout. Either inflate
 * overload builds the tree from that resource and passes its root to bind. bind looks up six
 * children by id in a fixed order, then either wraps them with the root or throws, naming the
 * first id it could not find. A finished instance holds only final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutSignInDayItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flDay;

    @NonNull
    public final ImageView ivBox;

    @NonNull
    public final ImageView ivCheckBox;

    @NonNull
    public final ImageView ivSuperBox;

    @NonNull
    public final RecyclerView rvData;

    @NonNull
    public final TextView tvDay;

    /**
     * Private so that bind is the only way to build an instance, which is what lets every field be
     * treated as non-null.
     */
    private LayoutSignInDayItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flDay,
            @NonNull ImageView ivBox, @NonNull ImageView ivCheckBox, @NonNull ImageView ivSuperBox,
            @NonNull RecyclerView rvData, @NonNull TextView tvDay) {
        this.rootView = rootView;
        this.flDay = flDay;
        this.ivBox = ivBox;
        this.ivCheckBox = ivCheckBox;
        this.ivSuperBox = ivSuperBox;
        this.rvData = rvData;
        this.tvDay = tvDay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSignInDayItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from one and stays detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSignInDayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can still build
        // LayoutParams of the parent's type for the root, while attaching is left to the step
        // below.
        View root = inflater.inflate(R.layout.layout_sign_in_day_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSignInDayItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id kept for the error below.
        int id;
        // Lookups follow the order of the fields, so when several children are absent the message
        // names the first one checked: with ivBox and tvDay both missing, it names ivBox.
        missingId: {
            id = R.id.flDay;
            FrameLayout flDay = ViewBindings.findChildViewById(rootView, id);
            if (flDay == null) {
                break missingId;
            }

            id = R.id.ivBox;
            ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
            if (ivBox == null) {
                break missingId;
            }

            id = R.id.ivCheckBox;
            ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckBox == null) {
                break missingId;
            }

            id = R.id.ivSuperBox;
            ImageView ivSuperBox = ViewBindings.findChildViewById(rootView, id);
            if (ivSuperBox == null) {
                break missingId;
            }

            id = R.id.rvData;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.tvDay;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind gets a root that is not a LinearLayout.
            return new LayoutSignInDayItemBinding((LinearLayout) rootView, flDay, ivBox,
                    ivCheckBox, ivSuperBox, rvData, tvDay);
        }
        // Reached only by a break, with id left at the failed lookup; getResourceName turns it
        // into a package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
