/*
 * Gives typed access to a ControlTextView and a plain View under the FrameLayout root of the
 * layout_suit_window_item layout. bind finds tvText, then the view with id view_line, and throws,
 * naming the first one absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutSuitWindowItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ControlTextView tvText;

    /**
     * Declared as plain View, so any view class carrying the id view_line satisfies bind; the
     * field name differs from the snake_case resource id.
     */
    @NonNull
    public final View viewLine;

    private LayoutSuitWindowItemBinding(@NonNull FrameLayout rootView,
            @NonNull ControlTextView tvText, @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvText = tvText;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSuitWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSuitWindowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent only supplies LayoutParams; attachToParent then
        // decides whether to add it.
        View root = inflater.inflate(R.layout.layout_suit_window_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSuitWindowItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.tvText;
            ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The resource id is view_line, so a missing view is reported under that name, not
            // under viewLine.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast even when both children exist.
            return new LayoutSuitWindowItemBinding((FrameLayout) rootView, tvText, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
