// Stand-in for the wheel picker library com.zyyoona7.wheel (not served): written from this app's calls.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.zyyoona7.wheel.adapter.ArrayWheelAdapter;

import java.util.List;

/**
 * A vertical wheel of text items. The item on the centre line is the selected one; dragging or
 * flinging turns the wheel, which then settles on an item and tells the listener. A cyclic wheel
 * goes round past its ends.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheelView, ArrayWheelAdapter adapter, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final ArrayWheelAdapter mAdapter = new ArrayWheelAdapter();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final int mItemHeight;
    private boolean mCyclic;
    private float mScrollOffset;
    private float mLastY;
    private VelocityTracker mVelocityTracker;
    private OnItemSelectedListener mOnItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mItemHeight = (int) (40 * density);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.LTGRAY);
        mLinePaint.setStrokeWidth(density);
        mScroller = new Scroller(context);
    }

    public void setData(List<?> data) {
        mAdapter.setData(data);
        setSelectedPosition(Math.min(mAdapter.getSelectedPosition(), Math.max(0, mAdapter.getItemCount() - 1)));
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setSelectedPosition(int position) {
        int count = mAdapter.getItemCount();
        int selected = count == 0 ? 0 : Math.max(0, Math.min(position, count - 1));
        mScroller.forceFinished(true);
        mAdapter.setSelectedPosition(selected);
        mScrollOffset = selected * mItemHeight;
        invalidate();
    }

    public int getSelectedPosition() {
        return mAdapter.getSelectedPosition();
    }

    public Object getSelectedItem() {
        return mAdapter.getSelectedItem();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        int width = (int) mTextPaint.measureText("0000") * 2 + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private int wrap(int index) {
        int count = mAdapter.getItemCount();
        return ((index % count) + count) % count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mAdapter.getItemCount();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int first = (int) Math.floor(mScrollOffset / mItemHeight) - VISIBLE_ITEMS / 2 - 1;
        int last = first + VISIBLE_ITEMS + 2;
        for (int i = first; i <= last; i++) {
            if (!mCyclic && (i < 0 || i >= count)) {
                continue;
            }
            float y = centerY + i * mItemHeight - mScrollOffset;
            float distance = Math.abs(y - centerY) / (mItemHeight * (VISIBLE_ITEMS / 2f + 1));
            mTextPaint.setColor(Math.abs(y - centerY) < mItemHeight / 2f ? Color.BLACK : Color.GRAY);
            mTextPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance)));
            Object item = mAdapter.getItem(mCyclic ? wrap(i) : i);
            canvas.drawText(String.valueOf(item), centerX, y + baselineShift, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter.getItemCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset = clampOffset(mScrollOffset + mLastY - event.getY());
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) -mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                int minY = mCyclic ? Integer.MIN_VALUE / 2 : 0;
                int maxY = mCyclic ? Integer.MAX_VALUE / 2 : (mAdapter.getItemCount() - 1) * mItemHeight;
                mScroller.fling(0, (int) mScrollOffset, 0, velocity, 0, 0, minY, maxY);
                int target = Math.round((float) mScroller.getFinalY() / mItemHeight) * mItemHeight;
                mScroller.setFinalY(Math.max(minY, Math.min(maxY, target)));
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    private float clampOffset(float offset) {
        if (mCyclic) {
            return offset;
        }
        return Math.max(0, Math.min(offset, (mAdapter.getItemCount() - 1) * mItemHeight));
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mScrollOffset = mScroller.getCurrY();
            invalidate();
            if (mScroller.isFinished()) {
                settle();
            }
        } else if (mScroller.isFinished() && mVelocityTracker == null && mScrollOffset % mItemHeight != 0) {
            settle();
        }
    }

    private void settle() {
        int index = Math.round(mScrollOffset / mItemHeight);
        int position = mCyclic ? wrap(index) : Math.max(0, Math.min(index, mAdapter.getItemCount() - 1));
        mScrollOffset = position * mItemHeight;
        invalidate();
        if (position != mAdapter.getSelectedPosition()) {
            mAdapter.setSelectedPosition(position);
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(this, mAdapter, position);
            }
        }
    }
}
