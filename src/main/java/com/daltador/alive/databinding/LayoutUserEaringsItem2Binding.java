/*
 * Binds a ConstraintLayout row of nine child views: two ImageViews, three ControlTextViews, two
 * LinearLayouts, a plain View held as viewLine2, and a nested RecyclerView. inflate creates the
 * tree from its layout and passes the root to bind. bind finds each child by ID in a fixed order
 * and builds the binding only if none is missing, otherwise it throws. The only difference from
 * the item1 binding in this package is the layout it inflates and the viewLine2 ID, so layouts
 * wired to the other ID cannot be bound with this class.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutUserEaringsItem2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivAction;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ControlTextView tvAction;
    @NonNull
    public final ControlTextView tvTitle;
    @NonNull
    public final ControlTextView tvValue;
    @NonNull
    public final LinearLayout viewAction;
    @NonNull
    public final View viewLine2;
    @NonNull
    public final LinearLayout viewValue;
    private LayoutUserEaringsItem2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAction, @NonNull ImageView ivArrow, @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvAction, @NonNull ControlTextView tvTitle, @NonNull ControlTextView tvValue, @NonNull LinearLayout viewAction, @NonNull View viewLine2, @NonNull LinearLayout viewValue) {
        this.rootView = rootView;
        this.ivAction = ivAction;
        this.ivArrow = ivArrow;
        this.recyclerView = recyclerView;
        this.tvAction = tvAction;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
        this.viewAction = viewAction;
        this.viewLine2 = viewLine2;
        this.viewValue = viewValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUserEaringsItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserEaringsItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root while letting parent supply
        // layout params; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.layout_user_earings_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserEaringsItem2Binding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so breaking out leaves the missing
        // view's ID there; e.g. a layout without viewLine2 passes seven lookups and stops with id
        // equal to R.id.viewLine2.
        missingId: {
            id = R.id.ivAction;
            ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
            if (ivAction == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The generic lookup casts to RecyclerView; a different view class under this ID
            // throws ClassCastException rather than being reported as missing.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvAction;
            ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvValue;
            ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.viewAction;
            LinearLayout viewAction = ViewBindings.findChildViewById(rootView, id);
            if (viewAction == null) {
                break missingId;
            }

            id = R.id.viewLine2;
            // Declared as plain View, so any view class with this ID satisfies the lookup.
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            id = R.id.viewValue;
            LinearLayout viewValue = ViewBindings.findChildViewById(rootView, id);
            if (viewValue == null) {
                break missingId;
            }

            // Every local here is non-null because each failed lookup broke out earlier; the root
            // cast requires a ConstraintLayout.
            return new LayoutUserEaringsItem2Binding((ConstraintLayout) rootView, ivAction, ivArrow, recyclerView, tvAction, tvTitle, tvValue, viewAction, viewLine2, viewValue);
        }
        // Only reached by a break; the resource name makes the error name the view rather than a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
