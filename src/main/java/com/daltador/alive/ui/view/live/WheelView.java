package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker of strings: one row above and below the selected one are visible, the list snaps
 * to a whole row when a scroll ends, and the selected (middle) row is drawn dark between two
 * divider lines while the others are grey.
 */
public class WheelView extends ScrollView {
    private static final int OFFSET = 1;
    private static final int DISPLAY_COUNT = OFFSET * 2 + 1;

    private final List<String> mItems = new ArrayList<>();
    private LinearLayout mContainer;
    private int mItemHeight;
    private int mSelectedIndex;
    private final Paint mLinePaint = new Paint();
    private final Runnable mScrollChecker = new Runnable() {
        private int lastY = -1;

        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastY) {
                lastY = y;
                postDelayed(this, 50);
                return;
            }
            lastY = -1;
            snap();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer);
        mLinePaint.setColor(Color.LTGRAY);
        mLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    }

    public void setItems(List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mContainer.removeAllViews();
        for (int i = 0; i < OFFSET; i++) {
            mContainer.addView(createItem(""));
        }
        for (String item : mItems) {
            mContainer.addView(createItem(item));
        }
        for (int i = 0; i < OFFSET; i++) {
            mContainer.addView(createItem(""));
        }
        mSelectedIndex = 0;
        refreshItems();
        requestLayout();
    }

    private TextView createItem(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setText(text);
        return tv;
    }

    public void setSelection(int position) {
        if (mItems.isEmpty()) {
            return;
        }
        mSelectedIndex = Math.max(0, Math.min(position, mItems.size() - 1));
        refreshItems();
        post(() -> scrollTo(0, mSelectedIndex * mItemHeight));
    }

    /**
     * Index of the selected row, or -1 when there are no items.
     */
    public int getSelectedIndex() {
        return mItems.isEmpty() ? -1 : mSelectedIndex;
    }

    /**
     * Text of the selected row, or "" when there are no items.
     */
    public String getSelection() {
        return mItems.isEmpty() ? "" : mItems.get(mSelectedIndex);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * DISPLAY_COUNT, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int index = Math.round((float) t / mItemHeight);
        if (!mItems.isEmpty()) {
            index = Math.max(0, Math.min(index, mItems.size() - 1));
            if (index != mSelectedIndex) {
                mSelectedIndex = index;
                refreshItems();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(mScrollChecker);
            postDelayed(mScrollChecker, 50);
        }
        return super.onTouchEvent(ev);
    }

    private void snap() {
        int target = mSelectedIndex * mItemHeight;
        if (getScrollY() != target) {
            smoothScrollTo(0, target);
        }
    }

    private void refreshItems() {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            TextView tv = (TextView) mContainer.getChildAt(i);
            tv.setTextColor(i - OFFSET == mSelectedIndex ? Color.rgb(0x33, 0x33, 0x33) : Color.rgb(0xBB, 0xBB, 0xBB));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        float top = getScrollY() + mItemHeight * OFFSET;
        float bottom = top + mItemHeight;
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, mLinePaint);
    }
}
