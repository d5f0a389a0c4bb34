/*
 * Pairs an int type code with an optional payload: a ChatRoomData, a list of them, or a
 * RichPointModule. The public constants are the codes this class defines. Each constructor sets
 * type and at most one payload, so the receiver must check type to know which getter is non-null.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module.RichPointModule;

import java.util.List;

public class UiReceiveEvent {
    /**
     * The codes run from -3 to 17 with 0 unused, and no value repeats, so each code maps to
     * exactly one name.
     */
    public static final int LIVE_MIC_REQUEST = -1;//请求麦位
    public static final int VIDEO_CHAT_REQUEST = -2;
    public static final int CLOSE_PK_AND_START_MIC = -3;
    public static final int ENTER_USER = 3;
    public static final int EXIT_USER = 4;
    public static final int LIVE_OFF = 5;
    public static final int LIVE_ONLINE = 6;
    public static final int LIVE_FOLLOW = 7;
    public static final int UPDATE_PK_GRADE = 8;
    public static final int UPDATE_USER = 9;
    public static final int MULTI_CHAT_LIST = 10;

    public static final int LIVE_MIC_OPEN = 11;
    public static final int VIDEO_CHAT_OPEN = 12;
    public static final int UPDATE_GUARDIAN = 13;//更新守护
    public static final int UPDATE_MISSION = 14;//更新任务
    public static final int MISSION_END = 15;//任务结束
    public static final int UPDATE_RICHPOINT_FROM_GAME = 16;//从游戏更新个人点数
    public static final int LIVE_ON = 17;//直播开始

    /**
     * Though declared apart from the rest, these take the values 1 and 2, so the positive codes
     * run without a gap from 1 to 17.
     */
    public static final int CHAT_LIST = 1;
    public static final int UPDATE_CREDIT = 2;

    private int type;
    private ChatRoomData data;
    private List<ChatRoomData> list;

    private RichPointModule rpData;

    public UiReceiveEvent(int type) {
        this.type = type;
    }

    public UiReceiveEvent(int type, ChatRoomData data) {
        this.type = type;
        this.data = data;
    }

    public UiReceiveEvent(int type, List<ChatRoomData> list) {
        this.type = type;
        this.list = list;
    }

    /**
     * The parameter is named data but is stored in rpData, so getData stays null for this
     * constructor; read the payload through getRpData.
     */
    public UiReceiveEvent(int type, RichPointModule data) {
        this.type = type;
        this.rpData = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Has no setter; only the RichPointModule constructor assigns it.
     */
    public RichPointModule getRpData() {
        return rpData;
    }

    public ChatRoomData getData() {
        return data;
    }

    public void setData(ChatRoomData data) {
        this.data = data;
    }

    public List<ChatRoomData> getList() {
        return list;
    }

    public void setList(List<ChatRoomData> list) {
        this.list = list;
    }
}
