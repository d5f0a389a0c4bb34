/*
 * Binds layout_room_list_empty, a FrameLayout root holding one ImageWithTextView, imgTxt5. inflate
 * creates the layout, and bind confirms imgTxt5 is present before storing both views.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class LayoutRoomListEmptyBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final ImageWithTextView imgTxt5;

    private LayoutRoomListEmptyBinding(FrameLayout rootView, ImageWithTextView imgTxt5) {
        this.rootView = rootView;
        this.imgTxt5 = imgTxt5;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutRoomListEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutRoomListEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach, so the returned view is the FrameLayout root that bind
        // casts.
        android.view.View root = inflater.inflate(R.layout.layout_room_list_empty, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutRoomListEmptyBinding bind(android.view.View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.imgTxt5;
            ImageWithTextView imgTxt5 = ViewBindings.findChildViewById(rootView, id);
            if (imgTxt5 == null) {
                break missingId;
            }

            // This cast throws a ClassCastException if the root is not a FrameLayout.
            return new LayoutRoomListEmptyBinding((FrameLayout) rootView, imgTxt5);
        }
        // imgTxt5 is the only child searched, so the message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
