/*
 * Gives typed access to the layout_streamer_level layout: a background image and three
 * StrokeGradientTextView views under a ConstraintLayout root, which is also exposed as
 * llSpecialId. bind checks ivBg, then the left, middle and right level views, and throws, naming
 * the first one absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.StrokeGradientTextView;

public final class LayoutStreamerLevelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    /**
     * The root itself, so getRoot() and this field return one object.
     */
    @NonNull
    public final ConstraintLayout llSpecialId;

    @NonNull
    public final StrokeGradientTextView tvLeftLevel;

    @NonNull
    public final StrokeGradientTextView tvMidLevel;

    @NonNull
    public final StrokeGradientTextView tvRightLevel;

    private LayoutStreamerLevelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBg, @NonNull ConstraintLayout llSpecialId,
            @NonNull StrokeGradientTextView tvLeftLevel, @NonNull StrokeGradientTextView tvMidLevel,
            @NonNull StrokeGradientTextView tvRightLevel) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.llSpecialId = llSpecialId;
        this.tvLeftLevel = tvLeftLevel;
        this.tvMidLevel = tvMidLevel;
        this.tvRightLevel = tvRightLevel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStreamerLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStreamerLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater give the root LayoutParams that fit
        // the parent; the check below attaches only on request.
        View root = inflater.inflate(R.layout.layout_streamer_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStreamerLevelBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            // No lookup is done for this field, so it never causes a break. The cast runs after
            // ivBg is found, so a wrong root type fails with ClassCastException only when ivBg
            // exists.
            ConstraintLayout llSpecialId = (ConstraintLayout) rootView;

            id = R.id.tvLeftLevel;
            // The generic lookup casts on assignment, so a different view class with this id
            // throws ClassCastException rather than reaching the null check.
            StrokeGradientTextView tvLeftLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftLevel == null) {
                break missingId;
            }

            id = R.id.tvMidLevel;
            StrokeGradientTextView tvMidLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvMidLevel == null) {
                break missingId;
            }

            id = R.id.tvRightLevel;
            StrokeGradientTextView tvRightLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvRightLevel == null) {
                break missingId;
            }

            // All three level views were found by now; e.g. a layout missing only tvMidLevel never
            // reaches here, and the message names tvMidLevel.
            return new LayoutStreamerLevelBinding((ConstraintLayout) rootView, ivBg, llSpecialId,
                    tvLeftLevel, tvMidLevel, tvRightLevel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
