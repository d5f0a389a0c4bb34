/*
 * Binds layout_room_list_user_item, a CardView root with two images and four text controls.
 * viewRoot is the CardView root itself rather than a child. inflate builds the layout and passes
 * the root to bind. bind checks the six children in field order and constructs the binding only
 * when all of them are found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRoomListUserItemBinding implements ViewBinding {

    private final CardView rootView;

    public final ImageView ivCountry;

    public final ImageView ivCover;

    public final ControlTextView tvLabel;

    public final ControlTextView tvName;

    public final ControlTextView tvOnline;

    public final ControlTextView tvText;

    /**
     * This field refers to the same object as rootView.
     */
    public final CardView viewRoot;

    private LayoutRoomListUserItemBinding(CardView rootView, ImageView ivCountry, ImageView ivCover,
            ControlTextView tvLabel, ControlTextView tvName, ControlTextView tvOnline,
            ControlTextView tvText, CardView viewRoot) {
        this.rootView = rootView;
        this.ivCountry = ivCountry;
        this.ivCover = ivCover;
        this.tvLabel = tvLabel;
        this.tvName = tvName;
        this.tvOnline = tvOnline;
        this.tvText = tvText;
        this.viewRoot = viewRoot;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static LayoutRoomListUserItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutRoomListUserItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach, so the result is the CardView root rather than the parent.
        android.view.View root = inflater.inflate(R.layout.layout_room_list_user_item, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutRoomListUserItemBinding bind(android.view.View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            // Lookups follow field order, and the first missing child ends the search.
            id = R.id.ivCountry;
            ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            ControlTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvName;
            ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvOnline;
            ControlTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvOnline == null) {
                break missingId;
            }

            id = R.id.tvText;
            ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // viewRoot needs no lookup because the root is reused. The cast throws a
            // ClassCastException if the root is not a CardView.
            CardView viewRoot = (CardView) rootView;

            return new LayoutRoomListUserItemBinding((CardView) rootView, ivCountry, ivCover,
                    tvLabel, tvName, tvOnline, tvText, viewRoot);
        }
        // Suppose ivCountry, ivCover and tvLabel are found but tvName is missing. Then id is
        // R.id.tvName, the message names it, and tvOnline and tvText are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
