/*
 * Binds layout_room_list_club_item, a CardView root with two images, a RecyclerView and two text
 * controls. viewRoot is the CardView root itself rather than a child, so it is the same object
 * that getRoot returns. inflate produces the root and passes it to bind. bind looks up the five
 * children in field order and gives up at the first one missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRoomListClubItemBinding implements ViewBinding {

    private final CardView rootView;

    public final ImageView ivAction;

    public final ImageView ivCover;

    public final RecyclerView recyclerView;

    public final ControlTextView tvName;

    public final ControlTextView tvOnline;

    /**
     * This is the same CardView as rootView; it is reused, not looked up.
     */
    public final CardView viewRoot;

    private LayoutRoomListClubItemBinding(CardView rootView, ImageView ivAction, ImageView ivCover,
            RecyclerView recyclerView, ControlTextView tvName, ControlTextView tvOnline,
            CardView viewRoot) {
        this.rootView = rootView;
        this.ivAction = ivAction;
        this.ivCover = ivCover;
        this.recyclerView = recyclerView;
        this.tvName = tvName;
        this.tvOnline = tvOnline;
        this.viewRoot = viewRoot;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static LayoutRoomListClubItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutRoomListClubItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach, so the returned view is the CardView root, not the parent.
        android.view.View root = inflater.inflate(R.layout.layout_room_list_club_item, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutRoomListClubItemBinding bind(android.view.View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            // Children are searched in field order. Each id assignment comes before its lookup so
            // that a break reports the right child.
            id = R.id.ivAction;
            ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
            if (ivAction == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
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

            // The root is reused for viewRoot. The cast throws a ClassCastException if the root is
            // not a CardView.
            CardView viewRoot = (CardView) rootView;

            return new LayoutRoomListClubItemBinding((CardView) rootView, ivAction, ivCover,
                    recyclerView, tvName, tvOnline, viewRoot);
        }
        // Only the five looked-up children can be named here. For example, if ivAction and ivCover
        // are found but recyclerView is missing, the message names recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
