/*
 * A read-only chip cloud: it passes no callback to the base class and builds plain chips with 12
 * sp text, a 24 dp minimum height and the base class's colors.
 */
package com.daltador.alive.controllers;

import android.util.TypedValue;
import android.view.ViewGroup;

import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.google.android.material.chip.Chip;

public class ViewControllerChipCloud extends AbstractViewControllerChipCloud<ICatalogModel> {

    public ViewControllerChipCloud(ViewGroup cloud) {
        super(cloud, null);
    }

    @Override
    Chip createChip(String uid) {
        Chip chip = new Chip(getView().getContext());

        chip.setTextColor(ContextHelper.getColor(tvColor));
        chip.setChipBackgroundColorResource(bgColor);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        chip.setChipMinHeight(My.Device.dpToPx(24));
        // The uid serves as both tag and label, so each chip can be matched back to its item by
        // tag.
        chip.setTag(uid);
        chip.setText(uid);

        return chip;
    }

}
