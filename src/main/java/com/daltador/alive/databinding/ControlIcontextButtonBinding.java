/*
 * Binds the control_icontext_button layout, a FrameLayout root with an ImageView and two
 * ControlTextView children, one of which is held as btnSelect. The inflate overloads only inflate
 * and optionally attach, then hand the root to bind. bind is also the entry point for a view
 * inflated elsewhere, and all three children must be found before any instance exists.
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

public final class ControlIcontextButtonBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ControlTextView btnSelect;

    public final ImageView imgValue;

    public final ControlTextView txtValue;

    private ControlIcontextButtonBinding(FrameLayout rootView, ControlTextView btnSelect,
            ImageView imgValue, ControlTextView txtValue) {
        this.rootView = rootView;
        this.btnSelect = btnSelect;
        this.imgValue = imgValue;
        this.txtValue = txtValue;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root detached and without a parent's layout params, so the caller must add it to
     * a container itself.
     */
    public static ControlIcontextButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ControlIcontextButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it, while false keeps the
        // inflater from attaching, so bind always receives the layout root.
        View root = inflater.inflate(R.layout.control_icontext_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ControlIcontextButtonBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // If btnSelect and imgValue are found but txtValue is not, the break leaves id equal to
        // R.id.txtValue, which is then reported.
        missingId: {
            id = R.id.btnSelect;
            ControlTextView btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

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

            // The cast throws ClassCastException if the layout root is not a FrameLayout.
            return new ControlIcontextButtonBinding((FrameLayout) rootView, btnSelect, imgValue,
                    txtValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
