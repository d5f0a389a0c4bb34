package com.daltador.alive.ui.personal_center.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports its vertical scroll offset to one listener.
 */
public class NestedScrollViewExtend extends NestedScrollView {
    private OnScrollChangedListener mOnScrollChangedListener;

    public NestedScrollViewExtend(Context context) {
        super(context);
    }

    public NestedScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(t, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int scrollY, int oldScrollY);
    }
}
