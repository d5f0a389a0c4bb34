package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.chat.helpers.RoomPartyType;

public class RoomBroadcastView extends FrameLayout {
    private RoomBroadcastItemView mItem1;
    private RoomLuckBroadcastItemView mLuckItem1;
    private RoomNobleTopUpBroadcastItemView mNobleItem1;
    private RoomGameBroadcastItemView mGameItem1;
    private int type;
    
    public RoomBroadcastView(Context context) {
        this(context, null);
    }

    public RoomBroadcastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomBroadcastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_room_broadcast, this);

        mItem1 = findViewById(R.id.item1);
        mLuckItem1 = findViewById(R.id.luckItem1);
        mNobleItem1 = findViewById(R.id.nobleItem1);
        mGameItem1 = findViewById(R.id.gameItem1);
    }

    public boolean startAnim(ChatRoomData data) {
        if (mItem1.getVisibility() == GONE
                && mLuckItem1.getVisibility() == GONE
                && mNobleItem1.getVisibility() == GONE
                && mGameItem1.getVisibility() == GONE) {
            if (data.getType() == RoomPartyType.LUCK_GIFT_OVERALL || data.getType() == RoomPartyType.GIFT_OVERALL) {
                return mItem1.startAnim(data);
            } else if (data.getType() == RoomPartyType.ROOM_USER_GIFT_LUCKY_OVERALL) {
                return mLuckItem1.startAnim(data);
            } else if (data.getType() == RoomPartyType.ROOM_NOBLE_TOP_UP_BROADCAST) {
                return mNobleItem1.startAnim(data);
            } else if (data.getType() == RoomPartyType.ROOM_GAME_BROADCAST) {
                return mGameItem1.startAnim(data);
            }
        }

        return false;
    }

    private String mUid;

    public void setAccount(String uid) {
        mUid = uid;
        mLuckItem1.setAccount(uid);
    }

    public void setType(int type){
        this.type = type;
        mLuckItem1.setType(type);
    }

    public void reset() {
        mItem1.reset();
        mLuckItem1.reset();
        mNobleItem1.reset();
        mGameItem1.reset();
    }
}
