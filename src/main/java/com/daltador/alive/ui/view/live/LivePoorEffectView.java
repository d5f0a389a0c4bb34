/*
 * Hands incoming gift and luck events to a fixed set of on-screen animation slots: four gift item
 * views and one luck item. `startEffect` picks a gift slot by priority. `startWithReward` then
 * runs that slot's animation and, if the animation starts, posts a `RewardGiftReceiveEvent` on the
 * default EventBus carrying the slot's 1-based position. `setOnReward` uses the same 1-based
 * numbering to flag a single slot. A slot counts as free only while it is INVISIBLE.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.event.RewardGiftReceiveEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class LivePoorEffectView extends FrameLayout {
    private LinearLayout mViewContainer;
    private LivePoorGiftItemView mAnimItem1;
    private LivePoorGiftItemView mAnimItem2;
    private LivePoorGiftItemView mAnimItem3;
    private LivePoorGiftItemView mAnimItem4;
    private LiveLuckItemView mLuckItem1;
    /**
     * Holds the four gift slots in display order. The order sets both the search order in
     * `startEffect` and the positions reported in events.
     */
    private List<LivePoorGiftItemView> mAnimList;

    public LivePoorEffectView(Context context) {
        this(context, null);
    }

    public LivePoorEffectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePoorEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_poor_effect, this);
        mAnimItem1 = findViewById(R.id.item1);
        mAnimItem2 = findViewById(R.id.item2);
        mAnimItem3 = findViewById(R.id.item3);
        mAnimItem4 = findViewById(R.id.item4);
        mLuckItem1 = findViewById(R.id.luckItem1);
        mAnimList = new ArrayList<>();
        mAnimList.add(mAnimItem1);
        mAnimList.add(mAnimItem2);
        mAnimList.add(mAnimItem3);
        mAnimList.add(mAnimItem4);
    }

    /**
     * Starts the luck animation only when its view is INVISIBLE, and returns whatever `startAnim`
     * reports. No reward event is posted for this view.
     */
    public boolean startLuckEffect(ChatRoomData data) {
        boolean result = false;
        if (mLuckItem1.getVisibility() == View.INVISIBLE) {
            if (mLuckItem1.startAnim(data)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * The slot's tag holds the last data it showed. Two records match only when both gifts have a
     * non-null, equal combo id and the same receiver, so the same combo to a different person
     * never merges.
     */
    private boolean isSameComboId(View v, ChatRoomData data) {
        Object object = v.getTag();
        if (object instanceof ChatRoomData) {
            ChatRoomData oldData = (ChatRoomData) object;
            if (oldData.getGift() != null && data.getGift() != null &&
                    oldData.getGift().getCombo_id() != null && data.getGift().getCombo_id() != null &&
                    oldData.getGift().getCombo_id().equals(data.getGift().getCombo_id()) &&
                    isSameReceive(oldData, data)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false if either receiver is missing.
     */
    private boolean isSameReceive(ChatRoomData oldData, ChatRoomData data) {
        if (oldData.getReceive() != null && data.getReceive() != null &&
                oldData.getReceive().getUid() == data.getReceive().getUid()) {
            return true;
        }
        return false;
    }

    /**
     * Priority order: a self-sent gift always goes to slot 1. A combo gift goes to a visible slot
     * already showing the same combo to the same receiver, or else to the first free slot. A
     * non-combo gift goes to the first free slot. If no slot is free, a gift to the current IM
     * user goes to slot 2, and any other gift goes at random to slot 3 or 4, replacing what is
     * there.
     */
    public boolean startEffect(ChatRoomData data, boolean isSelfSend) {
        if (isSelfSend) {
            LivePoorGiftItemView v1 = mAnimItem1;
            return startWithReward(v1, data, v1::startAnim);
        }
        if (data.getGift().isIs_combo()) {
            for (LivePoorGiftItemView v : mAnimList) {
                if (v.getVisibility() == VISIBLE && isSameComboId(v, data)) {
                    return startWithReward(v, data, v::startAnim);
                }
            }
            for (LivePoorGiftItemView v : mAnimList) {
                if (v.getVisibility() == View.INVISIBLE) {
                    return startWithReward(v, data, v::startAnim);
                }
            }
        } else {
            for (LivePoorGiftItemView v : mAnimList) {
                if (v != null && v.getVisibility() == View.INVISIBLE) {
                    return startWithReward(v, data, v::startAnim);
                }
            }
        }
        // The uid is turned into a String because the IM user id is compared as text.
        if (data.getReceive() != null && String.valueOf(data.getReceive().getUid()).equals(IMHelp.getInstance().getUserId())) {
            LivePoorGiftItemView v2 = mAnimItem2;
            return startWithReward(v2, data, v2::startAnim);
        }
        // Index 2 or 3 means slot 3 or 4, so slots 1 and 2 are never taken at random.
        int position = new Random().nextBoolean() ? 2 : 3;

        if (position < mAnimList.size() && mAnimList.get(position) != null) {
            LivePoorGiftItemView v3 = mAnimList.get(position);
            return startWithReward(v3, data, v3::startAnim);
        }
        return false;
    }

    public void reset() {
        for (LivePoorGiftItemView giftItemView : mAnimList) {
            giftItemView.reset();
        }
        mLuckItem1.reset();
    }

    public void setBottom(boolean big) {
    }

    // position is 1-based
    public void setOnReward(int position, boolean onReward) {
        int i = 0;
        while (i < mAnimList.size()) {
            if (position == i + 1) {
                mAnimList.get(i).setOnReward(onReward);
            }
            i++;
        }
    }

    /**
     * Returns the animation's result. When the animation starts, the slot's list index plus one is
     * posted. For example, `mAnimItem3` at index 2 posts position 3, which matches the numbering
     * that `setOnReward` expects.
     */
    public boolean startWithReward(LivePoorGiftItemView v1, ChatRoomData data, Functions.IF1<Boolean, ChatRoomData> function) {
        boolean result = function.call(data);
        if (result) {
            int position = mAnimList.indexOf(v1);
            if (position > -1) {
                EventBus.getDefault().post(new RewardGiftReceiveEvent(data, position + 1));
            }
        }
        return result;
    }
}
