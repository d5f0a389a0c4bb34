/*
 * Binds the ray_menu layout's three child views (an ImageView, a FrameLayout and a RayLayout) onto
 * a container supplied by the caller. Unlike bindings that have their own root, inflate adds the
 * inflated content straight into parent and then binds parent itself. As a result, getRoot returns
 * the caller's container.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.arc_menu.RayLayout;

public final class RayMenuBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView controlHint;

    @NonNull
    public final FrameLayout controlLayout;

    @NonNull
    public final RayLayout itemLayout;

    private RayMenuBinding(
            @NonNull View rootView,
            @NonNull ImageView controlHint,
            @NonNull FrameLayout controlLayout,
            @NonNull RayLayout itemLayout
    ) {
        this.rootView = rootView;
        this.controlHint = controlHint;
        this.controlLayout = controlLayout;
        this.itemLayout = itemLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RayMenuBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time, so this check throws
        // NullPointerException naming parent before the inflater is reached.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, the inflater attaches the new views to parent,
        // so the lookups in bind search inside parent.
        inflater.inflate(R.layout.ray_menu, parent);
        return bind(parent);
    }

    @NonNull
    public static RayMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.control_hint;
            ImageView controlHint = ViewBindings.findChildViewById(rootView, id);
            if (controlHint == null) {
                break missingId;
            }

            id = R.id.control_layout;
            FrameLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlLayout == null) {
                break missingId;
            }

            id = R.id.item_layout;
            RayLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            // No cast is applied, so rootView may be any View type, unlike bindings whose root
            // must be a specific layout class.
            return new RayMenuBinding(rootView, controlHint, controlLayout, itemLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
