/*
 * Contract for a picker controller that keeps a typed model, builds one from a picked item and
 * redraws for a selection, while the caller supplies the root view, click listener and picker
 * callback through initPanel.
 */
package com.daltador.alive.ui.view.complete_profile.inner_view;

import android.view.View;

import com.daltador.alive.ui.view.complete_profile.IVCSelectItem;
import com.daltador.alive.ui.view.complete_profile.ViewControllerPickerOLD;

public interface IViewControllerDialogPickerOLD<T extends IVCSelectItem> {

    void setModel(T model);

    T getModel();

    T getModel(IVCSelectItem model);

    void updateView(IVCSelectItem model);

    /**
     * Lets the owner ask whether there is a usable model before acting on it.
     */
    boolean isEmptyModel();

    void initPanel(View rootView, View.OnClickListener pnlAddLanguage, ViewControllerPickerOLD.IViewControllerPickerCallback callback);

    int getLayout();
}
