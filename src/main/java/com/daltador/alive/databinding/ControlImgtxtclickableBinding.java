/*
 * Binds the control_imgtxtclickable layout, a RelativeLayout holding an ImageView and two
 * ControlTextViews, txt and txtValue, to typed fields. The inflate overloads produce the root and
 * pass it to bind. bind requires every child and is the only path to the private constructor.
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

public final class ControlImgtxtclickableBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView img;

    public final ControlTextView txt;

    public final ControlTextView txtValue;

    /**
     * Private, so an instance can only come from bind after all three views were found.
     */
    private ControlImgtxtclickableBinding(RelativeLayout rootView, ImageView img,
            ControlTextView txt, ControlTextView txtValue) {
        this.rootView = rootView;
        this.img = img;
        this.txt = txt;
        this.txtValue = txtValue;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ControlImgtxtclickableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ControlImgtxtclickableBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Using parent without attaching gives the root the parent's layout params while leaving
        // the add step to the code below.
        View root = inflater.inflate(R.layout.control_imgtxtclickable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ControlImgtxtclickableBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // img, txt and txtValue are tried in that order. Each assignment to id comes before its
        // lookup, so the break reports the right name.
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

            id = R.id.txtValue;
            ControlTextView txtValue = ViewBindings.findChildViewById(rootView, id);
            if (txtValue == null) {
                break missingId;
            }

            // A root other than RelativeLayout throws ClassCastException here.
            return new ControlImgtxtclickableBinding((RelativeLayout) rootView, img, txt, txtValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
