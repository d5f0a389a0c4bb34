/*
 * Gives typed access to three StrokeGradientTextView views in the layout_streamer_level_no_bg
 * layout and exposes its ConstraintLayout root a second time as llSpecialId. bind has no
 * background to find, so it checks only the left, middle and right level views, in that order.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.StrokeGradientTextView;

public final class LayoutStreamerLevelNoBgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as getRoot(), not a separate child view.
     */
    @NonNull
    public final ConstraintLayout llSpecialId;

    @NonNull
    public final StrokeGradientTextView tvLeftLevel;

    @NonNull
    public final StrokeGradientTextView tvMidLevel;

    @NonNull
    public final StrokeGradientTextView tvRightLevel;

    private LayoutStreamerLevelNoBgBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout llSpecialId, @NonNull StrokeGradientTextView tvLeftLevel,
            @NonNull StrokeGradientTextView tvMidLevel,
            @NonNull StrokeGradientTextView tvRightLevel) {
        this.rootView = rootView;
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
    public static LayoutStreamerLevelNoBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStreamerLevelNoBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_streamer_level_no_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStreamerLevelNoBgBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id kept for the error below.
        int id;
        missingId: {
            // This cast is the block's first step, so a root that is not a ConstraintLayout fails
            // with ClassCastException before any child is looked up, even if children are missing
            // too.
            ConstraintLayout llSpecialId = (ConstraintLayout) rootView;

            // id gets its value before any break can occur, so the error path below always has a
            // defined id to report.
            id = R.id.tvLeftLevel;
            StrokeGradientTextView tvLeftLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftLevel == null) {
                break missingId;
            }

            id = R.id.tvMidLevel;
            StrokeGradientTextView tvMidLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvMidLevel == null) {
                break missingId;
            }

            // Checked last, so the message names tvRightLevel only when the left and middle views
            // were both found.
            id = R.id.tvRightLevel;
            StrokeGradientTextView tvRightLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvRightLevel == null) {
                break missingId;
            }

            // The root is cast again for the root field, so rootView and llSpecialId hold one
            // reference.
            return new LayoutStreamerLevelNoBgBinding((ConstraintLayout) rootView, llSpecialId,
                    tvLeftLevel, tvMidLevel, tvRightLevel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
