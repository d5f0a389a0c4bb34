/*
 * Gives typed access to the single ImageWithTextView in the layout_streamer_task_empty layout,
 * whose root is a FrameLayout. With one required view, bind checks it directly and throws at once
 * if it is absent, without a labeled block.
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
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class LayoutStreamerTaskEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageWithTextView imgTxt5;

    private LayoutStreamerTaskEmptyBinding(@NonNull FrameLayout rootView,
            @NonNull ImageWithTextView imgTxt5) {
        this.rootView = rootView;
        this.imgTxt5 = imgTxt5;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStreamerTaskEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStreamerTaskEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's LayoutParams at this step; adding to it follows when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_streamer_task_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStreamerTaskEmptyBinding bind(@NonNull View rootView) {
        int id = R.id.imgTxt5;
        ImageWithTextView imgTxt5 = ViewBindings.findChildViewById(rootView, id);
        if (imgTxt5 == null) {
            // getResourceName gives the package:id/name form of imgTxt5, the only id this binding
            // can report.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Fails with ClassCastException if the root is not a FrameLayout, even after imgTxt5 was
        // found.
        return new LayoutStreamerTaskEmptyBinding((FrameLayout) rootView, imgTxt5);
    }
}
