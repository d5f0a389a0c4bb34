package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;

public class RewardGiftLayout extends FrameLayout {
    private RewardGiftItemLayout mAnimItem1;
    private RewardGiftItemLayout mAnimItem2;
    private RewardGiftItemLayout mAnimItem3;
    private RewardGiftItemLayout mAnimItem4;
    private FrameLayout mViewContainer;

    private IRewardAllObserver mObserver;
    public RewardGiftLayout(Context context) {
        this(context, null);
    }

    public RewardGiftLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardGiftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_reward_gift, this);

        mViewContainer = findViewById(R.id.viewContainer);
        mAnimItem1 = findViewById(R.id.item1);
        mAnimItem2 = findViewById(R.id.item2);
        mAnimItem3 = findViewById(R.id.item3);
        mAnimItem4 = findViewById(R.id.item4);

        mAnimItem1.setRewardObserver(new RewardGiftItemLayout.IRewardObserver() {
            @Override
            public void onStart() {
                if (mObserver != null) {
                    mObserver.onStart(1);
                }
            }

            @Override
            public void onEnd() {
                if (mObserver != null) {
                    mObserver.onEnd(1);
                }
            }
        });
        mAnimItem2.setRewardObserver(new RewardGiftItemLayout.IRewardObserver() {
            @Override
            public void onStart() {
                if (mObserver != null) {
                    mObserver.onStart(2);
                }
            }

            @Override
            public void onEnd() {
                if (mObserver != null) {
                    mObserver.onEnd(2);
                }
            }
        });
        mAnimItem3.setRewardObserver(new RewardGiftItemLayout.IRewardObserver() {
            @Override
            public void onStart() {
                if (mObserver != null) {
                    mObserver.onStart(3);
                }
            }

            @Override
            public void onEnd() {
                if (mObserver != null) {
                    mObserver.onEnd(3);
                }
            }
        });
        mAnimItem4.setRewardObserver(new RewardGiftItemLayout.IRewardObserver() {
            @Override
            public void onStart() {
                if (mObserver != null) {
                    mObserver.onStart(4);
                }
            }

            @Override
            public void onEnd() {
                if (mObserver != null) {
                    mObserver.onEnd(4);
                }
            }
        });
    }

    public void setBottom(boolean isShow) {
    }

    public void start(ChatRoomData data, Handler handler, int index) {
        if (index == 1) {
            if (mAnimItem1.getVisibility() != VISIBLE) {
                mAnimItem1.setVisibility(VISIBLE);
            }
            mAnimItem1.setData(handler, data);
        } else if (index == 2) {
            if (mAnimItem2.getVisibility() != VISIBLE) {
                mAnimItem2.setVisibility(VISIBLE);
            }
            mAnimItem2.setData(handler, data);
        } else if (index == 3) {
            if (mAnimItem3.getVisibility() != VISIBLE) {
                mAnimItem3.setVisibility(VISIBLE);
            }
            mAnimItem3.setData(handler, data);
        } else if (index == 4) {
            if (mAnimItem4.getVisibility() != VISIBLE) {
                mAnimItem4.setVisibility(VISIBLE);
            }
            mAnimItem4.setData(handler, data);
        }
    }

    public void reset() {
        mAnimItem1.setVisibility(INVISIBLE);
        mAnimItem2.setVisibility(INVISIBLE);
        mAnimItem3.setVisibility(INVISIBLE);
        mAnimItem4.setVisibility(INVISIBLE);
    }

    public void setRewardAllObserver(IRewardAllObserver observer) {
        mObserver = observer;
    }

    public interface IRewardAllObserver {
        void onStart(int index);
        void onEnd(int index);
    }
}
