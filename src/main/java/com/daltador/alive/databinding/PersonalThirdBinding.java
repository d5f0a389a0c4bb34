/*
 * Holds typed references to the views of the personal_third layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated root to bind. Both paths end in bind, which looks up
 * sixteen child views by id and hands them, with the root, to the private constructor. Every
 * reference is fixed once bind succeeds, and no view is looked up again afterwards. bind either
 * finds every view or throws, so no partly filled binding ever exists.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class PersonalThirdBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is private and exposed only through getRoot, which can
     * return it typed as LinearLayout because bind casts the root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is assigned once in the constructor. Because bind only constructs
     * after finding every id, none of these fields is null in a built binding.
     */
    @NonNull
    public final ImageView ivVideoArrow;

    @NonNull
    public final ImageView ivVideoCertificationLabel;

    @NonNull
    public final ImageView ivVideoCertificationTip;

    @NonNull
    public final ImageView ivVideoCover;

    @NonNull
    public final FrameLayout llJoined;

    @NonNull
    public final LinearLayout llLocalTime;

    @NonNull
    public final ControlTextView tvCheckEdit;

    @NonNull
    public final ControlTextView tvJoinedTime;

    @NonNull
    public final ControlTextView tvLocalTime;

    @NonNull
    public final ControlTextView tvSixOccupation;

    @NonNull
    public final ControlTextView tvThirdSignature;

    @NonNull
    public final ControlTextView tvVideoCompleteReward;

    @NonNull
    public final ControlTextView tvVideoInReview;

    @NonNull
    public final ConstraintLayout verificationContainer;

    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final FlexboxLayout viewVideoCertification;

    /**
     * Private, so the only way to get an instance is through bind, which ensures every argument
     * was found under the same root.
     */
    private PersonalThirdBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivVideoArrow,
            @NonNull ImageView ivVideoCertificationLabel,
            @NonNull ImageView ivVideoCertificationTip,
            @NonNull ImageView ivVideoCover,
            @NonNull FrameLayout llJoined,
            @NonNull LinearLayout llLocalTime,
            @NonNull ControlTextView tvCheckEdit,
            @NonNull ControlTextView tvJoinedTime,
            @NonNull ControlTextView tvLocalTime,
            @NonNull ControlTextView tvSixOccupation,
            @NonNull ControlTextView tvThirdSignature,
            @NonNull ControlTextView tvVideoCompleteReward,
            @NonNull ControlTextView tvVideoInReview,
            @NonNull ConstraintLayout verificationContainer,
            @NonNull FrameLayout videoContainer,
            @NonNull FlexboxLayout viewVideoCertification
    ) {
        this.rootView = rootView;
        this.ivVideoArrow = ivVideoArrow;
        this.ivVideoCertificationLabel = ivVideoCertificationLabel;
        this.ivVideoCertificationTip = ivVideoCertificationTip;
        this.ivVideoCover = ivVideoCover;
        this.llJoined = llJoined;
        this.llLocalTime = llLocalTime;
        this.tvCheckEdit = tvCheckEdit;
        this.tvJoinedTime = tvJoinedTime;
        this.tvLocalTime = tvLocalTime;
        this.tvSixOccupation = tvSixOccupation;
        this.tvThirdSignature = tvThirdSignature;
        this.tvVideoCompleteReward = tvVideoCompleteReward;
        this.tvVideoInReview = tvVideoInReview;
        this.verificationContainer = verificationContainer;
        this.videoContainer = videoContainer;
        this.viewVideoCertification = viewVideoCertification;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container; same as
     * inflate(inflater, null, false).
     */
    @NonNull
    public static PersonalThirdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalThirdBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters suited
        // to the parent's type without attaching. Attaching is left to the explicit step below, so
        // it happens at most once, and the returned view is the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.personal_third, parent, false);
        // When attachToParent is true, parent must be non-null; a null parent throws
        // NullPointerException at addView before any lookup happens.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalThirdBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when the block is left early it still holds the id that
        // was not found, which the error message then names.
        int id;
        // Lookups run in declaration order and the first missing one breaks out of this labelled
        // block. Reaching the end of the block means all sixteen views were found, and the method
        // returns from inside it.
        missingId:
        {
            id = R.id.ivVideoArrow;
            ImageView ivVideoArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoArrow == null) {
                break missingId;
            }

            id = R.id.ivVideoCertificationLabel;
            ImageView ivVideoCertificationLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCertificationLabel == null) {
                break missingId;
            }

            id = R.id.ivVideoCertificationTip;
            ImageView ivVideoCertificationTip = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCertificationTip == null) {
                break missingId;
            }

            id = R.id.ivVideoCover;
            ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCover == null) {
                break missingId;
            }

            id = R.id.llJoined;
            FrameLayout llJoined = ViewBindings.findChildViewById(rootView, id);
            if (llJoined == null) {
                break missingId;
            }

            id = R.id.llLocalTime;
            LinearLayout llLocalTime = ViewBindings.findChildViewById(rootView, id);
            if (llLocalTime == null) {
                break missingId;
            }

            id = R.id.tvCheckEdit;
            ControlTextView tvCheckEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckEdit == null) {
                break missingId;
            }

            id = R.id.tvJoinedTime;
            ControlTextView tvJoinedTime = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinedTime == null) {
                break missingId;
            }

            id = R.id.tvLocalTime;
            ControlTextView tvLocalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLocalTime == null) {
                break missingId;
            }

            id = R.id.tvSixOccupation;
            ControlTextView tvSixOccupation = ViewBindings.findChildViewById(rootView, id);
            if (tvSixOccupation == null) {
                break missingId;
            }

            id = R.id.tvThirdSignature;
            ControlTextView tvThirdSignature = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdSignature == null) {
                break missingId;
            }

            id = R.id.tvVideoCompleteReward;
            ControlTextView tvVideoCompleteReward = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCompleteReward == null) {
                break missingId;
            }

            id = R.id.tvVideoInReview;
            ControlTextView tvVideoInReview = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoInReview == null) {
                break missingId;
            }

            id = R.id.verificationContainer;
            ConstraintLayout verificationContainer = ViewBindings.findChildViewById(rootView, id);
            if (verificationContainer == null) {
                break missingId;
            }

            id = R.id.videoContainer;
            FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            id = R.id.viewVideoCertification;
            FlexboxLayout viewVideoCertification = ViewBindings.findChildViewById(rootView, id);
            if (viewVideoCertification == null) {
                break missingId;
            }

            // The cast requires the given root to be a LinearLayout; any other type throws
            // ClassCastException even when every child id was found.
            return new PersonalThirdBinding((LinearLayout) rootView, ivVideoArrow, ivVideoCertificationLabel, ivVideoCertificationTip, ivVideoCover, llJoined, llLocalTime, tvCheckEdit, tvJoinedTime, tvLocalTime, tvSixOccupation, tvThirdSignature, tvVideoCompleteReward, tvVideoInReview, verificationContainer, videoContainer, viewVideoCertification);
        }
        // Worked case: if ivVideoArrow is found but ivVideoCertificationLabel is not, id equals
        // R.id.ivVideoCertificationLabel here. getResourceName turns it into its
        // package:type/entry name, so the message names that view rather than a raw integer. Only
        // the first missing id is reported, even if later ones are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
