/*
 * Binds the control_icontext_spinner layout, a RelativeLayout root with an ImageView and a plain
 * TextView, unlike the other icon-text bindings here, which use ControlTextView. Both inflate
 * overloads lead to bind. bind checks both children before constructing, so no instance exists
 * with a missing view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ControlIcontextSpinnerBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView imgValue;

    /**
     * Typed as TextView, so callers see only TextView members here.
     */
    public final TextView txtValue;

    private ControlIcontextSpinnerBinding(RelativeLayout rootView, ImageView imgValue,
            TextView txtValue) {
        this.rootView = rootView;
        this.imgValue = imgValue;
        this.txtValue = txtValue;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ControlIcontextSpinnerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, and the view is added with the layout
     * params the inflater built from parent.
     */
    public static ControlIcontextSpinnerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.control_icontext_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ControlIcontextSpinnerBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // imgValue is looked up first, so a missing txtValue is only reported once imgValue has
        // been found.
        missingId: {
            id = R.id.imgValue;
            ImageView imgValue = ViewBindings.findChildViewById(rootView, id);
            if (imgValue == null) {
                break missingId;
            }

            id = R.id.txtValue;
            TextView txtValue = ViewBindings.findChildViewById(rootView, id);
            if (txtValue == null) {
                break missingId;
            }

            // Fails with ClassCastException unless the layout root is a RelativeLayout.
            return new ControlIcontextSpinnerBinding((RelativeLayout) rootView, imgValue, txtValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
