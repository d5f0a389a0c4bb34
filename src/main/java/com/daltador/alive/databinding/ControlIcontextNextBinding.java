/*
 * Binds the control_icontext_next layout, a FrameLayout root with two ImageViews, imgNext and
 * imgValue, and a ControlTextView. bind is the single place that looks up children and builds the
 * object, and both inflate overloads route through it after inflating. Callers therefore get
 * either a fully populated binding or an exception.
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

public final class ControlIcontextNextBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView imgNext;

    public final ImageView imgValue;

    public final ControlTextView txtValue;

    private ControlIcontextNextBinding(FrameLayout rootView, ImageView imgNext, ImageView imgValue,
            ControlTextView txtValue) {
        this.rootView = rootView;
        this.imgNext = imgNext;
        this.imgValue = imgValue;
        this.txtValue = txtValue;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflating with no parent and no attachment.
     */
    public static ControlIcontextNextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ControlIcontextNextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here, so root is the layout's own root even when parent is
        // given.
        View root = inflater.inflate(R.layout.control_icontext_next, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ControlIcontextNextBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // Order matters only for the error: imgNext, imgValue and txtValue are tried in turn, and
        // the first null ends the block with id left on that view.
        missingId: {
            id = R.id.imgNext;
            ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
            if (imgNext == null) {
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

            return new ControlIcontextNextBinding((FrameLayout) rootView, imgNext, imgValue,
                    txtValue);
        }
        // getResourceName gives the full name of the id, so a missing imgNext is reported by a
        // name ending in id/imgNext rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
