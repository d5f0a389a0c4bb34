/*
 * Binds the control_imgtxtswitch layout, a RelativeLayout with one ImageView and one
 * ControlTextView, to typed fields. Both inflate overloads delegate to bind, which looks up the
 * two children and throws before construction if either is missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlImgtxtswitchBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView img;

    public final ControlTextView txt;

    private ControlImgtxtswitchBinding(RelativeLayout rootView, ImageView img,
            ControlTextView txt) {
        this.rootView = rootView;
        this.img = img;
        this.txt = txt;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached root with no parent layout params.
     */
    public static ControlImgtxtswitchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ControlImgtxtswitchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.control_imgtxtswitch, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ControlImgtxtswitchBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // If img is missing, txt is never looked up, so a layout missing both reports only img.
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.txt;
            ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            return new ControlImgtxtswitchBinding((RelativeLayout) rootView, img, txt);
        }
        // The thrown message joins a fixed prefix with the resource name, for example one ending
        // in id/txt.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
