/*
 * Binds the fragment_user_to_gift_list layout. inflate builds the view tree, and bind finds the
 * list, the swipe-refresh container and the filter view by id, then stores them with the
 * FrameLayout root. The lookups run in field order, so the first missing view decides which name
 * the exception shows.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.DropTextView;

public final class FragmentUserToGiftListBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the inflated root to FrameLayout, which fails if
     * the layout's top element is another type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshView;

    @NonNull
    public final DropTextView tvFilter;

    private FragmentUserToGiftListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshView, @NonNull DropTextView tvFilter) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
        this.tvFilter = tvFilter;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserToGiftListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given parent-based layout params, so
        // the caller must place getRoot in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserToGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is always passed as false here, so the inflater uses parent only for
        // layout params. The check below adds the root exactly once, and calling with true and a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_user_to_gift_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserToGiftListBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // refreshView is looked up only after recyclerView is found, so if both are missing
            // the message names recyclerView alone.
            id = R.id.refreshView;
            SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.tvFilter;
            DropTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            return new FragmentUserToGiftListBinding((FrameLayout) rootView, recyclerView, refreshView, tvFilter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
