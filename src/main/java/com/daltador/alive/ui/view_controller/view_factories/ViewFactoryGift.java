/*
 * Creates gift amount cells and tracks the selected one so that only one cell stays selected at a
 * time.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import android.content.Context;
import android.view.ViewGroup;

import com.daltador.alive.wallet.IViewControllerGift;
import com.daltador.alive.wallet.ViewControllerGift;
import com.daltador.alive.wallet.home.IGiftModel;

public class ViewFactoryGift implements IViewFactoryGift {

    public static final int VIEW_TYPE_GIFT_AMOUNT = 1;

    /**
     * The last selected cell, or null before any selection.
     */
    private IViewControllerGift _selected;
    private ViewControllerGift.IViewControllerGiftCallback _callback;

    public ViewFactoryGift(ViewControllerGift.IViewControllerGiftCallback callback) {
        _callback = callback;
    }

    @Override
    public IViewControllerGift create(ViewGroup parent, int viewType) {

        IViewControllerGift iViewManagerInfo = null;
        Context context = parent.getContext();
        // Only type 1 is handled; any other type returns null.
        switch (viewType) {
            case VIEW_TYPE_GIFT_AMOUNT:
                iViewManagerInfo = new ViewControllerGift(context, _callback);
                break;
        }

        return iViewManagerInfo;
    }

    @Override
    public int getViewType(IGiftModel model) {
        return model.getViewType();
    }

    @Override
    public void updateSelected(IViewControllerGift selectedViewControllerGift) {
        // Only the previous cell is cleared; marking the new one as selected is left to the
        // caller. Passing the cell that is already stored deselects it but keeps it stored, and
        // passing null clears the selection.
        if(_selected != null){
            _selected.setSelected(false);
        }

        _selected = selectedViewControllerGift;
    }
}
