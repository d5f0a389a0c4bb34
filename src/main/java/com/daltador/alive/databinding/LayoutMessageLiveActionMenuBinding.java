/*
 * Binds the live action menu layout's views to typed fields, so callers reach the header text and
 * the delete row without doing their own lookups. Either inflate overload builds the view tree and
 * hands it to bind. Callers can also call bind directly on a tree inflated elsewhere. bind fails
 * fast if a required child is missing, instead of returning a partly filled object.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutMessageLiveActionMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a nested binding for the included delete row, not a plain view, so its inner views
     * are reached through this object.
     */
    @NonNull
    public final LayoutBottomSheetItemBinding itemDeleteMessage;

    @NonNull
    public final TextView txtHeader;

    private LayoutMessageLiveActionMenuBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutBottomSheetItemBinding itemDeleteMessage, @NonNull TextView txtHeader) {
        this.rootView = rootView;
        this.itemDeleteMessage = itemDeleteMessage;
        this.txtHeader = txtHeader;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMessageLiveActionMenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMessageLiveActionMenuBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // left false here and done by hand below, so passing attachToParent as true needs a
        // non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.layout_message_live_action_menu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMessageLiveActionMenuBinding bind(@NonNull View view) {
        // Each required child is looked up in turn. A missing one throws at once, naming the ID
        // that was not found, so a binding with a null field is never returned.
        View itemDeleteMessageView = ViewBindings.findChildViewById(view, R.id.itemDeleteMessage);
        if (itemDeleteMessageView != null) {
            LayoutBottomSheetItemBinding itemDeleteMessage = LayoutBottomSheetItemBinding.bind(itemDeleteMessageView);
            TextView txtHeader = (TextView) ViewBindings.findChildViewById(view, R.id.txtHeader);
            if (txtHeader != null) {
                // The cast assumes the layout's root is a LinearLayout; any other root type throws
                // ClassCastException here.
                return new LayoutMessageLiveActionMenuBinding((LinearLayout) view, itemDeleteMessage, txtHeader);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.txtHeader)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.itemDeleteMessage)));
    }
}
