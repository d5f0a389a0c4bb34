package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that snaps to one full page per swipe and reports page changes (old and new
 * adapter position) once a swipe settles. Programmatic jumps through scrollToPosition move the
 * current page silently; the auto-scroll flag lets the owner tell its own moves from the user's
 * and is cleared once such a jump is done. While loading, touches are swallowed so no swipe starts.
 */
public class RecyclerViewPager extends RecyclerView {
    private final List<OnPageChangedListener> mListeners = new ArrayList<>();
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private int mCurrentPosition = NO_POSITION;
    private boolean mAutoScroll;
    private boolean mIsLoading;

    public RecyclerViewPager(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mSnapHelper.attachToRecyclerView(this);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        mListeners.add(listener);
    }

    public boolean isAutoScroll() {
        return mAutoScroll;
    }

    public void setAutoScroll(boolean autoScroll) {
        mAutoScroll = autoScroll;
    }

    public void resetAutoScroll() {
        mAutoScroll = false;
    }

    public void setIsLoading(boolean isLoading) {
        mIsLoading = isLoading;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        mCurrentPosition = position;
        if (mAutoScroll) {
            post(this::resetAutoScroll);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || getLayoutManager() == null) {
            return;
        }
        View snapView = mSnapHelper.findSnapView(getLayoutManager());
        if (snapView == null) {
            return;
        }
        int newPosition = getChildAdapterPosition(snapView);
        if (newPosition == NO_POSITION) {
            return;
        }
        int oldPosition = mCurrentPosition;
        mCurrentPosition = newPosition;
        for (OnPageChangedListener listener : new ArrayList<>(mListeners)) {
            listener.OnPageChanged(oldPosition, newPosition);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mIsLoading) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mIsLoading) {
            return true;
        }
        return super.onTouchEvent(e);
    }

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }
}
