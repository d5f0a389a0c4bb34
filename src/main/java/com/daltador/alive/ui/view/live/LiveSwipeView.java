/*
 * Hosts a vertical RecyclerViewPager for swiping between live rooms, kept in step with the list
 * and current index in the shared LiveSwipeHelper singleton. The pager rests on page 1. A swipe
 * away from it moves the index by the page delta with wrap-around, posts a SwipeRoomEvent for the
 * new room, reloads the adapter from the helper and scrolls back to page 1. mIsChangeRtmp marks a
 * pending switch so that the next setLoading call is applied once. EventBus subscribers carry out
 * the room switch itself.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.SwitchLiveAdapter;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.event.LiveChangeViewLevelEvent;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.help_live.LiveSwipeHelper;

import org.greenrobot.eventbus.EventBus;

public class LiveSwipeView extends FrameLayout {

    private RecyclerViewPager mRecyclerPager;
    private SwitchLiveAdapter mRecyclerPagerAdapter;
    private LinearLayoutManager layoutManager;

    public LiveSwipeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LiveSwipeView(@NonNull Context context) {
        this(context, null);
    }

    public LiveSwipeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * True from creation and after each swipe, until setLoading consumes it.
     */
    private boolean mIsChangeRtmp = false;
    /**
     * Guards firstSuccess so its event is posted once per view.
     */
    private boolean mIsInit = false;

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_swipe_view, this);
        // Main-looper handler, so the delayed loading reset runs on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerPager = findViewById(R.id.recycler_viewpager);
        mRecyclerPager.setLayoutManager(layoutManager);
        mRecyclerPagerAdapter = new SwitchLiveAdapter(getContext(), LiveSwipeHelper.getInstance().getCurrentLiveInfos());

        mRecyclerPager.setAdapter(mRecyclerPagerAdapter);
        mRecyclerPager.setHasFixedSize(true);
        mIsChangeRtmp = true;
        // Page 1 is the resting page, and swipes are measured from it.
        mRecyclerPager.scrollToPosition(1);
        mRecyclerPager.addOnPageChangedListener((oldPosition, newPosition) -> {
            if (oldPosition == newPosition) {
                return;
            }
            // Only moves that start from page 1 count as swipes; any other page change is ignored.
            if (oldPosition != 1) {
                return;
            }
            // With one room or none there is nothing to switch to.
            if (LiveSwipeHelper.getInstance().mLives.size() <= 1) {
                return;
            }
            // A move flagged as automatic is not a user swipe, so the flag is cleared and the move
            // is ignored.
            if (mRecyclerPager.isAutoScroll()) {
                mRecyclerPager.resetAutoScroll();
                return;
            }
            // Moving to a lower page means swiping up.
            LiveSwipeHelper.getInstance().isUP = newPosition - oldPosition < 0;
            mIsChangeRtmp = true;
            LiveSwipeHelper.getInstance().mPosition += newPosition - oldPosition;
            // Wraps the index into range: with 5 rooms at index 0, a swipe from page 1 to page 0
            // gives 0 - 1 = -1, then (-1 + 5) % 5 = 4, the last room.
            LiveSwipeHelper.getInstance().mPosition = (LiveSwipeHelper.getInstance().mPosition + LiveSwipeHelper.getInstance().mLives.size()) % LiveSwipeHelper.getInstance().mLives.size();
            mRecyclerPager.setIsLoading(true);
            mRecyclerPagerAdapter.setLoading(true);
            // The pager's loading state is cleared after 1.5 s even if setLoading never arrives;
            // release cancels this.
            mHandler.postDelayed(() -> mRecyclerPager.setIsLoading(false), 1500L);
            switchLiveRoom(LiveSwipeHelper.getInstance().mLives.get(LiveSwipeHelper.getInstance().mPosition));
            // Marks the next move as automatic so the check above skips it.
            mRecyclerPager.setAutoScroll(true);
            mRecyclerPagerAdapter.setDatas(LiveSwipeHelper.getInstance().getCurrentLiveInfos());
            mRecyclerPagerAdapter.notifyDataSetChanged();
            mRecyclerPager.scrollToPosition(1);
        });
    }

    private Handler mHandler;

    /**
     * Posts the switch request with type 1 on the default EventBus, where subscribers act on it.
     */
    public void switchLiveRoom(LiveListData liveInfo) {
        EventBus.getDefault().post(new SwipeRoomEvent(1, liveInfo));
    }

    /**
     * Sets the index directly and wraps it: with 4 rooms, -1 becomes 3 and 4 becomes 0. It expects
     * a non-empty list and a value of at least minus its size.
     */
    public void switchLiveRoom(int newPosition) {
        LiveSwipeHelper.getInstance().mPosition = (newPosition + LiveSwipeHelper.getInstance().mLives.size()) % LiveSwipeHelper.getInstance().mLives.size();
        mRecyclerPagerAdapter.setDatas(LiveSwipeHelper.getInstance().getCurrentLiveInfos());
        mRecyclerPagerAdapter.notifyDataSetChanged();
        mRecyclerPager.scrollToPosition(1);
    }

    /**
     * Applies the loading state only once per pending switch and returns whether it did; later
     * calls return false without touching the views.
     */
    public boolean setLoading(boolean isLoading) {
        if (mIsChangeRtmp) {
            mRecyclerPagerAdapter.setLoading(isLoading);
            mRecyclerPager.setIsLoading(isLoading);
            updateAdapter();
            mIsChangeRtmp = false;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Drops pending callbacks such as the 1.5 s loading reset, so none of them runs later.
     */
    public void release() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void firstSuccess() {
        if (!mIsInit) {
            mIsInit = true;
            // Posted only on the first call, with level 2.
            EventBus.getDefault().post(new LiveChangeViewLevelEvent(2));
        }
    }

    public void updateAdapter() {
        mRecyclerPagerAdapter.notifyDataSetChanged();
    }
}
