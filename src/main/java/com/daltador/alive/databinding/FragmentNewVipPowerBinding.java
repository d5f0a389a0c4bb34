/*
 * Gives typed access to the fragment_new_vip_power layout, whose root is a NestedScrollView.
 * inflate produces the tree and passes it to bind, which resolves five required children, among
 * them an SVGAImageView and a CardView, in a fixed order. The first child that cannot be found
 * ends binding with a NullPointerException carrying its resource name; otherwise a new holder with
 * all fields set is returned.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentNewVipPowerBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CardView cdVipTip;

    @NonNull
    public final ImageView ivVipTip;

    @NonNull
    public final SVGAImageView svgaWing;

    @NonNull
    public final ControlTextView tvVip;

    @NonNull
    public final ControlTextView tvVipTip;

    private FragmentNewVipPowerBinding(@NonNull NestedScrollView rootView,
            @NonNull CardView cdVipTip, @NonNull ImageView ivVipTip, @NonNull SVGAImageView svgaWing,
            @NonNull ControlTextView tvVip, @NonNull ControlTextView tvVipTip) {
        this.rootView = rootView;
        this.cdVipTip = cdVipTip;
        this.ivVipTip = ivVipTip;
        this.svgaWing = svgaWing;
        this.tvVip = tvVip;
        this.tvVipTip = tvVipTip;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewVipPowerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewVipPowerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false passed to the inflater keeps attachment out of inflation; attaching happens on
        // the next line only when requested, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_new_vip_power, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewVipPowerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in declaration order and id is overwritten before each, so when both
        // svgaWing and tvVip are missing the exception names svgaWing, the first one reached.
        missingId: {
            id = R.id.cdVipTip;
            CardView cdVipTip = ViewBindings.findChildViewById(rootView, id);
            if (cdVipTip == null) {
                break missingId;
            }

            id = R.id.ivVipTip;
            ImageView ivVipTip = ViewBindings.findChildViewById(rootView, id);
            if (ivVipTip == null) {
                break missingId;
            }

            id = R.id.svgaWing;
            SVGAImageView svgaWing = ViewBindings.findChildViewById(rootView, id);
            if (svgaWing == null) {
                break missingId;
            }

            id = R.id.tvVip;
            ControlTextView tvVip = ViewBindings.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }

            id = R.id.tvVipTip;
            ControlTextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTip == null) {
                break missingId;
            }

            // Only reached when every lookup returned non-null; the NestedScrollView cast fails
            // with ClassCastException for any other root type.
            return new FragmentNewVipPowerBinding((NestedScrollView) rootView, cdVipTip, ivVipTip,
                    svgaWing, tvVip, tvVipTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
