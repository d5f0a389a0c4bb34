/*
 * Builds one room-list row by choosing a layout and an ISortView binder from the view type, then
 * forwards getView, bindData, bindPayloads and onBind to that binder. Only the constructor assigns
 * the two fields, so a supported type must be passed before any bind call.
 */
package com.daltador.alive.ui.view.sort_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.adapters.simpleinterface.IView;
import com.daltador.alive.models.sort_model.RoomListModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.view.room_view.ClubItemView;
import com.daltador.alive.ui.view.room_view.EmptyItemView;
import com.daltador.alive.ui.view.room_view.UserItemView;

import java.util.List;

public class RoomListView implements IView<RoomListModel> {
    private View mView;
    private ISortView<RoomListModel> mModelView;

    public RoomListView(ViewGroup viewGroup, int viewType) {
        super();
        // Accepted types are -1, 4 and 2; any other value leaves both fields null. Types -1 and 4
        // inflate the same user-item layout but bind it with different classes, so the binder, not
        // the layout, tells those rows apart.
        switch (viewType) {
            case -1: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_room_list_user_item, viewGroup, false);
                mModelView = new EmptyItemView(mView);
                break;
            }
            case 4: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_room_list_user_item, viewGroup, false);
                mModelView = new UserItemView(mView);
                break;
            }
            case 2: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_room_list_club_item, viewGroup, false);
                mModelView = new ClubItemView(mView);
                break;
            }
        }
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public void bindData(RoomListModel model) {
        mModelView.bindData(model);
    }

    @Override
    public void bindPayloads(List<Object> payloads, RoomListModel model) {
        // Each non-null payload goes to the binder separately with the same model, in list order;
        // null entries are dropped.
        for (Object object : payloads) {
            if (object == null) {
                continue;
            }
            mModelView.bindPayloads(model, object);
        }
    }

    public void onBind(RoomListModel model, IClickObserver<RoomListModel> observer) {
        mModelView.onBind(model, observer);
    }
}
