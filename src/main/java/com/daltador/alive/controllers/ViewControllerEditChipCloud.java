/*
 * An editable chip cloud in which every chip shows a close icon. Tapping the icon removes the chip
 * view and its item from the base class's item map, which is keyed by uid, and then passes that
 * uid to the callback if one is set.
 */
package com.daltador.alive.controllers;

import android.view.ViewGroup;

import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.help_classes.ContextHelper;
import com.google.android.material.chip.Chip;

public class ViewControllerEditChipCloud extends AbstractViewControllerChipCloud<ICatalogModel> {

    public ViewControllerEditChipCloud(ViewGroup cloud, IChipCloudCallback callback) {
        super(cloud, callback);
    }


    @Override
    Chip createChip(String uid) {
        Chip chip = new Chip(getView().getContext());
        chip.setCloseIconVisible(true);
        chip.setTextColor(ContextHelper.getColor(tvColor));
        chip.setChipBackgroundColorResource(bgColor);
        chip.setText(uid);
        chip.setTag(uid);
        chip.setOnCloseIconClickListener(v -> {
                    // The tag set at creation is read back as the key into getItems().
                    String data = String.valueOf(v.getTag());
                    getCloud().removeView(v);
                    ICatalogModel interest = getItems().remove(data);
                    IChipCloudCallback controller = getCallback();
                    if (controller == null) return;

                    // The removed item must exist; if the tag is not a key in getItems(), interest
                    // is null and this line throws a NullPointerException.
                    controller.onChipDeleted(interest.getUID());
                }
        );
        return chip;
    }


}
