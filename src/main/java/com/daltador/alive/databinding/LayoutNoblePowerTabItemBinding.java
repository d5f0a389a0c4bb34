/*
 * Binds the noble power tab item, a FrameLayout root with one required ImageView, ivImage. inflate
 * builds it, and bind checks that view and throws when it is missing.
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

public final class LayoutNoblePowerTabItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView ivImage;

    private LayoutNoblePowerTabItemBinding(FrameLayout rootView, ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutNoblePowerTabItemBinding inflate(LayoutInflater inflater) {
        // The single-argument form never attaches and passes no parent, so the root comes back
        // detached.
        return inflate(inflater, null, false);
    }

    public static LayoutNoblePowerTabItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_noble_power_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutNoblePowerTabItemBinding bind(View rootView) {
        int id;
        // With one lookup the labeled block still routes a miss to the shared throw, leaving id as
        // R.id.ivImage.
        missingId: {
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            // A root that is not a FrameLayout makes this cast throw ClassCastException.
            return new LayoutNoblePowerTabItemBinding((FrameLayout) rootView, ivImage);
        }
        // The message joins the fixed prefix with the resource name of ivImage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
