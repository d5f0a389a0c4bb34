/*
 * Binds the control_imgtxtvalue layout, a RelativeLayout with an ImageView, a LinearLayout panel,
 * a ProgressBar and two ControlTextViews, to public final fields. bind is the one place that
 * resolves them. It is called by both inflate overloads after inflation, or by callers holding an
 * already inflated view. It checks all five children in order and only then constructs the
 * binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlImgtxtvalueBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView img;

    /**
     * Held as a LinearLayout, the view with id pnlValue.
     */
    public final LinearLayout pnlValue;

    /**
     * The ProgressBar found under id progress, never null once the binding exists.
     */
    public final ProgressBar progress;

    public final ControlTextView txt;

    public final ControlTextView txtValue;

    private ControlImgtxtvalueBinding(RelativeLayout rootView, ImageView img,
            LinearLayout pnlValue, ProgressBar progress, ControlTextView txt,
            ControlTextView txtValue) {
        this.rootView = rootView;
        this.img = img;
        this.pnlValue = pnlValue;
        this.progress = progress;
        this.txt = txt;
        this.txtValue = txtValue;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the inflated root detached and without parent layout params.
     */
    public static ControlImgtxtvalueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ControlImgtxtvalueBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach, so the returned root is always the layout root that bind
        // expects.
        View root = inflater.inflate(R.layout.control_imgtxtvalue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ControlImgtxtvalueBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // Five lookups run in the order img, pnlValue, progress, txt, txtValue. If only progress
        // is missing, the block breaks after two successes and id names progress.
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.pnlValue;
            LinearLayout pnlValue = ViewBindings.findChildViewById(rootView, id);
            if (pnlValue == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.txt;
            ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            id = R.id.txtValue;
            ControlTextView txtValue = ViewBindings.findChildViewById(rootView, id);
            if (txtValue == null) {
                break missingId;
            }

            // Casting to RelativeLayout fails if the root is any other view type.
            return new ControlImgtxtvalueBinding((RelativeLayout) rootView, img, pnlValue, progress,
                    txt, txtValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
