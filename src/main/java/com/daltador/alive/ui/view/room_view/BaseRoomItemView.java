/*
 * Base binder for room-list rows. The constructor looks up the shared name, online-count and cover
 * views once, and subclasses reuse them. Its bindData and bindPayloads do nothing, so subclasses
 * supply all drawing. onBind wires a tap on the viewRoot container to the observer.
 */
package com.daltador.alive.ui.view.room_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.models.sort_model.RoomListModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.view.sort_view.ISortView;

class BaseRoomItemView implements ISortView<RoomListModel> {

    TextView mTvName;
    TextView mTvOnline;
    ImageView mIvCover;
    View mContentView;
    View mView;

    BaseRoomItemView(View view) {
        mView = view;
        mContentView = view.findViewById(R.id.viewRoot);
        mTvName = view.findViewById(R.id.tvName);
        mTvOnline = view.findViewById(R.id.tvOnline);
        mIvCover = view.findViewById(R.id.ivCover);
    }

    @Override
    public void bindData(RoomListModel data) {
    }

    @Override
    public void bindPayloads(RoomListModel data, Object payload) {

    }

    @Override
    public void onBind(RoomListModel data, IClickObserver<RoomListModel> observer) {
        // Each onBind call replaces the previous listener, so a recycled row reports the model it
        // was bound to last.
        mContentView.setOnClickListener(v -> {
            observer.onClick(v, data);
        });
    }
}
