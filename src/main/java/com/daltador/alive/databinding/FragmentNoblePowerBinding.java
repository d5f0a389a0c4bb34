/*
 * Gives typed access to the fragment_noble_power layout, whose NestedScrollView root holds an
 * SVGAImageView and three other required children. inflate builds the tree and forwards it to
 * bind, which finds the four children in order and stores them in final fields. The first missing
 * child stops binding with a NullPointerException that carries its resource name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentNoblePowerBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView ivNobleTip;

    /**
     * A view from the imported svgaplayer library; this class only holds the reference and starts
     * no playback.
     */
    @NonNull
    public final SVGAImageView svgaWing;

    @NonNull
    public final ControlTextView tvNoble;

    @NonNull
    public final ControlTextView tvNobleTip;

    private FragmentNoblePowerBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView ivNobleTip, @NonNull SVGAImageView svgaWing,
            @NonNull ControlTextView tvNoble, @NonNull ControlTextView tvNobleTip) {
        this.rootView = rootView;
        this.ivNobleTip = ivNobleTip;
        this.svgaWing = svgaWing;
        this.tvNoble = tvNoble;
        this.tvNobleTip = tvNobleTip;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNoblePowerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoblePowerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflation, not by the inflater, and only when
        // requested; a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_noble_power, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoblePowerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the current lookup; if ivNobleTip is missing the first step breaks at once
        // with id equal to R.id.ivNobleTip and no other view is searched.
        missingId: {
            id = R.id.ivNobleTip;
            ImageView ivNobleTip = ViewBindings.findChildViewById(rootView, id);
            if (ivNobleTip == null) {
                break missingId;
            }

            id = R.id.svgaWing;
            SVGAImageView svgaWing = ViewBindings.findChildViewById(rootView, id);
            if (svgaWing == null) {
                break missingId;
            }

            id = R.id.tvNoble;
            ControlTextView tvNoble = ViewBindings.findChildViewById(rootView, id);
            if (tvNoble == null) {
                break missingId;
            }

            id = R.id.tvNobleTip;
            ControlTextView tvNobleTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNobleTip == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root must be a NestedScrollView
            // for this cast.
            return new FragmentNoblePowerBinding((NestedScrollView) rootView, ivNobleTip, svgaWing,
                    tvNoble, tvNobleTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
