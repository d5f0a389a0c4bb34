/*
 * Hosts the live room's banner slots and decides which slot, if any, plays each incoming
 * broadcast. A slot counts as free while its visibility is GONE, and each start method checks that
 * before handing the data to a child view's startAnim. A false return means no suitable slot was
 * free. Some slot pairs block each other: the first gift slot and the game slot each wait for the
 * other.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ChatRoomType;
import com.daltador.alive.common.retrofit.module.LiveGameRewardModule;

public class LiveBroadcastView extends FrameLayout {

    /**
     * The slots are matched to views in the inflated layout in initViews. Item1 and Item2 take
     * gift and noble banners, and mGameItem2 takes game rewards.
     */
    private LiveBroadcastItemView mItem1,mItem2;
    private LiveLuckBroadcastItemView mLuckItem1, mLuckItem2;
    private LiveNobleTopUpBroadcastItemView mNobleItem1, mNobleItem2;
    private LiveBroadcastRocketItemView mItemCenter;
    private LiveBroadcastWorldLuckyBagItemView mLuckyBag;
    private LiveGameBroadcastItemView mGameItem2;

    /**
     * 这一部分作为参数传进去的
     */
    private String mUid;
    private int type;
    private int liveUid;

    public LiveBroadcastView(Context context) {
        this(context, null);
    }

    public LiveBroadcastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveBroadcastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_broadcast, this);
        mItem1 = findViewById(R.id.item1);
        mLuckItem1 = findViewById(R.id.luckItem1);
        mNobleItem1 = findViewById(R.id.nobleItem1);
        mItem2 = findViewById(R.id.item2);
        mLuckItem2 = findViewById(R.id.luckItem2);
        mNobleItem2 = findViewById(R.id.nobleItem2);
        mGameItem2 = findViewById(R.id.gameItem2);
        mItemCenter = findViewById(R.id.itemCenter);
        mLuckyBag = findViewById(R.id.item_lucky_bag);

        // The first and second slots are given different background styles through setBgType.
        mItem1.setBgType(false);
        mItem2.setBgType(true);
    }

    public boolean startAnim(ChatRoomData data) {
        int type = data.getType();
        //其他类型不在此处展示，直接视为已处理
        if (type != ChatRoomType.GIFT_BROADCAST && type != ChatRoomType.NOBLE_TOP_UP_BROADCASTING) {
            return true;
        }
        if (type == ChatRoomType.NOBLE_TOP_UP_BROADCASTING) {//贵族开通/续费
            // A noble banner only goes to the first noble slot, and only while both that slot and
            // the first gift slot are free.
            if (mItem1.getVisibility() == GONE && mNobleItem1.getVisibility() == GONE) {
                return mNobleItem1.startAnim(data);
            }
        } else if (data.getGift().getId() == 102001) {//该礼物只用第二条横幅
            if (mItem2.getVisibility() == GONE) {
                return mItem2.startAnim(data);
            }
        } else {
            // An ordinary gift tries the first slot, which is usable only while the game slot is
            // also idle, and otherwise falls back to the second slot.
            if (mItem1.getVisibility() == GONE && mGameItem2.getVisibility() == GONE) {
                return mItem1.startAnim(data);
            }
            if (mItem2.getVisibility() == GONE) {
                return mItem2.startAnim(data);
            }
        }
        return false;
    }

    public boolean startAnimCenter(ChatRoomData data) {
        // The && short-circuits, so a busy centre banner is never asked to start.
        return mItemCenter.getVisibility() == GONE && mItemCenter.startAnim(data);
    }

    public boolean startLuckyBag(ChatRoomData data, int liveUid) {
        // The room id is passed through to the lucky bag banner, which uses it to decide whether
        // to show its Go button.
        return mLuckyBag.getVisibility() == GONE && mLuckyBag.startAnim(data, liveUid);
    }

    public boolean startAnim(LiveGameRewardModule.ListBean data) {
        // The game slot needs both itself and the first gift slot to be free.
        return mGameItem2.getVisibility() == GONE && mItem1.getVisibility() == GONE && mGameItem2.startAnim(data);
    }

    public void setAccount(String id) {
        mUid = id;

        // Forwarded to both luck banner slots, which receive no other data from this class.
        mLuckItem1.setAccount(mUid);
        mLuckItem2.setAccount(mUid);
    }

    public void setType(int type) {
        this.type = type;

        mLuckItem1.setType(type);
        mLuckItem2.setType(type);
    }

    public void setLiveUid(int liveUid) {
        this.liveUid = liveUid;
    }

    public void reset() {
        // Resets the first- and second-row slots and the game slot. The centre banner and the
        // lucky bag slot are not reset here.
        mItem1.reset();
        mLuckItem1.reset();
        mNobleItem1.reset();

        mItem2.reset();
        mLuckItem2.reset();
        mNobleItem2.reset();
        mGameItem2.reset();
    }
}
