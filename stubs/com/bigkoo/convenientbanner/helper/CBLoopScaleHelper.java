// Stand-in for the banner library com.bigkoo.convenientbanner (not served): written from this app's calls.
package com.bigkoo.convenientbanner.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.adapter.CBPageAdapter;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

/**
 * Makes the horizontal page list snap page by page, keeps the first shown page and reports page
 * changes as data positions.
 */
public class CBLoopScaleHelper {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private RecyclerView recyclerView;
    private CBPageAdapter<?> adapter;
    private int firstItemPos;
    private int lastReported = -1;
    private OnPageChangeListener onPageChangeListener;

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onScrollStateChanged(rv, newState);
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportPage();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onScrolled(rv, dx, dy);
                }
            }
        });
    }

    public void setAdapter(CBPageAdapter<?> adapter) {
        this.adapter = adapter;
        lastReported = -1;
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    public int getFirstItemPos() {
        return firstItemPos;
    }

    public void setFirstItemPos(int firstItemPos) {
        this.firstItemPos = firstItemPos;
    }

    /** Adapter position of the page now in view. */
    public int getCurrentItem() {
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return 0;
        }
        android.view.View view = snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (view != null) {
            return recyclerView.getLayoutManager().getPosition(view);
        }
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    }

    public int getRealCurrentItem() {
        int current = getCurrentItem();
        return adapter == null || current < 0 ? 0 : adapter.toRealPosition(current);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (recyclerView == null) {
            return;
        }
        if (smoothScroll) {
            recyclerView.smoothScrollToPosition(item);
        } else {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(item, 0);
            recyclerView.post(this::reportPage);
        }
    }

    /** Where the list starts: the first item position, moved to the middle of a looping list. */
    public int startPosition() {
        if (adapter == null || adapter.getRealItemCount() == 0) {
            return 0;
        }
        int real = adapter.getRealItemCount();
        int first = firstItemPos % real;
        if (adapter.isCanLoop() && adapter.getItemCount() > real) {
            return adapter.getItemCount() / 2 / real * real + first;
        }
        return first;
    }

    private void reportPage() {
        if (adapter == null || adapter.getRealItemCount() == 0) {
            return;
        }
        if (getCurrentItem() < 0) {
            return;
        }
        int real = getRealCurrentItem();
        if (real != lastReported) {
            lastReported = real;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(real);
            }
        }
    }
}
