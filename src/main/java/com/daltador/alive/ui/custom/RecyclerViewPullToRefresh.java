/*
 * A RecyclerView that turns a downward drag starting at the very top into a pull-to-refresh
 * gesture, driven by a small state machine. onTouchEvent moves NONE to BEFORE_REFRESH when the
 * list sits at its top or is empty, or to SCROLLING otherwise. It moves BEFORE_REFRESH to
 * ASK_REFRESH once the finger goes below its start point. In ASK_REFRESH, dispatchTouchEvent
 * consumes every event, asks the listener whether the pulled distance should start a refresh, and
 * reports cancellation on up or cancel. REFRESHING consumes all touches until refreshingFinished
 * resets the state. With a listener set and children present, the layout manager must be a
 * LinearLayoutManager or the cast fails.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewPullToRefresh extends RecyclerView
{

    /**
     * Y of the touch where the pull began. The pull distance is measured from this point.
     */
    private float _startY;
    private IPullToRefreshListener _pullToRefreshListener;
    //---
    private EPullToRefreshState _pullState = EPullToRefreshState.NONE;


    /**
     * SCROLLING is kept until an up or cancel event, because move events only act in NONE and
     * BEFORE_REFRESH. A drag that starts mid-list therefore never becomes a pull, even after it
     * reaches the top.
     */
    private enum EPullToRefreshState
    {
        NONE,
        BEFORE_REFRESH,
        ASK_REFRESH,
        REFRESHING,
        SCROLLING
    }

    public interface IPullToRefreshListener
    {
        void onStartRefresh();

        /**
         * Receives the pull distance in pixels, truncated to int. Returning true switches the view
         * to REFRESHING and calls onStartRefresh.
         */
        boolean isStartRefresh( int distance );

        void onCanceledPullToRefresh();
    }


    public RecyclerViewPullToRefresh(Context context)
    {
        this(context, null);
    }

    public RecyclerViewPullToRefresh(Context context, AttributeSet attrs)
    {
        this(context, attrs, -1);
    }

    public RecyclerViewPullToRefresh(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }


    public void setPullToRefreshListener( IPullToRefreshListener listener )
    {
        _pullToRefreshListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // If PullToRefresh is active, all touch events should be consumed.
        if ( _pullState == EPullToRefreshState.ASK_REFRESH )
        {
            // Actions other than move, up and cancel, such as a second finger going down, fall
            // through but are still consumed by the return below.
            if ( ev.getAction() == MotionEvent.ACTION_MOVE )
                onAskRefresh(ev);
            else if ( ev.getAction() == MotionEvent.ACTION_UP )
            {
                // The pull is cancelled only when the up event carries exactly one pointer.
                if ( ev.getPointerCount() == 1 )
                    onCancelRefresh();
            }
            else if ( ev.getAction() == MotionEvent.ACTION_CANCEL )
                onCancelRefresh();
            //---
            return true;
        }
        else if ( _pullState == EPullToRefreshState.REFRESHING )
            return true;
        else
            return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        // Without a listener the state is held at NONE, so the view behaves as a plain
        // RecyclerView.
        if ( _pullToRefreshListener == null )
        {
            _startY = 0;
            _pullState = EPullToRefreshState.NONE;
        }
        else
        {
            switch ( ev.getAction() )
            {
                case MotionEvent.ACTION_MOVE:
                    if ( _pullState == EPullToRefreshState.NONE )
                    {
                        if ( getChildCount() > 0 )
                        {
                            int firstVisiblePosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();

                            // A first visible position other than 0 means the content is scrolled
                            // away from its top.
                            if ( firstVisiblePosition != 0 )
                                _pullState = EPullToRefreshState.SCROLLING;
                            else if ( getChildAt(0).getTop() == 0 )
                            {
                                // The top child must sit flush at 0. Returning true before super
                                // consumes this move so the list does not scroll with it.
                                _pullState = EPullToRefreshState.BEFORE_REFRESH;
                                _startY = ev.getY();
                                //---
                                return true;
                            }
                        }
                        else
                        {
                            // An empty list can always start a pull.
                            _pullState = EPullToRefreshState.BEFORE_REFRESH;
                            _startY = ev.getY();
                            //---
                            return true;
                        }
                    }
                    else if ( _pullState == EPullToRefreshState.BEFORE_REFRESH )
                    {
                        // For example, a start of 100 and a current Y of 130 gives 30 > 0, so the
                        // state becomes ASK_REFRESH and the listener sees a distance of 30.
                        if ( ev.getY() - _startY > 0 )
                        {
                            _pullState = EPullToRefreshState.ASK_REFRESH;
                            onAskRefresh(ev);
                            //---
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    _startY = 0;
                    _pullState = EPullToRefreshState.NONE;
                    break;
                case MotionEvent.ACTION_UP:
                    // Up and cancel reset the gesture so the next touch starts again from NONE.
                    if ( ev.getPointerCount() == 1 )
                    {
                        _startY = 0;
                        _pullState = EPullToRefreshState.NONE;
                    }
                    break;
            }
        }
        //---
        return super.onTouchEvent(ev);
    }

    private void onAskRefresh( MotionEvent ev )
    {
        float pullY = ev.getY() - _startY;
        //---
        if ( _pullState == EPullToRefreshState.ASK_REFRESH )
        {
            // When the listener accepts the distance, the state becomes REFRESHING, which blocks
            // all touches until refreshingFinished is called.
            if ( _pullToRefreshListener != null && _pullToRefreshListener.isStartRefresh((int)(pullY)) )
            {
                _pullState = EPullToRefreshState.REFRESHING;
                //---
                _pullToRefreshListener.onStartRefresh();
            }
            else if ( ev.getY() - _startY < 0 )
                _pullState = EPullToRefreshState.BEFORE_REFRESH; // Cancel Refresh
        }
    }

    private void onCancelRefresh()
    {
        // Only an active ASK_REFRESH notifies the listener. Other states are reset silently.
        if ( _pullState == EPullToRefreshState.ASK_REFRESH && _pullToRefreshListener != null )
            _pullToRefreshListener.onCanceledPullToRefresh();
        //---
        _startY = 0;
        _pullState = EPullToRefreshState.NONE;
    }

    /**
     * Must be called by the owner after onStartRefresh. Until then, every touch is consumed and
     * the list cannot scroll.
     */
    public void refreshingFinished()
    {
        _startY = 0;
        _pullState = EPullToRefreshState.NONE;
    }
}
