/*
 * Feed cell factory that narrows the generic contract to feed entries and adds a callback getter.
 * Its createContentView builds a list of int-keyed moment content views for an int content value
 * under a parent.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import android.util.Pair;
import android.view.ViewGroup;

import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.ui.view_controller.IViewControllerBase;
import com.daltador.alive.ui.view_controller.moment.IViewMomentContent;

import java.util.List;

public interface IViewFeedCellFactory extends IViewFactoryBase<IViewFeedEntry<IFeedEntry>, IFeedEntry> {
    IViewFeedCellCallback getCallback();

    IViewFeedEntry<IFeedEntry> create(ViewGroup parent, int viewType);

    List<Pair<Integer, IViewMomentContent>> createContentView(ViewGroup parent, int entryContent);

    int getViewType(IFeedEntry model);

    static IViewControllerBase defaultCreate(IViewFeedCellFactory factory, ViewGroup parent, int viewType) {
        return factory.create(parent, viewType);
    }

    /**
     * Casts to IFeedEntry, so any other non-null model type throws ClassCastException.
     */
    static int defaultGetViewType(IViewFeedCellFactory factory, IModelBase feedEntry) {
        return factory.getViewType((IFeedEntry) feedEntry);
    }
}
