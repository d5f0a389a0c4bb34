package com.daltador.alive.ui.view_controller.view_factories;

import android.util.Pair;
import android.view.ViewGroup;

import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.ui.view_controller.moment.IViewMomentContent;

import java.util.List;

/**
 * Feed factory that also builds content views for an entry content code.
 */
public interface IViewFeedCellFactory extends IViewFactoryBase<IViewFeedEntry<IFeedEntry>, IFeedEntry> {
    IViewFeedCellCallback getCallback();

    IViewFeedEntry<IFeedEntry> create(ViewGroup parent, int viewType);

    /**
     * Each pair holds an integer and the content view created for it.
     */
    List<Pair<Integer, IViewMomentContent>> createContentView(ViewGroup parent, int entryContent);

    int getViewType(IFeedEntry model);
}
