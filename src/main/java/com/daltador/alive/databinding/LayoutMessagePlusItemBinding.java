/*
 * Binds the plus item layout, a FrameLayout holding an image and a text view, to typed fields.
 * Callers reach it through inflate, which hands the new tree to bind, or call bind on a tree
 * inflated elsewhere. Both children are required, and binding fails with an exception naming the
 * first one that is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutMessagePlusItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ControlTextView tvText;

    private LayoutMessagePlusItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage,
            @NonNull ControlTextView tvText) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvText = tvText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMessagePlusItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This shortcut uses no parent and does no attaching; the caller adds the root to a parent
        // later if needed.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMessagePlusItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater gets the parent only for layout params. The addView below does any
        // attaching and needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.layout_message_plus_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMessagePlusItemBinding bind(@NonNull View view) {
        // Children are checked image first, then text. id is left on the first one that fails, so
        // a tree lacking both views reports ivImage.
        int id = R.id.ivImage;
        ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivImage != null) {
            id = R.id.tvText;
            ControlTextView tvText = (ControlTextView) ViewBindings.findChildViewById(view, id);
            if (tvText != null) {
                return new LayoutMessagePlusItemBinding((FrameLayout) view, ivImage, tvText);
            }
        }
        // This is reached only after a failed lookup. The NullPointerException carries the
        // resource name of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
