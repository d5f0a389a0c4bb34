/*
 * Binds the control_border layout, a RelativeLayout root with one child view, to typed fields.
 * inflate() creates and optionally attaches the tree, and bind() resolves the child by id. bind()
 * throws with the id's resource name when the child is missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ControlBorderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as a plain View, so any view type carrying this id satisfies the lookup.
     */
    @NonNull
    public final View viewBorder;

    private ControlBorderBinding(@NonNull RelativeLayout rootView, @NonNull View viewBorder) {
        this.rootView = rootView;
        this.viewBorder = viewBorder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlBorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlBorderBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the inflated root. Attaching is done afterwards by addView,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.control_border, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlBorderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only lookup, so a missing-id failure always names viewBorder.
            id = R.id.viewBorder;
            View viewBorder = ViewBindings.findChildViewById(rootView, id);
            if (viewBorder == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ControlBorderBinding((RelativeLayout) rootView, viewBorder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
