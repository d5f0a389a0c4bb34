/*
 * Wraps one chip view that holds a count label and a currency label, so callers set both texts and
 * the chip's visibility through one object.
 */
package com.daltador.alive.ui.view_controller;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;

public class ViewControllerGiftChip {
    private View _rootView;
    private TextView _count;
    private TextView _currency;
    /**
     * Looks up the child labels once, at construction.
     */
    ViewControllerGiftChip(View rootView) {
        _rootView = rootView;
        loadControls(rootView);
    }

    private void loadControls(View rootView) {
        _count = rootView.findViewById(R.id.count);
        _currency = rootView.findViewById(R.id.currency);
    }

    /**
     * Expects a View visibility constant such as View.GONE.
     */
    public void setVisibility(int visible) {
        _rootView.setVisibility(visible);
    }

    public void setText(String count, String currency) {
        _count.setText(count);
        _currency.setText(currency);
    }
}
