/*
 * Binds the layout_room_gift_item layout: three images, a plain TextView, two ControlTextView text
 * controls and a plain View, all under a ConstraintLayout root. inflate creates the layout and
 * hands its root to bind, and bind also accepts a view inflated elsewhere. bind resolves the seven
 * children in field order and stops at the first absent one, so a binding is only built when every
 * field is non-null. All fields are final, so a binding stays tied to the views it was created
 * with.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRoomGiftItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView ivCoin;

    public final ImageView ivImage;

    public final ImageView ivLock;

    public final TextView tvType;

    /**
     * 礼物名称
     */
    public final ControlTextView txtName;

    /**
     * 礼物价格
     */
    public final ControlTextView txtPrice;

    /**
     * This field is typed as a plain View, so any view class carrying the viewLock id satisfies
     * bind.
     */
    public final View viewLock;

    private LayoutRoomGiftItemBinding(ConstraintLayout rootView, ImageView ivCoin,
            ImageView ivImage, ImageView ivLock, TextView tvType, ControlTextView txtName,
            ControlTextView txtPrice, View viewLock) {
        this.rootView = rootView;
        this.ivCoin = ivCoin;
        this.ivImage = ivImage;
        this.ivLock = ivLock;
        this.tvType = tvType;
        this.txtName = txtName;
        this.txtPrice = txtPrice;
        this.viewLock = viewLock;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutRoomGiftItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutRoomGiftItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach here, so the result is the layout root itself. Attaching
        // through the inflater would return parent instead.
        android.view.View root = inflater.inflate(R.layout.layout_room_gift_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutRoomGiftItemBinding bind(android.view.View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            // Lookups run in the same order as the fields. The first null leaves the block with id
            // still naming that child, and later children are not searched.
            id = R.id.ivCoin;
            ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ivLock;
            ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.txtName;
            ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtPrice;
            ControlTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }

            id = R.id.viewLock;
            View viewLock = ViewBindings.findChildViewById(rootView, id);
            if (viewLock == null) {
                break missingId;
            }

            // This cast throws a ClassCastException if the root is not a ConstraintLayout.
            return new LayoutRoomGiftItemBinding((ConstraintLayout) rootView, ivCoin, ivImage,
                    ivLock, tvType, txtName, txtPrice, viewLock);
        }
        // Suppose ivCoin, ivImage and ivLock are found but tvType is not. Then id is R.id.tvType
        // and the exception names it. If several children are missing, only the first in lookup
        // order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
