/*
 * Binds the noble history row, a LinearLayout holding an ImageWithTextView (imgTxtGold) and three
 * ControlTextViews (tvDateline, tvPayStatus, tvRecharge). inflate builds the row and calls bind,
 * which finds the four children in order. bind returns a binding only when all are present;
 * otherwise it throws with the missing id's name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class LayoutNobleHistoryItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageWithTextView imgTxtGold;

    public final ControlTextView tvDateline;

    public final ControlTextView tvPayStatus;

    public final ControlTextView tvRecharge;

    private LayoutNobleHistoryItemBinding(LinearLayout rootView, ImageWithTextView imgTxtGold,
            ControlTextView tvDateline, ControlTextView tvPayStatus, ControlTextView tvRecharge) {
        this.rootView = rootView;
        this.imgTxtGold = imgTxtGold;
        this.tvDateline = tvDateline;
        this.tvPayStatus = tvPayStatus;
        this.tvRecharge = tvRecharge;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutNobleHistoryItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the row is inflated detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static LayoutNobleHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to the inflater only for layout params. addView below does the
        // attaching, and only when asked.
        View root = inflater.inflate(R.layout.layout_noble_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutNobleHistoryItemBinding bind(View rootView) {
        int id;
        // Each step writes id first so that a break carries the id of the view not found. For
        // example, a missing tvPayStatus skips the tvRecharge lookup and reports tvPayStatus.
        missingId: {
            id = R.id.imgTxtGold;
            ImageWithTextView imgTxtGold = ViewBindings.findChildViewById(rootView, id);
            if (imgTxtGold == null) {
                break missingId;
            }
            id = R.id.tvDateline;
            ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
            if (tvDateline == null) {
                break missingId;
            }
            id = R.id.tvPayStatus;
            ControlTextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPayStatus == null) {
                break missingId;
            }
            id = R.id.tvRecharge;
            ControlTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvRecharge == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new LayoutNobleHistoryItemBinding((LinearLayout) rootView, imgTxtGold, tvDateline, tvPayStatus, tvRecharge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
