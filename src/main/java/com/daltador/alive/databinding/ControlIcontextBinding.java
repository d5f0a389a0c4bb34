/*
 * Binds the control_icontext layout, whose root is a FrameLayout, to typed fields for its image
 * and ControlTextView children. Both inflate overloads end in bind, which resolves every child
 * before the private constructor runs, so a built binding never holds a null view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlIcontextBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView imgValue;

    public final ControlTextView txtValue;

    private ControlIcontextBinding(FrameLayout rootView, ImageView imgValue,
            ControlTextView txtValue) {
        this.rootView = rootView;
        this.imgValue = imgValue;
        this.txtValue = txtValue;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ControlIcontextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ControlIcontextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done by hand below, so the returned view is always the layout's own root
        // and not the parent that inflating with attach would return.
        View root = inflater.inflate(R.layout.control_icontext, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ControlIcontextBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // Lookups run in the order imgValue then txtValue, and the first null breaks out with id
        // still naming that view.
        missingId: {
            id = R.id.imgValue;
            ImageView imgValue = ViewBindings.findChildViewById(rootView, id);
            if (imgValue == null) {
                break missingId;
            }

            id = R.id.txtValue;
            ControlTextView txtValue = ViewBindings.findChildViewById(rootView, id);
            if (txtValue == null) {
                break missingId;
            }

            return new ControlIcontextBinding((FrameLayout) rootView, imgValue, txtValue);
        }
        // A layout missing txtValue gives a message ending in id/txtValue.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
