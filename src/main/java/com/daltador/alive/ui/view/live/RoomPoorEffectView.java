/*
 * Sends gift broadcast messages to two gift item slots and a luck slot. startEffect picks a slot:
 * a combo gift goes to a VISIBLE slot whose shown gift has the same combo id, otherwise to an
 * INVISIBLE slot, trying item 1 first. Non-combo gifts take the first INVISIBLE slot. A successful
 * start goes through startWithReward, which posts a RewardGiftReceiveEvent naming slot 1 or 2.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.event.RewardGiftReceiveEvent;
import com.daltador.alive.help_classes.My;

import org.greenrobot.eventbus.EventBus;

public class RoomPoorEffectView extends FrameLayout {
    private LinearLayout mViewContainer;
    private RoomPoorGiftItemView mAnimItem1;
    private RoomPoorGiftItemView mAnimItem2;
    private RoomLuckItemView mLuckItem1;

    public RoomPoorEffectView(Context context) {
        this(context, null);
    }

    public RoomPoorEffectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomPoorEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_room_poor_effect, this);

        mViewContainer = findViewById(R.id.linear_anim);
        mAnimItem1 = findViewById(R.id.item1);
        mAnimItem2 = findViewById(R.id.item2);
        mLuckItem1 = findViewById(R.id.luckItem1);
    }

    public boolean startLuckEffect(ChatRoomData data) {
        // Only an INVISIBLE luck item is started; a VISIBLE or GONE one counts as busy and the
        // call returns false.
        if(mLuckItem1.getVisibility() == INVISIBLE) {
            return mLuckItem1.startAnim(data);
        }
        return false;
    }


    /**
     * A visible slot's tag is cast to ChatRoomData, so each VISIBLE gift item must carry one.
     * Combo ids are compared as String.valueOf of the shown id against the new id with equals.
     */
    public boolean startEffect(ChatRoomData data) {
        // Example: item 1 shows combo 7; a new combo 7 goes to item 1. A combo 8 goes to item 2 if
        // item 2 is INVISIBLE, and gets false if item 2 shows a different combo.
        if(data.getGift().isIs_combo()) { // 可以连击
            if(mAnimItem1.getVisibility() == VISIBLE) {
                if(String.valueOf(((ChatRoomData) mAnimItem1.getTag()).getGift().getCombo_id()).equals(data.getGift().getCombo_id())) {
                    return startWithReward(mAnimItem1, data, mAnimItem1::startAnim);
                } else {
                    if(mAnimItem2.getVisibility() == VISIBLE) {
                        if(String.valueOf(((ChatRoomData) mAnimItem2.getTag()).getGift().getCombo_id()).equals(data.getGift().getCombo_id())) {
                            return startWithReward(mAnimItem2, data, mAnimItem2::startAnim);
                        }
                    } else if(mAnimItem2.getVisibility() == INVISIBLE) {
                        return startWithReward(mAnimItem2, data, mAnimItem2::startAnim);
                    }
                }
            } else if(mAnimItem2.getVisibility() == VISIBLE) {
                // Item 1 is not VISIBLE here, so a non-matching gift may take it only when it is
                // INVISIBLE.
                if(String.valueOf(((ChatRoomData) mAnimItem2.getTag()).getGift().getCombo_id()).equals(data.getGift().getCombo_id())) {
                    return startWithReward(mAnimItem2, data, mAnimItem2::startAnim);
                } else {
                    if(mAnimItem1.getVisibility() == INVISIBLE) {
                        return startWithReward(mAnimItem1, data, mAnimItem1::startAnim);
                    }
                }
            } else {
                // Neither slot shows a combo, so the gift takes the first free slot.
                if(mAnimItem1.getVisibility() == INVISIBLE) {
                    return startWithReward(mAnimItem1, data, mAnimItem1::startAnim);
                } else if(mAnimItem2.getVisibility() == INVISIBLE) {
                    return startWithReward(mAnimItem2, data, mAnimItem2::startAnim);
                }
            }
        } else { // 不可以连击
            // Non-combo gifts never join a running slot.
            if(mAnimItem1.getVisibility() == INVISIBLE) {
                return startWithReward(mAnimItem1, data, mAnimItem1::startAnim);
            } else if(mAnimItem2.getVisibility() == INVISIBLE) {
                return startWithReward(mAnimItem2, data, mAnimItem2::startAnim);
            }
        }

        return false;
    }


    public void reset() {
        mAnimItem1.reset();
        mAnimItem2.reset();
        mLuckItem1.reset();
    }


    /**
     * Raises the slot container 380dp from the bottom when isShow is true, otherwise 224dp.
     */
    public void setBottom(boolean isShow) {
        mViewContainer.setPadding(0, 0, 0, (int) My.Device.dpToPx(isShow ? 380 : 224));
    }

    /**
     * Index 1 or 2 selects a gift slot; any other index is ignored.
     */
    public void setOnReward(int index, boolean isOnReward) {
        switch (index) {
            case 1: {
                mAnimItem1.setOnReward(isOnReward);
                break;
            }
            case 2: {
                mAnimItem2.setOnReward(isOnReward);
                break;
            }
        }
    }

    /**
     * factor is the slot's own startAnim. The event is posted only when it returns true, and the
     * slot number comes from an identity check, so any item other than mAnimItem1 is reported as
     * 2.
     */
    public boolean startWithReward(RoomPoorGiftItemView item, ChatRoomData data, Functions.IF1<Boolean, ChatRoomData> factor) {
        boolean result = factor.call(data);
        if(result) {
            EventBus.getDefault().post(new RewardGiftReceiveEvent(data, item == mAnimItem1 ? 1 : 2));
        }
        return result;
    }

}
