/*
 * Wraps one entry of a room list, either a room (RoomListInfo) or a family (RoomFamilyInfo), as a
 * diffable item. formatItem sorts each source item into the room or family slot by its runtime
 * type. compare and areItemsTheSame rank family entries ahead of rooms and match by ID.
 * getChangePayload returns an Integer that is -1 for different items, or else a bit mask built
 * from the UPDATE_ constants naming which fields changed.
 */
package com.daltador.alive.models.sort_model;

import com.daltador.alive.adapters.simpleinterface.IModel;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.RoomFamilyInfo;
import com.daltador.alive.common.retrofit.entities.RoomListInfo;

import java.util.ArrayList;
import java.util.List;

public class RoomListModel implements IModel<RoomListModel> {

    /**
     * Each flag is a separate power of two so several can be OR-ed into one mask; EMPTY means no
     * bits set.
     */
    public static final int EMPTY = 0;
    public static final int UPDATE_ONLINE = 1;
    public static final int UPDATE_FAMILY_USER = 2;
    public static final int UPDATE_COVER = 4;
    public static final int UPDATE_NAME = 8;
    public static final int UPDATE_NOTICE = 16;
    public static final int UPDATE_TAG = 32;
    public static final int UPDATE_COUNTRY = 64;
    public static final int UPDATE_FAMILY_NAME = 128;

    private RoomListInfo room;

    private RoomFamilyInfo family;

    public RoomListModel() {
    }

    public RoomListInfo getRoom() {
        return room;
    }

    public void setRoom(RoomListInfo room) {
        this.room = room;
    }

    public RoomFamilyInfo getFamily() {
        return family;
    }

    public void setFamily(RoomFamilyInfo family) {
        this.family = family;
    }

    /**
     * Bit helpers on boxed Integers; the first argument is unboxed, so it must not be null.
     */
    public Integer or(Integer a, int b) {
        return a | b;
    }

    public Integer and(Integer a, int b) {
        return a & b;
    }

    /**
     * True only when every bit of b is set in a: a = 5 (ONLINE and COVER), b = 4 gives 5 & 4 = 4,
     * true; b = 2 gives 0, false.
     */
    public boolean needUpdate(Integer a, int b) {
        return and(a, b) == b;
    }

    @Override
    public int compare(RoomListModel other) {
        LogUtils.d("RoomHelp", "family:" + (other.getFamily() == null));
        LogUtils.d("RoomHelp", "user:" + (other.getRoom() == null));
        if (family != null && other.getFamily() == null) {
            return -1;
        } else if (family == null && other.getFamily() != null) {
            return 1;
        } else if (family != null && other.getFamily() != null) {
            return family.getId() - other.getFamily().getId();
        } else if (room == null && other.getRoom() == null) {
            return 0;
        } else if (room != null && other.getRoom() == null) {
            return -1;
        } else if (room == null && other.getRoom() != null) {
            return 1;
        }
        return room.getId() - other.getRoom().getId();
    }

    @Override
    public boolean areItemsTheSame(RoomListModel other) {
        if (family != null && other.getFamily() == null) {
            return false;
        } else if (family == null && other.getFamily() != null) {
            return false;
        } else if (family != null && other.getFamily() != null) {
            return family.getId() == other.getFamily().getId();
        } else if (room == null && other.getRoom() == null) {
            return true;
        } else if (room != null && other.getRoom() == null) {
            return false;
        } else if (room == null && other.getRoom() != null) {
            return false;
        }
        return room.getId() == other.getRoom().getId();
    }

    @Override
    public Object getChangePayload(RoomListModel other) {
        // -1 marks a different item; otherwise a bit mask of the changed parts
        Integer score = -1;
        if (areItemsTheSame(other)) {
            score = EMPTY;
            if (family != null && other.getFamily() != null) {
                // For families, a change in sum_party is reported with the same ONLINE bit that
                // rooms use for their online text.
                if (family.getSum_party() != other.getFamily().getSum_party()) {
                    score = or(score, UPDATE_ONLINE);
                }

                if (!family.getCover().equals(other.getFamily().getCover())) {
                    score = or(score, UPDATE_COVER);
                }

                if (!family.getName().equals(other.getFamily().getName())) {
                    score = or(score, UPDATE_FAMILY_NAME);
                }

                score = or(score, UPDATE_FAMILY_USER);
            }

            if (room != null && other.getRoom() != null) {
                if (!room.getOnline__str().equals(other.getRoom().getOnline__str())) {
                    score = or(score, UPDATE_ONLINE);
                }

                if (!room.getCover().equals(other.getRoom().getCover())) {
                    score = or(score, UPDATE_COVER);
                }

                if (!room.getBulletin().equals(other.getRoom().getBulletin())) {
                    score = or(score, UPDATE_NOTICE);
                }

                if (!room.getTitle().equals(other.getRoom().getTitle())) {
                    score = or(score, UPDATE_NAME);
                }

                // A change in flag_circle is reported as a country change.
                if (!room.getFlag_circle().equals(other.getRoom().getFlag_circle())) {
                    score = or(score, UPDATE_COUNTRY);
                }

                // A missing tag counts as ID 0, so adding or removing a tag that has ID 0 sets no
                // bit.
                int tag1 = 0;
                if (room.getUser_party_tag() != null) {
                    tag1 = room.getUser_party_tag().getId();
                }

                int tag2 = 0;
                if (other.getRoom().getUser_party_tag() != null) {
                    tag2 = other.getRoom().getUser_party_tag().getId();
                }

                if (tag1 != tag2) {
                    score = or(score, UPDATE_TAG);
                }
            }
        }
        return score;
    }

    @Override
    public boolean areContentsTheSame(RoomListModel oldItemModel) {
        return false;
    }

    /**
     * Items that are neither RoomListInfo nor RoomFamilyInfo still produce a row, with both slots
     * null.
     */
    public static <T> List<RoomListModel> formatItem(List<T> dataSource) {
        List<RoomListModel> items = new ArrayList<>();
        for (T item : dataSource) {
            RoomListModel temp = new RoomListModel();
            if (item instanceof RoomListInfo) {
                temp.setRoom((RoomListInfo) item);
            } else if (item instanceof RoomFamilyInfo) {
                temp.setFamily((RoomFamilyInfo) item);
            }
            items.add(temp);
        }
        return items;
    }

    public static RoomListModel formatItem(RoomListInfo data) {
        RoomListModel temp = new RoomListModel();
        temp.setRoom(data);
        return temp;
    }

    public static RoomListModel formatItem(RoomFamilyInfo data) {
        RoomListModel temp = new RoomListModel();
        temp.setFamily(data);
        return temp;
    }
}
