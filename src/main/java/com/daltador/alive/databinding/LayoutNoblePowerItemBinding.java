/*
 * Binds the noble power item, a LinearLayout with an ImageView and a ControlTextView. inflate
 * creates it and calls bind, which requires both ivNoble and tvNoble and throws naming the first
 * one absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutNoblePowerItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivNoble;

    public final ControlTextView tvNoble;

    private LayoutNoblePowerItemBinding(LinearLayout rootView, ImageView ivNoble,
            ControlTextView tvNoble) {
        this.rootView = rootView;
        this.ivNoble = ivNoble;
        this.tvNoble = tvNoble;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutNoblePowerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutNoblePowerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done by addView after inflation, not by the inflater, and only when
        // attachToParent is true. parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_noble_power_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutNoblePowerItemBinding bind(View rootView) {
        int id;
        // With only two lookups, ivNoble is tried first; if it is absent, tvNoble is never
        // searched.
        missingId: {
            id = R.id.ivNoble;
            ImageView ivNoble = ViewBindings.findChildViewById(rootView, id);
            if (ivNoble == null) {
                break missingId;
            }
            id = R.id.tvNoble;
            ControlTextView tvNoble = ViewBindings.findChildViewById(rootView, id);
            if (tvNoble == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast to succeed.
            return new LayoutNoblePowerItemBinding((LinearLayout) rootView, ivNoble, tvNoble);
        }
        // The thrown NullPointerException carries the resource name, not the raw number, of the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
