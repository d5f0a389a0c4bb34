/*
 * Binds the notice row layout's two text views, a dateline and a description, to typed fields on a
 * ConstraintLayout root. inflate builds the tree and calls bind, which checks both children in
 * order and throws if either one is absent, so a returned binding always has both fields set.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutMessageNoticeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ControlTextView tvDateline;

    @NonNull
    public final ControlTextView tvDescription;

    private LayoutMessageNoticeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvDescription) {
        this.rootView = rootView;
        this.tvDateline = tvDateline;
        this.tvDescription = tvDescription;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMessageNoticeItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMessageNoticeItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params, and attaching happens by hand afterward. Callers
        // must therefore pass a viewGroup whenever attachToParent is true.
        View root = layoutInflater.inflate(R.layout.layout_message_notice_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMessageNoticeItemBinding bind(@NonNull View view) {
        // id tracks the current lookup. If tvDateline is missing, the message names it. If only
        // tvDescription is missing, id has already moved on and the message names that one
        // instead.
        int id = R.id.tvDateline;
        ControlTextView tvDateline = (ControlTextView) ViewBindings.findChildViewById(view, id);
        if (tvDateline != null) {
            id = R.id.tvDescription;
            ControlTextView tvDescription = (ControlTextView) ViewBindings.findChildViewById(view, id);
            if (tvDescription != null) {
                // The cast assumes a ConstraintLayout root; a different root type throws
                // ClassCastException.
                return new LayoutMessageNoticeItemBinding((ConstraintLayout) view, tvDateline, tvDescription);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
