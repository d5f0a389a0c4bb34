/*
 * Contract for a picker controller that stores a typed model, builds one from a picked item,
 * redraws for a selection, and reports its container view id.
 */
package com.daltador.alive.ui.view.complete_profile.inner_view;

import com.daltador.alive.ui.view.complete_profile.IVCSelectItem;

public interface IViewControllerDialogPicker<T extends IVCSelectItem> {

    void setModel(T model);

    T getModel();

    T getModel(IVCSelectItem model);

    void updateView(IVCSelectItem model);

    int getLayout();
}
