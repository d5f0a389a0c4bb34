/*
 * Contract for a per-type row binder: a full bind, a partial bind from one payload, and click
 * wiring.
 */
package com.daltador.alive.ui.view.sort_view;

import com.daltador.alive.observer.IClickObserver;

public interface ISortView<TModel> {

    void bindData(TModel data);

    void bindPayloads(TModel data, Object payload);

    void onBind(TModel data, IClickObserver<TModel> observer);
}
