/*
 * Gives typed access to the icon and text of the layout_special_id layout, whose ConstraintLayout
 * root is also exposed as llSpecialId. bind checks ivIcon and then tvSpecialId and throws, naming
 * the first absent one.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutSpecialIdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Same object as getRoot(), not a separate child; changes made through either reference affect
     * one view.
     */
    @NonNull
    public final ConstraintLayout llSpecialId;

    @NonNull
    public final TextView tvSpecialId;

    private LayoutSpecialIdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull ConstraintLayout llSpecialId, @NonNull TextView tvSpecialId) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llSpecialId = llSpecialId;
        this.tvSpecialId = tvSpecialId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSpecialIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSpecialIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_special_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSpecialIdBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so it cannot trigger the break; if the
            // root is not a ConstraintLayout, this cast throws before tvSpecialId is checked.
            ConstraintLayout llSpecialId = (ConstraintLayout) rootView;

            id = R.id.tvSpecialId;
            TextView tvSpecialId = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialId == null) {
                break missingId;
            }

            // The root is cast a second time for the root field, so rootView and llSpecialId end
            // up as the same reference.
            return new LayoutSpecialIdBinding((ConstraintLayout) rootView, ivIcon, llSpecialId,
                    tvSpecialId);
        }
        // Here id is either ivIcon or tvSpecialId, the only two ids looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
