/*
 * Gives typed, non-null access to the four views under the FrameLayout root of the
 * layout_sign_in_item layout. The inflate overloads build the tree and pass its root to bind. bind
 * checks ivImage, tvBeans, tvDay and viewBackground in that order and throws, naming the first one
 * absent.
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

public final class LayoutSignInItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ControlTextView tvBeans;

    @NonNull
    public final ControlTextView tvDay;

    /**
     * Held as a plain View, so any view class with this id satisfies bind.
     */
    @NonNull
    public final View viewBackground;

    private LayoutSignInItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage,
            @NonNull ControlTextView tvBeans, @NonNull ControlTextView tvDay,
            @NonNull View viewBackground) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvBeans = tvBeans;
        this.tvDay = tvDay;
        this.viewBackground = viewBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSignInItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSignInItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets its LayoutParams type shape the root without
        // adding it; attachToParent decides that next.
        View root = inflater.inflate(R.layout.layout_sign_in_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSignInItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvBeans;
            // findChildViewById is generic, so the checked cast happens on this assignment: a view
            // with this id that is not a ControlTextView throws ClassCastException instead of
            // reaching the null check.
            ControlTextView tvBeans = ViewBindings.findChildViewById(rootView, id);
            if (tvBeans == null) {
                break missingId;
            }

            id = R.id.tvDay;
            ControlTextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.viewBackground;
            View viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            // The root must be a FrameLayout; a different root type fails the cast here even when
            // every child was found.
            return new LayoutSignInItemBinding((FrameLayout) rootView, ivImage, tvBeans, tvDay,
                    viewBackground);
        }
        // id still holds the lookup that failed, e.g. tvBeans when ivImage was found but tvBeans
        // was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
