/*
 * Feed cell for a progress row that inflates the given layout through the feed cell base, passing
 * null as the third argument. Every other member is a no-op: setModel only stores the entry,
 * ongoing-state, reset, callback and payload calls do nothing, and getImageView returns null.
 * Callers that load images into feed cells must therefore allow a missing image view.
 */
package com.daltador.alive.ui.view_controller;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.models.moment.PostOngoingState;
import com.daltador.alive.ui.view_controller.view_factories.IViewFeedEntry;

import java.util.List;

public class ViewControllerCellProgress extends ViewControllerFeedCellBase<IFeedEntry> implements IViewFeedEntry<ModelFeedCell> {
    private IFeedEntry _model;

    public ViewControllerCellProgress(final ViewGroup parent, final int resId) {
        super(parent, resId, null);
    }

    //region IViewFeedEntry
    @Override
    public void applyOngoingState(final ModelFeedCell modelFeedCell, final PostOngoingState state) {

    }

    @Override
    public void resetOngoingState() {

    }

    @Override
    public void onReset() {

    }
    //endregion

    //region ISupportImageView
    @Override
    public ImageView getImageView() {
        return null;
    }
    //endregion

    //region IViewFeedEntry
    @Override
    public void setCallback(final Object callback) {

    }
    //endregion

    //region IViewControllerBase
    @Override
    public void setModel(final IFeedEntry model) {
        _model = model;
    }

    @Override
    public void receivePayloads(final List<Object> messages) {

    }
    //endregion
}
