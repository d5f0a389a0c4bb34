// Stand-in for the support library's RecyclerView (com.android.support:recyclerview-v7, not served): written from the
// calls of SmartRefreshLayout 2.0.5 (SmartUtil.fling), whose classes name the support library's classes.
package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * A scrolling container that can be flung; SmartRefreshLayout hands it the velocity left over from
 * a refresh or load-more gesture.
 */
public class RecyclerView extends ViewGroup {

    private final OverScroller mScroller;

    public RecyclerView(Context context) {
        super(context);
        mScroller = new OverScroller(context);
    }

    public boolean fling(int velocityX, int velocityY) {
        if (velocityX == 0 && velocityY == 0) {
            return false;
        }
        mScroller.fling(getScrollX(), getScrollY(), velocityX, velocityY,
                Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        postInvalidateOnAnimation();
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }
}
