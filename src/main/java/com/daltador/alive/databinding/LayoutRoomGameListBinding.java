/*
 * Gives typed access to the views of the layout_room_game_list layout: an image and two text
 * controls under a ConstraintLayout root. inflate creates the layout and passes its root to bind.
 * bind can also be called on a root that was inflated elsewhere. bind confirms all three children
 * exist before it builds the holder, and the constructor only stores the references it is given.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRoomGameListBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView ivImage;

    public final ControlTextView tvEmpty;

    public final ControlTextView tvText;

    private LayoutRoomGameListBinding(ConstraintLayout rootView, ImageView ivImage, ControlTextView tvEmpty, ControlTextView tvText) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvEmpty = tvEmpty;
        this.tvText = tvText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutRoomGameListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutRoomGameListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the returned view is the layout root and not the
        // parent, which is what bind needs to cast. The parent still supplies layout parameters
        // for the root.
        android.view.View root = inflater.inflate(R.layout.layout_room_game_list, parent, false);
        // If attachToParent is true, parent must not be null. The one-argument inflate passes
        // false, so its null parent is never touched.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutRoomGameListBinding bind(android.view.View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            ControlTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tvText;
            ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
            return new LayoutRoomGameListBinding((ConstraintLayout) rootView, ivImage, tvEmpty,
                    tvText);
        }
        // id still holds the id of the child that was not found. For example, if ivImage is
        // present and tvEmpty is absent, the message ends with the resource name of tvEmpty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
