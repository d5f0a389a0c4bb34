/*
 * Placeholder row binder. It keeps no reference to its view and ignores clicks, full binds and
 * payload updates, so the row shows only what its layout inflates.
 */
package com.daltador.alive.ui.view.live_view;

import android.view.View;

import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.view.sort_view.ISortView;

public class EmptyItemView implements ISortView<LiveListModel> {
    public EmptyItemView(View view) {
    }

    @Override
    public void onBind(LiveListModel data, IClickObserver<LiveListModel> iClickObserver) {

    }

    @Override
    public void bindData(LiveListModel data) {

    }

    @Override
    public void bindPayloads(LiveListModel data,
                             Object payloads) {

    }
}
