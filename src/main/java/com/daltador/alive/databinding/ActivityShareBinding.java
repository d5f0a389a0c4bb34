/*
 * Binds the activity_share layout to a typed holder of two ImageViews, an AttractionsRecyclerView,
 * a FrameLayout and two LinearLayouts. inflate builds the tree and passes its root to bind. bind
 * fetches each required child in a fixed order and builds the immutable binding only once all are
 * found. Otherwise it throws, naming the first missing id. The root itself doubles as pnlRoot.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class ActivityShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnSearch;
    @NonNull
    public final AttractionsRecyclerView lvFreeChats;
    @NonNull
    public final FrameLayout pnlContent;
    @NonNull
    public final LinearLayout pnlHeader;
    /**
     * Same object as rootView; bind takes it from the root rather than by lookup.
     */
    @NonNull
    public final LinearLayout pnlRoot;

    private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
                                 @NonNull ImageView btnSearch, @NonNull AttractionsRecyclerView lvFreeChats,
                                 @NonNull FrameLayout pnlContent, @NonNull LinearLayout pnlHeader,
                                 @NonNull LinearLayout pnlRoot) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSearch = btnSearch;
        this.lvFreeChats = lvFreeChats;
        this.pnlContent = pnlContent;
        this.pnlHeader = pnlHeader;
        this.pnlRoot = pnlRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. When attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId:
        {
            // Lookups run in this order and id is updated before each. If btnBack is found but
            // btnSearch is not, id still holds R.id.btnSearch when the break fires, so the
            // exception names btnSearch.
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.lvFreeChats;
            // The lookup returns whatever type the caller asks for. A view with this id that is
            // not an AttractionsRecyclerView fails the assignment with ClassCastException rather
            // than taking the missing-id path.
            AttractionsRecyclerView lvFreeChats = ViewBindings.findChildViewById(rootView, id);
            if (lvFreeChats == null) {
                break missingId;
            }

            id = R.id.pnlContent;
            FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
            if (pnlContent == null) {
                break missingId;
            }

            id = R.id.pnlHeader;
            LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
            if (pnlHeader == null) {
                break missingId;
            }

            // findChildViewById does not return the root itself, so pnlRoot is taken by casting. A
            // root that is not a LinearLayout throws ClassCastException here.
            LinearLayout pnlRoot = (LinearLayout) rootView;

            return new ActivityShareBinding((LinearLayout) rootView, btnBack, btnSearch,
                    lvFreeChats, pnlContent, pnlHeader, pnlRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
