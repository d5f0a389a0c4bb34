/*
 * Binds the image and two text views of the noble allocation item, whose root is a
 * SquareFrameLayout. inflate creates the tree from its layout, optionally adds it to the parent,
 * then calls bind. bind finds ivImage, tvExpire and tvUse in that order and fails fast on the
 * first one absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.zhihu.matisse.internal.ui.widget.SquareFrameLayout;

public final class LayoutNobleAllocItemBinding implements ViewBinding {
    private final SquareFrameLayout rootView;

    public final ImageView ivImage;

    public final ControlTextView tvExpire;

    public final ControlTextView tvUse;

    private LayoutNobleAllocItemBinding(SquareFrameLayout rootView, ImageView ivImage,
            ControlTextView tvExpire, ControlTextView tvUse) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvExpire = tvExpire;
        this.tvUse = tvUse;
    }

    @Override
    public SquareFrameLayout getRoot() {
        return rootView;
    }

    public static LayoutNobleAllocItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutNobleAllocItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is honoured by addView rather than by the inflater, so the root is added
        // to the parent only after inflation and before the lookups in bind.
        View root = inflater.inflate(R.layout.layout_noble_alloc_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutNobleAllocItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.tvExpire;
            // The generic lookup is cast to ControlTextView on assignment, so a view of another
            // type under this id fails with ClassCastException rather than being reported as
            // missing.
            ControlTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
            if (tvExpire == null) {
                break missingId;
            }
            id = R.id.tvUse;
            ControlTextView tvUse = ViewBindings.findChildViewById(rootView, id);
            if (tvUse == null) {
                break missingId;
            }
            // The root must be a SquareFrameLayout or this cast throws.
            return new LayoutNobleAllocItemBinding((SquareFrameLayout) rootView, ivImage, tvExpire, tvUse);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
