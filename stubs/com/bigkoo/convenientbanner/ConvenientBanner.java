// Stand-in for the banner library com.bigkoo.convenientbanner (not served): written from this app's calls.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.adapter.CBPageAdapter;
import com.bigkoo.convenientbanner.helper.CBLoopScaleHelper;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.CBPageChangeListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally paging banner with optional looping and auto turning, and a row of indicator dots
 * over its bottom edge. The page list is the first child, the dot row the second.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    protected List<T> mDatas;
    protected int[] page_indicatorId;
    protected ArrayList<ImageView> mPointViews = new ArrayList<>();
    protected ViewGroup loPageTurningPoint;
    protected CBLoopScaleHelper cbLoopScaleHelper;
    protected CBPageChangeListener pageChangeListener;
    protected OnPageChangeListener onPageChangeListener;

    private final RecyclerView viewPager;
    private CBPageAdapter<T> pageAdapter;
    private boolean canLoop = true;
    private boolean turning;
    private boolean canTurn;
    private long autoTurningTime;
    private final Runnable adSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (!turning || pageAdapter == null || pageAdapter.getItemCount() <= 1) {
                return;
            }
            int next = Math.max(0, cbLoopScaleHelper.getCurrentItem() + 1);
            if (next >= pageAdapter.getItemCount()) {
                cbLoopScaleHelper.setCurrentItem(0, false);
            } else {
                cbLoopScaleHelper.setCurrentItem(next, true);
            }
            postDelayed(this, autoTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new RecyclerView(context);
        viewPager.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout points = new LinearLayout(context);
        points.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        int margin = (int) (10 * context.getResources().getDisplayMetrics().density);
        lp.setMargins(margin, margin, margin, margin);
        addView(points, lp);
        loPageTurningPoint = points;
        cbLoopScaleHelper = new CBLoopScaleHelper();
        cbLoopScaleHelper.attachToRecyclerView(viewPager);
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mDatas = datas;
        pageAdapter = new CBPageAdapter<>(holderCreator, datas, canLoop);
        cbLoopScaleHelper.setAdapter(pageAdapter);
        viewPager.setAdapter(pageAdapter);
        if (page_indicatorId != null) {
            setPageIndicator(page_indicatorId);
        }
        cbLoopScaleHelper.setCurrentItem(cbLoopScaleHelper.startPosition(), false);
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (pageAdapter != null) {
            pageAdapter.setCanLoop(canLoop);
            notifyDataSetChanged();
        }
        return this;
    }

    public ConvenientBanner<T> setPointViewVisible(boolean visible) {
        loPageTurningPoint.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /** Builds one dot per item: page_indicatorId[0] normal, page_indicatorId[1] for the shown page. */
    public ConvenientBanner setPageIndicator(int[] page_indicatorId) {
        loPageTurningPoint.removeAllViews();
        mPointViews.clear();
        this.page_indicatorId = page_indicatorId;
        if (mDatas == null) {
            return this;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView pointView = new ImageView(getContext());
            int padding = (int) (5 * getResources().getDisplayMetrics().density);
            pointView.setPadding(padding, 0, padding, 0);
            if (mDatas.isEmpty() || cbLoopScaleHelper.getFirstItemPos() % mDatas.size() != i) {
                pointView.setImageResource(page_indicatorId[0]);
            } else {
                pointView.setImageResource(page_indicatorId[1]);
            }
            mPointViews.add(pointView);
            loPageTurningPoint.addView(pointView);
        }
        pageChangeListener = new CBPageChangeListener(mPointViews, page_indicatorId);
        cbLoopScaleHelper.setOnPageChangeListener(pageChangeListener);
        if (onPageChangeListener != null) {
            pageChangeListener.setOnPageChangeListener(onPageChangeListener);
        }
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) loPageTurningPoint.getLayoutParams();
        lp.removeRule(ALIGN_PARENT_LEFT);
        lp.removeRule(ALIGN_PARENT_RIGHT);
        lp.removeRule(CENTER_HORIZONTAL);
        switch (align) {
            case ALIGN_PARENT_LEFT:
                lp.addRule(ALIGN_PARENT_LEFT);
                break;
            case ALIGN_PARENT_RIGHT:
                lp.addRule(ALIGN_PARENT_RIGHT);
                break;
            default:
                lp.addRule(CENTER_HORIZONTAL);
                break;
        }
        loPageTurningPoint.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner<T> setFirstItemPos(int position) {
        cbLoopScaleHelper.setFirstItemPos(position);
        if (pageAdapter != null) {
            cbLoopScaleHelper.setCurrentItem(cbLoopScaleHelper.startPosition(), false);
        }
        return this;
    }

    public void notifyDataSetChanged() {
        if (pageAdapter == null) {
            return;
        }
        cbLoopScaleHelper.setAdapter(pageAdapter);
        pageAdapter.notifyDataSetChanged();
        if (page_indicatorId != null) {
            setPageIndicator(page_indicatorId);
        }
        cbLoopScaleHelper.setCurrentItem(cbLoopScaleHelper.startPosition(), false);
    }

    /** Shows the page of the given data position. */
    public void setCurrentItem(int position, boolean smoothScroll) {
        if (pageAdapter == null || pageAdapter.getRealItemCount() == 0) {
            return;
        }
        int current = cbLoopScaleHelper.getCurrentItem();
        if (current < 0) {
            current = cbLoopScaleHelper.startPosition();
        }
        int real = pageAdapter.getRealItemCount();
        int target = pageAdapter.isCanLoop() && pageAdapter.getItemCount() > real
                ? current - current % real + position % real : position % real;
        cbLoopScaleHelper.setCurrentItem(target, smoothScroll);
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        if (pageAdapter != null) {
            pageAdapter.setOnItemClickListener(onItemClickListener);
        }
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        if (pageChangeListener != null) {
            pageChangeListener.setOnPageChangeListener(onPageChangeListener);
        } else {
            cbLoopScaleHelper.setOnPageChangeListener(onPageChangeListener);
        }
        return this;
    }

    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        stopTurning();
        this.autoTurningTime = autoTurningTime;
        turning = true;
        canTurn = true;
        postDelayed(adSwitchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        canTurn = false;
        removeCallbacks(adSwitchTask);
    }

    public boolean isTurning() {
        return turning;
    }

    /** A finger on the banner pauses auto turning until it lifts. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_OUTSIDE) {
            if (canTurn && !turning) {
                turning = true;
                postDelayed(adSwitchTask, autoTurningTime);
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            if (turning) {
                turning = false;
                removeCallbacks(adSwitchTask);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(adSwitchTask);
            postDelayed(adSwitchTask, autoTurningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(adSwitchTask);
        super.onDetachedFromWindow();
    }
}
