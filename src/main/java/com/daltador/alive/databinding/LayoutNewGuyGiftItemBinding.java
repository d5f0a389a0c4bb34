/*
 * Exposes the two images and two text views of the new-guy gift item as final fields, filled once
 * so callers need no further lookups. The inflate overloads build the tree from the layout
 * resource and hand it to bind. bind resolves the four ids in a fixed order and either returns a
 * complete binding or throws, so no field is left null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutNewGuyGiftItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivBg;

    public final ImageView ivIcon;

    public final TextView tvNum;

    public final TextView tvTag;

    private LayoutNewGuyGiftItemBinding(ConstraintLayout rootView, ImageView ivBg, ImageView ivIcon,
            TextView tvNum, TextView tvTag) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivIcon = ivIcon;
        this.tvNum = tvNum;
        this.tvTag = tvTag;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutNewGuyGiftItemBinding inflate(LayoutInflater inflater) {
        // Passing a null parent means the root is built without container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static LayoutNewGuyGiftItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_new_guy_gift_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutNewGuyGiftItemBinding bind(View rootView) {
        int id;
        // Lookups run ivBg, ivIcon, tvNum, tvTag in that order. A missing view breaks out with id
        // still naming it, for example R.id.tvNum when only that one is absent.
        missingId: {
            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tvNum;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }
            id = R.id.tvTag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }
            return new LayoutNewGuyGiftItemBinding((ConstraintLayout) rootView, ivBg, ivIcon, tvNum, tvTag);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
