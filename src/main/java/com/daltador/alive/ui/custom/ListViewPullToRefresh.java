/*
 * A ListView that turns a downward drag from the very top into a refresh request. onTouchEvent
 * moves the state from NONE to BEFORE_REFRESH when the list is empty or its first row sits flush
 * at the top. Once the finger moves below that starting point, the state becomes ASK_REFRESH. From
 * then on dispatchTouchEvent consumes every event and asks the listener on each move whether the
 * pull is long enough. REFRESHING swallows all touches until refreshingFinished resets the state.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ListViewPullToRefresh extends ListView {
    public interface IPullToRefreshListener {
        /**
         * Receives the pixel distance pulled down from the recorded start Y; returning true starts
         * the refresh.
         */
        boolean isStartRefresh(int movement);

        void onStartRefresh();

        /**
         * Called only when the gesture ends while still in ASK_REFRESH, never after a refresh has
         * started.
         */
        void onCanceledPullToRefresh();
    }

    private enum EPullToRefreshState {
        NONE,
        BEFORE_REFRESH,
        ASK_REFRESH,
        REFRESHING,
        /**
         * Set when a drag begins with the list scrolled past its first row; it blocks pull
         * detection until an up or cancel resets the state.
         */
        SCROLLING
    }

    private float _startY;
    private EPullToRefreshState _pullState = EPullToRefreshState.NONE;
    private IPullToRefreshListener _pullToRefreshListener;

    public ListViewPullToRefresh(Context context) {
        this(context, null);
    }

    public ListViewPullToRefresh(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public ListViewPullToRefresh(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPullToRefreshListener(IPullToRefreshListener pullToRefreshListener) {
        _pullToRefreshListener = pullToRefreshListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While asking, events skip the list entirely, so the list does not scroll during the
        // pull.
        if (_pullState == EPullToRefreshState.ASK_REFRESH) {
            if (event.getAction() == MotionEvent.ACTION_MOVE)
                onAskRefresh(event);
            else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Only an up with a single pointer ends the gesture.
                if (event.getPointerCount() == 1)
                    onCancelRefresh();
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL)
                onCancelRefresh();
            return true;
        }
        // All touches are ignored until the owner calls refreshingFinished.
        if (_pullState == EPullToRefreshState.REFRESHING)
            return true;
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (_pullToRefreshListener != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (_pullState == EPullToRefreshState.NONE) {
                        // An empty list counts as being at the top.
                        if (getChildCount() <= 0) {
                            _pullState = EPullToRefreshState.BEFORE_REFRESH;
                            _startY = event.getY();
                            return true;
                        } else if (getFirstVisiblePosition() == 0) {
                            // The first row must sit exactly at the top edge; if it does not, the
                            // state stays NONE and the next move checks again.
                            if (getChildAt(0).getTop() == 0) {
                                _pullState = EPullToRefreshState.BEFORE_REFRESH;
                                _startY = event.getY();
                                return true;
                            }
                        } else
                            _pullState = EPullToRefreshState.SCROLLING;
                    } else if (_pullState == EPullToRefreshState.BEFORE_REFRESH && event.getY() - _startY > 0.0f) {
                        // Reached only on a move below the start point; moving up or not at all
                        // keeps waiting in BEFORE_REFRESH.
                        _pullState = EPullToRefreshState.ASK_REFRESH;
                        onAskRefresh(event);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (event.getPointerCount() == 1) {
                        _startY = 0.0f;
                        _pullState = EPullToRefreshState.NONE;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    _startY = 0.0f;
                    _pullState = EPullToRefreshState.NONE;
                    break;
            }
        } else {
            _startY = 0.0f;
            _pullState = EPullToRefreshState.NONE;
        }
        return super.onTouchEvent(event);
    }

    private void onAskRefresh(MotionEvent event) {
        float deltaY = event.getY() - _startY;
        if (_pullState == EPullToRefreshState.ASK_REFRESH) {
            // If the listener needs 200 px, a pull of 120 keeps asking and 250 starts the refresh;
            // going above the start point returns to BEFORE_REFRESH, and the list gets events
            // again.
            if (_pullToRefreshListener != null && _pullToRefreshListener.isStartRefresh((int) deltaY)) {
                _pullState = EPullToRefreshState.REFRESHING;
                _pullToRefreshListener.onStartRefresh();
            } else if (event.getY() - _startY < 0.0f)
                _pullState = EPullToRefreshState.BEFORE_REFRESH;
        }
    }

    private void onCancelRefresh() {
        if (_pullState == EPullToRefreshState.ASK_REFRESH && _pullToRefreshListener != null)
            _pullToRefreshListener.onCanceledPullToRefresh();
        _startY = 0.0f;
        _pullState = EPullToRefreshState.NONE;
    }

    /**
     * Must be called by the owner once its refresh completes, or the list keeps ignoring touches.
     */
    public void refreshingFinished() {
        _startY = 0.0f;
        _pullState = EPullToRefreshState.NONE;
    }
}
