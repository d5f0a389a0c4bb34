/*
 * Holds the rooms a user can swipe between and the index of the current one, shared through a
 * lazily created singleton. The list is filled from room list models or a ready list, and
 * getCurrentRoomInfos gives the previous, current and next rooms with wrap-around.
 */
package com.daltador.alive.help_live;

import com.daltador.alive.common.retrofit.entities.RoomListInfo;
import com.daltador.alive.models.sort_model.RoomListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间滑动切换辅助类
 */
public class RoomSwipeHelper {
    public static RoomSwipeHelper INSTANCE;

    /**
     * 在直播间滑动列表保存
     */
    public List<RoomListInfo> mRooms = new ArrayList<>();
    public int mPosition;

    public static RoomSwipeHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RoomSwipeHelper();
        }
        return INSTANCE;
    }

    public void saveRooms(List<RoomListModel> datas, RoomListModel model) {
        mRooms.clear();
        // Models without room info are skipped, so mPosition indexes the filtered list. If indexOf
        // finds no equal entry, mPosition becomes -1 and getCurrentRoomInfos returns null.
        for (RoomListModel roomListModel : datas) {
            if (roomListModel.getRoom() != null)
                mRooms.add(roomListModel.getRoom());
        }
        if (model.getRoom() != null) {
            mPosition = mRooms.indexOf(model.getRoom());
        } else {
            mPosition = 0;
        }
    }

    public void saveRooms(List<RoomListInfo> datas, int position) {
        mRooms.clear();
        mRooms.addAll(datas);
        // The position is not checked against the list size; getCurrentRoomInfos takes it modulo
        // the size.
        mPosition = position;
    }

    public void clearRooms() {
        // mPosition is left unchanged, but the empty list makes getCurrentRoomInfos return null.
        mRooms.clear();
    }
    public List<RoomListInfo> getCurrentRoomInfos() {
        int size = mRooms.size();
        if (size==0||mPosition<0){
            return null;
        }
        List<RoomListInfo> data = new ArrayList<>();
        // A single room yields a one-element list with no neighbours.
        if (size == 1) {
            data.add(mRooms.get(0));
        } else {
            // E.g. 5 rooms at position 0 give indices 4, 0, 1. With 2 rooms at position 1 they
            // give 0, 1, 0, so the same room appears twice.
            if ((mPosition + size - 1) % size >= 0) {
                data.add(mRooms.get((mPosition + size - 1) % size));
                data.add(mRooms.get((mPosition) % size));
                data.add(mRooms.get((mPosition + 1) % size));
            }
        }
        return data;
    }
}
