/*
 * Binds layout_room_gift_num, a LinearLayout root that holds a RecyclerView. Only the RecyclerView
 * is looked up as a child. viewRoot is the root view itself, so rootView and viewRoot refer to the
 * same object. inflate creates the layout and hands its root to bind.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutRoomGiftNumBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    /**
     * This is the same object that getRoot returns, not a separate child view.
     */
    public final LinearLayout viewRoot;

    private LayoutRoomGiftNumBinding(LinearLayout rootView, RecyclerView recyclerView,
            LinearLayout viewRoot) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.viewRoot = viewRoot;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutRoomGiftNumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutRoomGiftNumBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Because the inflater does not attach, the returned view is the LinearLayout root that
        // bind casts, not the parent.
        android.view.View root = inflater.inflate(R.layout.layout_room_gift_num, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutRoomGiftNumBinding bind(android.view.View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // viewRoot needs no lookup because the root is reused. The cast throws a
            // ClassCastException if the root is not a LinearLayout, before the constructor runs.
            LinearLayout viewRoot = (LinearLayout) rootView;

            return new LayoutRoomGiftNumBinding((LinearLayout) rootView, recyclerView, viewRoot);
        }
        // This line is reached only when recyclerView is absent, so the message always names the
        // recyclerView id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
