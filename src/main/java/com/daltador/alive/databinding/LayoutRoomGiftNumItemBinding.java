/*
 * Binds layout_room_gift_num_item, a ConstraintLayout root with a single text control, tvNum.
 * inflate creates the layout unattached, optionally adds it to the parent, and passes the root to
 * bind. bind fails at once if tvNum is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRoomGiftNumItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ControlTextView tvNum;

    private LayoutRoomGiftNumItemBinding(ConstraintLayout rootView, ControlTextView tvNum) {
        this.rootView = rootView;
        this.tvNum = tvNum;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutRoomGiftNumItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutRoomGiftNumItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflated root must be returned because bind casts it to ConstraintLayout. Attaching
        // through the inflater would hand back the parent instead.
        android.view.View root = inflater.inflate(R.layout.layout_room_gift_num_item, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutRoomGiftNumItemBinding bind(android.view.View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.tvNum;
            ControlTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // This cast throws a ClassCastException if the root is not a ConstraintLayout.
            return new LayoutRoomGiftNumItemBinding((ConstraintLayout) rootView, tvNum);
        }
        // Only one child is looked up, so this message can only name tvNum.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
