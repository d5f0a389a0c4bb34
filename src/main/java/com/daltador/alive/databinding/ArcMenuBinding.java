/*
 * Binds the arc_menu layout's three required views (a hint image, a control frame and an ArcLayout
 * of items) to typed fields so callers skip repeated lookups. inflate() places the layout's views
 * straight into a caller-supplied parent and then binds against that parent, so the parent becomes
 * the binding's root. bind() also works on a hierarchy that is already inflated. Each lookup must
 * succeed, or construction fails with an exception that names the absent id.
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
import com.daltador.alive.ui.arc_menu.ArcLayout;

public final class ArcMenuBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate(), or the view given to bind(). It is kept as a plain View
     * because bind() applies no cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView controlHint;

    @NonNull
    public final FrameLayout controlLayout;

    @NonNull
    public final ArcLayout itemLayout;

    private ArcMenuBinding(@NonNull View rootView, @NonNull ImageView controlHint,
                           @NonNull FrameLayout controlLayout, @NonNull ArcLayout itemLayout) {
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
    public static ArcMenuBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent){
        // A null parent is rejected before inflating. The layout is inflated directly into the
        // parent, and the result is then bound against that parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so the code discards its
        // return value and binds parent instead.
        inflater.inflate(R.layout.arc_menu, parent);
        return bind(parent);
    }

    @NonNull
    public static ArcMenuBinding bind(@NonNull View rootView) {
        // id always holds the id most recently looked up, so a break out of the labelled block
        // reports the first missing view. Lookups run in field order: if control_hint is present
        // but control_layout is absent, the message names control_layout and item_layout is never
        // searched.
        int id;
        missingId: {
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
            ArcLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            return new ArcMenuBinding(rootView, controlHint, controlLayout, itemLayout);
        }
        // getResourceName turns the int id into its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
