/*
 * Abstract base for feed adapters on AbstractSimpleAdapter that turns on stable ids for every
 * subclass. Its constructor is package-private, so only classes in this package can extend it.
 */
package com.daltador.alive.adapters;

import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.ui.view_controller.view_factories.IViewFeedCellFactory;
import com.daltador.alive.ui.view_controller.view_factories.IViewFeedEntry;

public abstract class AdapterFeedBase
        extends AbstractSimpleAdapter<IViewFeedEntry<IFeedEntry>, IViewFeedCellFactory, IFeedEntry> {
    AdapterFeedBase(IViewFeedCellFactory factory, int defaultCapacity) {
        super(factory, defaultCapacity);
        setHasStableIds(true);
    }
}
