/*
 * Creates a ViewControllerHelpItem for each help row, giving all of them the shared click
 * callback, the editable flag (used as the row's removable flag) and the more-button label.
 */
package com.daltador.alive.hellpal.profile_section;

import android.view.ViewGroup;

import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryBase;

public class ViewFactoryHelps implements IViewFactoryBase<IViewControllerHelpItem, ModelHelp> {
    private final ViewControllerHelpItem.IViewControllerHelpCallback _callback;
    private final boolean _editable;
    private final int _moreText;

    ViewFactoryHelps(ViewControllerHelpItem.IViewControllerHelpCallback callback, boolean editable, int moreText) {
        _callback = callback;
        _editable = editable;
        _moreText = moreText;
    }

    @Override
    public IViewControllerHelpItem create(ViewGroup parent, int type) {
        // The view type is ignored, which matches ModelHelp always reporting type 0.
        return new ViewControllerHelpItem(parent, _callback, _editable, _moreText);
    }

    @Override
    public int getViewType(ModelHelp modelHelps) {
        return modelHelps.getViewType();
    }
}
