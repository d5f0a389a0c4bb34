/*
 * Hosts a vertical RecyclerViewPager whose adapter shows room entries from RoomSwipeHelper and is
 * kept on position 1, so that moving off that middle page picks a neighbouring room. A user swipe
 * moves RoomSwipeHelper.mPosition with wrap-around and posts a SwipePartyRoomEvent. It also sets
 * loading on the pager and adapter, then reloads the adapter data and scrolls back to 1, flagged
 * as auto-scroll so that the change this causes is ignored. setLoading applies only while a switch
 * is pending, and release drops the delayed loading reset.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.SwitchRoomAdapter;
import com.daltador.alive.common.retrofit.entities.RoomListInfo;
import com.daltador.alive.entities.event.RoomChangeViewLevelEvent;
import com.daltador.alive.entities.event.SwipePartyRoomEvent;
import com.daltador.alive.help_live.RoomSwipeHelper;

import org.greenrobot.eventbus.EventBus;

public class RoomSwipeView extends FrameLayout {

    private RecyclerViewPager mRecyclerPager;
    private SwitchRoomAdapter mRecyclerPagerAdapter;

    /**
     * Main-thread handler for the 1500ms reset of the pager's loading flag; release removes any
     * that are still pending.
     */
    private Handler mHandler;

    /**
     * Set at startup and on each swipe, and cleared by setLoading, so only the first loading
     * update after a switch reaches the adapter.
     */
    private boolean mIsChangeRtmp = false;
    private boolean mIsInit = false;

    public RoomSwipeView(Context context) {
        this(context, null);
    }

    public RoomSwipeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomSwipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_swipe_room_view, this);
        mHandler = new Handler(Looper.getMainLooper());
        mRecyclerPager = findViewById(R.id.recycler_viewpager);
        mRecyclerPager.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerPagerAdapter = new SwitchRoomAdapter(getContext(), RoomSwipeHelper.getInstance().getCurrentRoomInfos());
        mRecyclerPager.setAdapter(mRecyclerPagerAdapter);

        mRecyclerPager.setHasFixedSize(true);

        mIsChangeRtmp = true;
        // Position 1 is the middle page that every swipe starts from and returns to.
        mRecyclerPager.scrollToPosition(1);
        mRecyclerPager.addOnPageChangedListener((oldPosition, newPosition) -> {
            if (oldPosition == newPosition){
                return;
            }
            // Only moves away from the middle page count, and a single room has nothing to switch
            // to.
            if (oldPosition != 1) {
                return;
            } else if(RoomSwipeHelper.getInstance().mRooms.size() <= 1){
                return;
            }
            // The scroll back to position 1 at the end of this listener triggers it again; the
            // auto-scroll flag consumes that one event.
            if (mRecyclerPager.isAutoScroll()){
                mRecyclerPager.resetAutoScroll();
                return;
            }
            // Example: with 5 rooms and mPosition 0, moving from page 1 to page 0 gives (0 + 0 - 1
            // + 5) % 5 = 4, wrapping to the last room; adding the size keeps the value
            // non-negative.
            mIsChangeRtmp = true;
            //根据滑动方向计算新的房间位置
            RoomSwipeHelper.getInstance().mPosition = (RoomSwipeHelper.getInstance().mPosition + newPosition - oldPosition +
                    RoomSwipeHelper.getInstance().mRooms.size()) % RoomSwipeHelper.getInstance().mRooms.size();
            mRecyclerPager.setIsLoading(true);
            mRecyclerPagerAdapter.setLoading(true);
            //延迟1.5秒后取消加载状态
            mHandler.postDelayed(() -> mRecyclerPager.setIsLoading(false), 1500);
            //发出切换房间的event
            switchPartyRoom(RoomSwipeHelper.getInstance().mRooms.get(RoomSwipeHelper.getInstance().mPosition));
            //标记为自动滚动，刷新数据并回到中间位置
            mRecyclerPager.setAutoScroll(true);
            mRecyclerPagerAdapter.setDatas(RoomSwipeHelper.getInstance().getCurrentRoomInfos());
            mRecyclerPagerAdapter.notifyDataSetChanged();
            mRecyclerPager.scrollToPosition(1);
        });
    }

    public void switchPartyRoom(RoomListInfo data) {
        EventBus.getDefault().post(new SwipePartyRoomEvent(data));
    }

    /**
     * Returns true only when a switch was pending and the loading state was applied.
     */
    public boolean setLoading(boolean isLoading) {
        if (mIsChangeRtmp) {
            mRecyclerPagerAdapter.setLoading(isLoading);
            mRecyclerPager.setIsLoading(isLoading);
            updateAdapter();
            mIsChangeRtmp = false;
            return true;
        }
        return false;
    }

    public void release() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Posts RoomChangeViewLevelEvent(2) only on the first call for this view instance.
     */
    public void firstSuccess() {
        if (!mIsInit) {
            mIsInit = true;
            EventBus.getDefault().post(new RoomChangeViewLevelEvent(2));
        }
    }

    public void updateAdapter() {
        mRecyclerPagerAdapter.notifyDataSetChanged();
    }
}
