/*
 * Adapts RoomListModel items into RoomListView holders through the queued base adapter, whose
 * factory builds each holder with the view's constructor. View types tell room rows from family
 * rows, and binds pass a click observer to each holder once the caller has set one.
 */
package com.daltador.alive.adapters;

import com.daltador.alive.adapters.simpleinterface.IFactory;
import com.daltador.alive.models.sort_model.RoomListModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.view.sort_view.RoomListView;

public class AdapterRoomList extends SimpleQueuedAdapter<RoomListView, RoomListModel, IFactory<RoomListModel, RoomListView>> {

    @Override
    IFactory<RoomListModel, RoomListView> getFactory() {
        return RoomListView::new;
    }

    @Override
    public int getItemViewType(int position) {
        // A room takes precedence: a model with both room and family is type 4, and a model with
        // neither is -1.
        RoomListModel model = getItem(position);
        if (model.getRoom() != null) {
            return 4;
        }
        if (model.getFamily() != null) {
            return 2;
        }
        return -1;
    }

    private IClickObserver<RoomListModel> observer;

    public void setClickObserver(IClickObserver<RoomListModel> observer) {
        this.observer = observer;
    }

    @Override
    protected void onBind(RoomListView holder, RoomListModel data) {
        // The holder's own bind with the observer runs only after setClickObserver; before that
        // only the base bind happens.
        super.onBind(holder, data);
        if (observer != null) {
            holder.onBind(data, observer);
        }
    }
}
