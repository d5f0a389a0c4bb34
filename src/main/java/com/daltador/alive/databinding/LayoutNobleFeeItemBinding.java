/*
 * Binds the noble fee item: two ControlTextViews for expiry and price, plus viewContainer, which
 * is the ConstraintLayout root itself. bind looks up only the two text views and reuses the root
 * for both rootView and viewContainer. The inflate overloads create the tree and delegate to bind.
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

public final class LayoutNobleFeeItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ControlTextView tvExpire;

    public final ControlTextView tvPrice;

    public final ConstraintLayout viewContainer;

    private LayoutNobleFeeItemBinding(ConstraintLayout rootView, ControlTextView tvExpire,
            ControlTextView tvPrice, ConstraintLayout viewContainer) {
        this.rootView = rootView;
        this.tvExpire = tvExpire;
        this.tvPrice = tvPrice;
        this.viewContainer = viewContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutNobleFeeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutNobleFeeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is then called on it.
        View root = inflater.inflate(R.layout.layout_noble_fee_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutNobleFeeItemBinding bind(View rootView) {
        int id;
        // tvExpire is checked before tvPrice, so with both absent the exception names tvExpire.
        missingId: {
            id = R.id.tvExpire;
            ControlTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
            if (tvExpire == null) {
                break missingId;
            }
            id = R.id.tvPrice;
            ControlTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            // viewContainer gets no lookup of its own. The root is cast twice and both fields
            // point to the same view, which must be a ConstraintLayout.
            return new LayoutNobleFeeItemBinding((ConstraintLayout) rootView, tvExpire, tvPrice, (ConstraintLayout) rootView);
        }
        // The message is the fixed prefix joined with the full resource name of id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
